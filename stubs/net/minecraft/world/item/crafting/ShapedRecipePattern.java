// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipePattern (the real host is not available here).
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients, Optional<Data> data) {
    private static final Codec<Map<Character, Ingredient>> KEY_CODEC = Codec.of(key -> {
        JsonObject json = new JsonObject();
        key.forEach((symbol, ingredient) -> json.add(String.valueOf(symbol), Ingredient.CODEC.encode(ingredient)));
        return json;
    }, json -> {
        Map<Character, Ingredient> key = new LinkedHashMap<>();
        json.getAsJsonObject().entrySet().forEach(e -> {
            if (e.getKey().length() != 1 || e.getKey().equals(" ")) {
                throw new IllegalStateException("Invalid key entry: '" + e.getKey() + "'");
            }
            key.put(e.getKey().charAt(0), Ingredient.CODEC.decode(e.getValue()));
        });
        return key;
    });
    /**
     * Encoding a pattern decoded from the network throws here because its data is empty; the
     * game's codec returns an error result instead.
     */
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            KEY_CODEC.fieldOf("key").forGetter(p -> p.data.orElseThrow().key()),
            Codec.STRING.listOf().fieldOf("pattern").forGetter(p -> p.data.orElseThrow().pattern())
    ).apply(i, ShapedRecipePattern::of));
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC = StreamCodec.of((buf, p) -> {
        ByteBufCodecs.VAR_INT.encode(buf, p.width);
        ByteBufCodecs.VAR_INT.encode(buf, p.height);
        p.ingredients.forEach(ingredient -> Ingredient.CONTENTS_STREAM_CODEC.encode(buf, ingredient));
    }, buf -> {
        int width = ByteBufCodecs.VAR_INT.decode(buf);
        int height = ByteBufCodecs.VAR_INT.decode(buf);
        NonNullList<Ingredient> ingredients = NonNullList.withSize(width * height, Ingredient.EMPTY);
        ingredients.replaceAll(ignored -> Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
        return new ShapedRecipePattern(width, height, ingredients, Optional.empty());
    });

    public record Data(Map<Character, Ingredient> key, List<String> pattern) {
    }

    /**
     * Neither this method nor the codec limits the pattern to three rows or columns, and key
     * symbols unused by the pattern are accepted; the game rejects both.
     */
    public static ShapedRecipePattern of(Map<Character, Ingredient> key, List<String> pattern) {
        int top = 0, bottom = pattern.size() - 1, left = Integer.MAX_VALUE, right = -1;
        while (top <= bottom && pattern.get(top).isBlank()) {
            top++;
        }
        while (bottom >= top && pattern.get(bottom).isBlank()) {
            bottom--;
        }
        for (String row : pattern) {
            if (row.length() != pattern.get(0).length()) {
                throw new IllegalStateException("Invalid pattern: each row must be the same width");
            }
            if (!row.isBlank()) {
                left = Math.min(left, row.length() - row.stripLeading().length());
                right = Math.max(right, row.stripTrailing().length() - 1);
            }
        }
        if (right < 0) {
            throw new IllegalStateException("Invalid pattern: empty pattern not allowed");
        }
        int width = right - left + 1, height = bottom - top + 1;
        NonNullList<Ingredient> ingredients = NonNullList.withSize(width * height, Ingredient.EMPTY);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                char symbol = pattern.get(top + y).charAt(left + x);
                Ingredient ingredient = symbol == ' ' ? Ingredient.EMPTY : key.get(symbol);
                if (ingredient == null) {
                    throw new IllegalStateException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                }
                ingredients.set(x + y * width, ingredient);
            }
        }
        return new ShapedRecipePattern(width, height, ingredients, Optional.of(new Data(key, pattern)));
    }

    public boolean matches(CraftingInput input) {
        return input.width() == width && input.height() == height && (matches(input, false) || matches(input, true));
    }

    private boolean matches(CraftingInput input, boolean mirrored) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Ingredient ingredient = ingredients.get((mirrored ? width - x - 1 : x) + y * width);
                if (!ingredient.test(input.getItem(x, y))) {
                    return false;
                }
            }
        }
        return true;
    }
}
