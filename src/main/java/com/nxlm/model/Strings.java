/*
 * Empty texts for the dialog's title, switch, both buttons and the positive button's link.
 */
package com.nxlm.model;

/**
 * Texts of the com.eldetor.dialog dialog: empty.
 */
public final class Strings {
    public static String getTitle() { return ""; }
    public static String getSwitch() { return ""; }
    public static String getPositiveButton() { return ""; }
    public static String getNegativeButton() { return ""; }
    public static String getPositiveButtonLink() { return ""; }
}
