/*
 * Holds three int constants. When ViewHelper's flag is non-negative, the constructor prints a Long
 * decoded from a helper string.
 */
package com.eldetor.dialog;

/**
 * 资源ID定义 A
 */
public final class ResIdsA {
    public static final int idPrimary = 2130968578;
    public static final int idSecondary = 2130968576;
    public static final int idTertiary = 2130968577;

    public ResIdsA() {
        if (ViewHelper.getFlag() >= 0) {
            Long value = Long.decode(ViewUtils.unscramble("q3o8AXpuFXsjuiHHpz"));
            System.out.println(value);
        }
    }
}
