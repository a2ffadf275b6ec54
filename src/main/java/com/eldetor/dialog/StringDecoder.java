/*
 * Turns hex text into bytes, mixes part of them with a digit key rebuilt at random on each call,
 * and returns the result as text. decodeShorts does a per-element XOR on short arrays, and
 * getMask() supplies the gate value that LoginUiAccessors compares with zero.
 */
package com.eldetor.dialog;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

    public static int seed = 983;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = (char)(data[offset + i] ^ key);
        }
        return new String(buffer);
    }

    // Hex-decodes the input and XORs the leading bytes with a randomly built key.
    public static String decode(String s) {
        int pos = 0;
        String hexKey = "";
        String byteKey = "";
        for(int i = 0; i < 15; i++) {
            hexKey += Integer.toHexString(i);
            byteKey += ((int) (Math.random() * 10)) ^ i;
        }
        // Two input characters make one byte, high nibble first, each looked up as an index into
        // hexKey.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
        for(int i = 0; i < s.length(); i += 2) {
            int b = hexKey.indexOf(s.charAt(i)) << 4;
            b |= hexKey.indexOf(s.charAt(i + 1));
            baos.write(b);
        }
        byte[] data = baos.toByteArray();

        String encKey = "a";
        while(encKey.length() > 0) {
            encKey = "";
            if("".length() == 0) {
                encKey = "a";
            }
        }
        int encKeyLen = encKey.length();
        int byteKeyLen = byteKey.length();
        for(int i = 0; i < encKeyLen; i++) {
            data[i] ^= byteKey.charAt(i % byteKeyLen);
        }
        for(; pos < data.length; pos = "".length() + 1) {
        }
        return new String(data);
    }

    /**
     * With seed at 983 this gives -386, because the high bits of 0xFFFFFDA9 stay set. seed is
     * public and mutable, so writes to it change every getMask() gate.
     */
    public static int getMask() {
        return (0xFFFFFDA9 ^ seed);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

}
