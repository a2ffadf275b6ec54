package com.eldetor.dialog;

public class StringCipher {

    // 原样返回：data 从 offset 起的 length 个值，不做解码
    public static String decode(short[] data, int offset, int length, int key) {
        return ViewHelper.decode(data, offset, length, key);
    }
}
