package com.evvetia.phenix.android.modules.fed.authent.domain;

/**
 * Static helpers for enums held as ints: a value is its constant's ordinal plus one, and 0 stands
 * for no constant.
 */
public final class IntEnums {

    /**
     * The ordinal of the constant held as value; 0 (no constant) throws a NullPointerException.
     */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /**
     * The values of an enum of count constants, in declaration order: 1 to count.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
