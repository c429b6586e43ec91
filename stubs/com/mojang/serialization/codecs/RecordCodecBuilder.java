// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder (the real library is not available here); JSON only.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;
    private final List<RecordCodecBuilder<O, ?>> fields;
    private final Function<Object[], O> constructor;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this(field, getter, null, null);
    }

    private RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter, List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        this.field = field;
        this.getter = getter;
        this.fields = fields;
        this.constructor = constructor;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return MapCodec.of(json -> {
            Object[] values = new Object[record.fields.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = record.fields.get(i).field.decode(json);
            }
            return record.constructor.apply(values);
        }, (value, json) -> {
            for (RecordCodecBuilder f : record.fields) {
                f.field.encode(f.getter.apply(value), json);
            }
        });
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new RecordCodecBuilder<>(null, null, fields, constructor);
    }

    // group takes one to four fields in this stub, only P1, P4 and P5 accept and, and P5 has no
    // apply, while the library's builder handles up to sixteen fields.
    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> b1) {
            return new P1<>(List.of(b1));
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2) {
            return new P2<>(List.of(b1, b2));
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2, RecordCodecBuilder<O, F3> b3) {
            return new P3<>(List.of(b1, b2, b3));
        }

        public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2, RecordCodecBuilder<O, F3> b3, RecordCodecBuilder<O, F4> b4) {
            return new P4<>(List.of(b1, b2, b3, b4));
        }
    }

    private static <O> List<RecordCodecBuilder<O, ?>> plus(List<RecordCodecBuilder<O, ?>> fields, RecordCodecBuilder<O, ?> next) {
        List<RecordCodecBuilder<O, ?>> all = new java.util.ArrayList<>(fields);
        all.add(next);
        return all;
    }

    public record P1<O, F1>(List<RecordCodecBuilder<O, ?>> fields) {
        public <F2> P2<O, F1, F2> and(RecordCodecBuilder<O, F2> b) {
            return new P2<>(plus(fields, b));
        }

        /**
         * The instance argument is ignored here, whereas the library's apply builds the record
         * through it.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> f) {
            return build(fields, v -> f.apply((F1) v[0]));
        }
    }

    public record P2<O, F1, F2>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> f) {
            return build(fields, v -> f.apply((F1) v[0], (F2) v[1]));
        }
    }

    public record P3<O, F1, F2, F3>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> f) {
            return build(fields, v -> f.apply((F1) v[0], (F2) v[1], (F3) v[2]));
        }
    }

    public record P4<O, F1, F2, F3, F4>(List<RecordCodecBuilder<O, ?>> fields) {
        public <F5> P5<O, F1, F2, F3, F4, F5> and(RecordCodecBuilder<O, F5> b) {
            return new P5<>(plus(fields, b));
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> f) {
            return build(fields, v -> f.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3]));
        }
    }

    public record P5<O, F1, F2, F3, F4, F5>(List<RecordCodecBuilder<O, ?>> fields) {
        public <F6> P6<O, F1, F2, F3, F4, F5, F6> and(RecordCodecBuilder<O, F6> b) {
            return new P6<>(plus(fields, b));
        }
    }

    public record P6<O, F1, F2, F3, F4, F5, F6>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<F1, F2, F3, F4, F5, F6, O> f) {
            return build(fields, v -> f.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5]));
        }
    }
}
