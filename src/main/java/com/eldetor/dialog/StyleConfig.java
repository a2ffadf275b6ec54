/*
 * Holds constant flags and three strings decoded at class load from one short array. The array's
 * value groups start at indices 0, 24 and 29, which match the second argument of each decoder
 * call. Each key is XOR-mixed with a seed field from another class.
 */
package com.eldetor.dialog;

import com.telmelio.duanjuapp.login.bean.LoginViewBridge;

public final class StyleConfig {
    public static final boolean enabled = true;
    public static final long versionCode = 1L;
    private static final short[] encodedShorts = {
            1296, 1308, 1310, 1373, 1291, 1287, 1281,
            1302, 1310, 1302, 1373, 1310, 1308, 1303, 1303, 1306, 1309, 1300, 1373, 1296, 1308, 1303, 1302, 1280,
            690, 691, 692, 675, 689,
            3185, 3182, 3184
    };
    // 由编码数组按偏移、长度和密钥解码出的常量字符串
    public static final String decodedTextA = StringDecoder.decodeShorts(getEncodedShorts(), 0, 0x2a7 ^ LoginUiAccessors.flagSeed, 1395);
    /**
     * Static fields initialise in textual order, so encodedShorts is set before these decoders
     * run. If it were declared below them, getEncodedShorts would hand them null.
     */
    public static final String decodedTextB = LoginViewBridge.decode(getEncodedShorts(), 24, 0x74 ^ ViewUtils.flowMark, 726);
    public static final String decodedTextC = LoginViewBridge.decode(getEncodedShorts(), 29, 0x2bc ^ LoginUiAccessors.flagSeed, 3136);

    public StyleConfig() {
        if (LoginUiAccessors.checkFlag() <= 0) {
            Double value = Double.valueOf(ViewUtils.unscramble("0IpxcSdcrnS4z6DBKu6Wum"));
            System.out.println(value);
        }
    }

    /**
     * Returns the shared array itself, not a copy, and only while the mask is negative; otherwise
     * it returns null.
     */
    public static short[] getEncodedShorts() {
        if (StringDecoder.getMask() < 0) {
            return encodedShorts;
        }
        return null;
    }

}
