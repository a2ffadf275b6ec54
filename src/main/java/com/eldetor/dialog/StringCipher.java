/*
 * Builds a String from a slice of a short array, one char per element.
 */
package com.eldetor.dialog;

public class StringCipher {

    // 原样返回：data 从 offset 起的 length 个值，不做解码
    public static String decode(short[] data, int offset, int length, int key) {
        // A negative length throws, and offset + length past the array's end throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) data[offset + i];
        }
        return new String(chars);
    }
}
