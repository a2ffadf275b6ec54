/*
 * Holds one int constant. When checkFlag is at most zero, the constructor prints a double parsed
 * from a helper string.
 */
package com.eldetor.dialog;

/**
 * 资源ID定义 E
 */
public final class ResIdsE {
    public static final int idDimen = 2131099648;

    public ResIdsE() {
        if (LoginUiAccessors.checkFlag() <= 0) {
            double parseDouble = Double.parseDouble(LoginUiAccessors.decodeString("5LgQotoo5Fcpp7etKbefhvkHVDYqK"));
            System.out.println(parseDouble);
        }
    }
}
