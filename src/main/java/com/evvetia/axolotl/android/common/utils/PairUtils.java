package com.evvetia.axolotl.android.common.utils;

import org.jetbrains.annotations.Nullable;

public final class PairUtils {
    /**
     * Combines the parameter values into a Pair if both are non-null.
     * If one of the values is null, no Pair object will be created.
     *
     * @return the created Pair object or null
     */

    @Nullable
    public static final <A, B> kotlin.Pair<A, B> toPair(@Nullable A a, @Nullable B b) {

        // The result must be null-checked, since toPair(1, null) and toPair(null, null) both
        // return null.
        if (a != null && b != null) {
            return new kotlin.Pair<>(a, b);
        }
        return null;
    }
}
