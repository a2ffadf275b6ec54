/*
 * The constructor prints an Integer parsed from a helper string when a flag check passes.
 */
package com.eldetor.dialog;

public final class IntProbe {
    public IntProbe() {
        if (LoginUiAccessors.checkFlag() <= 0) {
            Integer integer = Integer.valueOf(LoginUiAccessors.decodeString("08CFST1mNgeNTl"));
            System.out.println(integer);
        }
    }
}
