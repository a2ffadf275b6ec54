// Stand-in for Huawei Scan Kit's HmsScanAnalyzerOptions: options of the scan screen (which the
// stand-in never opens).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public static class Creator {
        /**
         * The view type is dropped here.
         */
        public Creator setViewType(int viewType) { return this; }
        public HmsScanAnalyzerOptions create() { return new HmsScanAnalyzerOptions(); }
    }
}
