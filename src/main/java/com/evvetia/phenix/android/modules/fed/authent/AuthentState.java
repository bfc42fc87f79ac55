/*
 * Two static mutable lists, shared process-wide by every reader and writer.
 */
package com.evvetia.phenix.android.modules.fed.authent;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AuthentState {
    @NotNull
    public static ArrayList cachedItems = new ArrayList<>();
    @NotNull
    public static ArrayList cachedTags = new ArrayList<>();
}
