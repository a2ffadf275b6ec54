// Stand-in for Huawei Scan Kit's ScanUtil. Scanning needs a camera, which this host lacks: startScan
// opens nothing and no result comes back. buildBitmap really encodes the QR code (through ZXing).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public final class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";

    private ScanUtil() {}

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {}

    /** Throws IllegalArgumentException (a RuntimeException, as the SDK's) for bad input. */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option) {
        // Huawei's buildBitmap also encodes other code types, such as barcodes; here every type
        // other than QR throws.
        if (type != HmsScan.QRCODE_SCAN_TYPE) throw new IllegalArgumentException("only QR codes are supported: " + type);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
