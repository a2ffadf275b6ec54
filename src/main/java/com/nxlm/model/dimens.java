/*
 * Fixed dimensions for the dialog, as plain ints that callers scale to pixels.
 */
package com.nxlm.model;

/**
 * Sizes (dp, text sizes in sp) of the com.eldetor.dialog dialog: plain values.
 */
public final class dimens {
    /**
     * Scaling multiplies by DisplayMetrics.density, so at density 2.0 this 16 dp padding becomes
     * 32 pixels.
     */
    public static int getPadding() { return 16; }
    public static int getTitlePadding() { return 8; }
    public static int getMessagePadding() { return 8; }
    public static int getSwitchPadding() { return 8; }
    public static int getCornerRadius() { return 8; }
    public static int getButtonCornerRadius() { return 8; }
    public static int getSwitchCornerRadius() { return 8; }
    public static int getStrokeSize() { return 1; }
    public static int getSeparatorSize() { return 1; }
    public static int getIconSize() { return 48; }
    public static int getIconMargin() { return 8; }
    public static int getMessageTextSize() { return 14; }
    public static int getButtonTextSize() { return 14; }
}
