// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (the real library is not available here); JSON only.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    JsonElement encode(A value);

    /**
     * Decode failures throw IllegalStateException in this stub, where the library's decode returns
     * an error result instead.
     */
    A decode(JsonElement json);

    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            public A decode(JsonElement json) {
                try {
                    return decoder.apply(json);
                } catch (RuntimeException e) {
                    throw new IllegalStateException("Cannot decode " + json + ": " + e.getMessage(), e);
                }
            }
        };
    }

    static <A> Codec<A> unit(A value) {
        return of(v -> new com.google.gson.JsonObject(), json -> value);
    }

    static <E extends Enum<E>> Codec<E> enumByName(Class<E> type) {
        return of(e -> new JsonPrimitive(e.name().toLowerCase(Locale.ROOT)), json -> Enum.valueOf(type, json.getAsString().toUpperCase(Locale.ROOT)));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this, null, false);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.field(name, this, defaultValue, true);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.field(name, xmap(Optional::of, o -> o.orElse(null)), Optional.empty(), true);
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(v -> array.add(encode(v)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(decode(e)));
            return list;
        });
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), json -> to.apply(decode(json)));
    }

    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return of(value -> {
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.add(typeKey, encode(type.apply(value)));
            ((MapCodec<E>) codec.apply(type.apply(value))).encode(value, json);
            return json;
        }, json -> codec.apply(decode(json.getAsJsonObject().get(typeKey))).decode(json.getAsJsonObject()));
    }
}
