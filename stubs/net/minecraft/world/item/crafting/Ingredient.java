// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient (the real host is not available here).
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), List.of());
    private static final Codec<Item> ITEM = BuiltInRegistries.ITEM.byNameCodec();
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::toJson, Ingredient::fromJson);
    /**
     * Tags are resolved to items before writing, as in the game, but each item is written as its
     * toString text rather than as an item stack.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
        List<Item> items = ingredient.getItems();
        ByteBufCodecs.VAR_INT.encode(buf, items.size());
        items.forEach(item -> ByteBufCodecs.STRING_UTF8.encode(buf, item.toString()));
    }, buf -> {
        Item[] items = new Item[ByteBufCodecs.VAR_INT.decode(buf)];
        Arrays.setAll(items, i -> BuiltInRegistries.ITEM.get(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buf))));
        return of(items);
    });

    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    public static Ingredient of(ItemLike... items) {
        return items.length == 0 ? EMPTY : new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), List.of());
    }

    private List<Item> getItems() {
        List<Item> all = new ArrayList<>(items);
        tags.forEach(tag -> all.addAll(BuiltInRegistries.ITEM.getTag(tag)));
        return all;
    }

    public boolean isEmpty() {
        return items.isEmpty() && tags.isEmpty();
    }

    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (isEmpty()) {
            return stack.isEmpty();
        }
        return !stack.isEmpty() && (items.contains(stack.getItem()) || tags.stream().anyMatch(stack::is));
    }

    private JsonElement toJson() {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(value("item", item.toString())));
        tags.forEach(tag -> array.add(value("tag", tag.location().toString())));
        return array.size() == 1 ? array.get(0) : array;
    }

    private static JsonObject value(String kind, String id) {
        JsonObject json = new JsonObject();
        json.addProperty(kind, id);
        return json;
    }

    private static Ingredient fromJson(JsonElement json) {
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject value = element.getAsJsonObject();
            if (value.has("tag")) {
                tags.add(TagKey.create(Registries.ITEM, ResourceLocation.parse(value.get("tag").getAsString())));
            } else {
                items.add(ITEM.decode(value.get("item")));
            }
        }
        // An empty list throws here; the game's main ingredient codec accepts it as the empty
        // ingredient and reports failures as errors, not exceptions.
        if (items.isEmpty() && tags.isEmpty()) {
            throw new IllegalStateException("Item array cannot be empty, at least one item must be defined");
        }
        return new Ingredient(items, tags);
    }
}
