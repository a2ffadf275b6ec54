/*
 * Holds one int constant. If the mask is non-negative, the constructor prints an Integer parsed
 * from a helper string.
 */
package com.eldetor.dialog;

/**
 * 资源ID定义 C
 */
public final class ResIdsC {
    public static final int idLayout = 2130903040;

    public ResIdsC() {
        if (StringDecoder.getMask() >= 0) {
            Integer integer = Integer.valueOf(LoginUiAccessors.decodeString("P8VVjYFnaJQlb"));
            System.out.println(integer);
        }
    }
}
