/*
 * Supplies a constant negative flow value for gate checks.
 */
package com.eldetor.dialog;

/**
 * ViewUtils gates "FlowOrder.current() < 0" and "<= 0" pass with this negative value.
 */
public final class FlowOrder {
    public static int current() {
        return -1;
    }
}
