// Stand-in for com.mojang.serialization.Codec.
package com.mojang.serialization;

import java.util.function.Function;

/** Converts values to and from strings (the stand-in has no DataFixerUpper). */
public interface Codec<A> {
    Codec<String> STRING = of(s -> s, s -> s);
    Codec<Integer> INT = of(String::valueOf, Integer::valueOf);
    Codec<Boolean> BOOL = of(String::valueOf, Boolean::valueOf);

    String encode(A value);

    A decode(String text);

    static <A> Codec<A> of(Function<A, String> encoder, Function<String, A> decoder) {
        return new Codec<>() {
            @Override
            public String encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(String text) {
                return decoder.apply(text);
            }
        };
    }
}
