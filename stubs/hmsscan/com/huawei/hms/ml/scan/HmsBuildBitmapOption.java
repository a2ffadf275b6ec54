// Stand-in for Huawei Scan Kit's HmsBuildBitmapOption: options of a generated code image (the
// defaults: black on white, with the standard margin).
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public static class Creator {
        public HmsBuildBitmapOption create() { return new HmsBuildBitmapOption(); }
    }
}
