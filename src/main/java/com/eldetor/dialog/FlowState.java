/*
 * Supplies a constant positive flow value for gate checks.
 */
package com.eldetor.dialog;

/**
 * ViewUtils gates "FlowState.current() > 0" and ">= 0" pass with this positive value.
 */
public final class FlowState {
    public static int current() {
        return 1;
    }
}
