// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec (the real library is not available here); JSON only.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {
    /**
     * A missing required key throws here, whereas the library reports it as an error result.
     */
    public abstract A decode(JsonObject json);

    public abstract void encode(A value, JsonObject json);

    static <A> MapCodec<A> field(String name, Codec<A> codec, A defaultValue, boolean optional) {
        return new MapCodec<>() {
            public A decode(JsonObject json) {
                if (!json.has(name)) {
                    if (optional) {
                        return defaultValue;
                    }
                    throw new IllegalStateException("No key " + name + " in " + json);
                }
                return codec.decode(json.get(name));
            }

            public void encode(A value, JsonObject json) {
                if (!optional || (value != null && !value.equals(defaultValue))) {
                    json.add(name, codec.encode(value));
                }
            }
        };
    }

    public static <A> MapCodec<A> unit(A value) {
        return of(json -> value, (v, json) -> {});
    }

    public static <A> MapCodec<A> of(Function<JsonObject, A> decoder, java.util.function.BiConsumer<A, JsonObject> encoder) {
        return new MapCodec<>() {
            public A decode(JsonObject json) {
                return decoder.apply(json);
            }

            public void encode(A value, JsonObject json) {
                encoder.accept(value, json);
            }
        };
    }

    public MapCodec<A> orElse(A fallback) {
        MapCodec<A> self = this;
        return of(json -> {
            try {
                return self.decode(json);
            } catch (RuntimeException e) {
                return fallback;
            }
        }, self::encode);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject json = new JsonObject();
            encode(value, json);
            return json;
        }, json -> decode(json.getAsJsonObject()));
    }

}
