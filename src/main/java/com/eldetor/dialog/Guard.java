/*
 * A shared, writable seed and its bitwise complement, used as a gate value.
 */
package com.eldetor.dialog;

/**
 * Gate values for LoginUiAccessors: with seed 0, checkFlag() (0x1A9 ^ seed) is positive and
 * getValue() is negative, so every accessor gated on them runs.
 */
public final class Guard {
    public static int seed = 0;

    public static int getValue() {
        // ~seed equals -seed - 1, so it is negative whenever seed >= 0; seed 0 gives -1.
        return ~seed;
    }
}
