package com.evvetia.axolotl.android.anrlib.domain;

import org.jetbrains.annotations.NotNull;

/**
 * A single static field backs the value, so any reassignment is seen by every reader.
 */
public final class SessionHolder {

    /**
     * Token of the current session, initially an empty string; empty again once the session ends.
     */
    @NotNull
    public static String token = "";
}
