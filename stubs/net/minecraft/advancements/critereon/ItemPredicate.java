// Stand-in for Minecraft's net.minecraft.advancements.critereon.ItemPredicate (the real host is not available here).
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record ItemPredicate(Optional<TagKey<Item>> tag, List<Item> items, List<EnchantmentPredicate> enchantments) implements Predicate<ItemStack> {
    private static final String ENCHANTMENTS = "minecraft:enchantments";
    private static final Codec<Item> ITEM = BuiltInRegistries.ITEM.byNameCodec();
    public static final Codec<ItemPredicate> CODEC = Codec.of(p -> {
        JsonObject json = new JsonObject();
        p.tag.ifPresent(tag -> json.addProperty("items", "#" + tag.location()));
        if (!p.items.isEmpty()) {
            json.add("items", p.items.size() == 1 ? ITEM.encode(p.items.get(0)) : ITEM.listOf().encode(p.items));
        }
        if (!p.enchantments.isEmpty()) {
            JsonObject predicates = new JsonObject();
            predicates.add(ENCHANTMENTS, EnchantmentPredicate.CODEC.listOf().encode(p.enchantments));
            json.add("predicates", predicates);
        }
        return json;
    }, json -> {
        JsonObject object = json.getAsJsonObject();
        JsonElement items = object.get("items");
        boolean isTag = items != null && items.isJsonPrimitive() && items.getAsString().startsWith("#");
        JsonObject predicates = object.has("predicates") ? object.getAsJsonObject("predicates") : new JsonObject();
        return new ItemPredicate(isTag ? Optional.of(ItemTags.create(ResourceLocation.parse(items.getAsString().substring(1)))) : Optional.empty(),
                items == null || isTag ? List.of() : items.isJsonArray() ? ITEM.listOf().decode(items) : List.of(ITEM.decode(items)),
                predicates.has(ENCHANTMENTS) ? EnchantmentPredicate.CODEC.listOf().decode(predicates.get(ENCHANTMENTS)) : List.of());
    });

    @Override
    public boolean test(ItemStack stack) {
        // Tests only tag, items and enchantments; Minecraft's predicate also checks stack count
        // and data components.
        return tag.map(stack::is).orElse(true) && (items.isEmpty() || items.contains(stack.getItem()))
                && enchantments.stream().allMatch(enchantment -> enchantment.containedIn(stack));
    }

    public static class Builder {
        private Optional<TagKey<Item>> tag = Optional.empty();
        private final List<Item> items = new ArrayList<>();
        private final List<EnchantmentPredicate> enchantments = new ArrayList<>();

        public static Builder item() {
            return new Builder();
        }

        /**
         * Appends to earlier items, whereas Minecraft's of replaces the item set, so a later call
         * there overrides an earlier tag or item list.
         */
        public Builder of(ItemLike... items) {
            Arrays.stream(items).map(ItemLike::asItem).forEach(this.items::add);
            return this;
        }

        public Builder of(TagKey<Item> tag) {
            this.tag = Optional.of(tag);
            return this;
        }

        public Builder hasEnchantment(EnchantmentPredicate enchantment) {
            enchantments.add(enchantment);
            return this;
        }

        public ItemPredicate build() {
            return new ItemPredicate(tag, List.copyOf(items), List.copyOf(enchantments));
        }
    }
}
