package com.evvetia.axolotl.android.anrlib.domain;

import org.jetbrains.annotations.NotNull;

/**
 * A single static field backs the value, so any reassignment is seen by every reader.
 */
public final class Defaults {

    /**
     * Shared mutable value, initially an empty string.
     */
    @NotNull
    public static String emptyValue = "";
}
