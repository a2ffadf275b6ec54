/*
 * Holds one writable static int that is used as a length mask.
 */
package com.eldetor.dialog;

public final class CipherTables {
    // lengthMask ^ 0x7c is the length of the second log text (13)
    public static int lengthMask = 113;
}
