/*
 * Fixed hex colours for the dialog's title, message, buttons, switch and strokes, each returned as
 * a #RRGGBB string for Color.parseColor. Backgrounds are white, text is dark grey, and strokes and
 * the unchecked thumb are light grey.
 */
package com.nxlm.model;

/**
 * Colours of the com.eldetor.dialog dialog: neutral values.
 */
public final class Colors {
    public static String getTitleBgLeftColor() { return "#FFFFFF"; }
    public static String getTitleBoxBgColor() { return "#FFFFFF"; }
    public static String getTitleTextColor() { return "#333333"; }
    public static String getSubtitleTextColor() { return "#333333"; }
    public static String getDialogBgBottomColor() { return "#FFFFFF"; }
    public static String getMessageBgTopColor() { return "#FFFFFF"; }
    public static String getStrokeColor() { return "#CCCCCC"; }
    public static String getIconStrokeColor() { return "#CCCCCC"; }
    public static String getButtonBgTopColor() { return "#FFFFFF"; }
    public static String getButtonBgBottomColor() { return "#FFFFFF"; }
    public static String getButtonTextColor() { return "#333333"; }
    public static String getSwitchBgColor() { return "#FFFFFF"; }
    public static String getSwitchTextColor() { return "#333333"; }
    /**
     * The unchecked and checked thumbs differ, so the switch state stays visible.
     */
    public static String getSwitchThumbColor() { return "#CCCCCC"; }
    public static String getSwitchCheckedThumbColor() { return "#333333"; }
}
