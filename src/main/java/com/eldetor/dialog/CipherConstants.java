/*
 * Holds one writable static int that is read as a length seed.
 */
package com.eldetor.dialog;

public final class CipherConstants {
    // lengthSeed ^ 0xfffffc92 is the length of the first log text (13)
    public static int lengthSeed = -865;
}
