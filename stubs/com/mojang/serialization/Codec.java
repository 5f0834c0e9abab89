// Stand-in for com.mojang.serialization.Codec.
package com.mojang.serialization;

/** A value codec; the stand-in only names it (it has no DataFixerUpper). */
public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
    };
}
