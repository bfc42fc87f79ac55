/*
 * Declares, as an abstract subclass of CatalogBase, a raw status Flow plus direct visibility,
 * enabled and title queries, each read from a string-keyed parameter map.
 */
package com.evvetia.axolotl.android.anrlib.domain;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class StatusSource extends CatalogBase<Object> {

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeStatus(@NotNull final Map<String, ? extends Object> params);

    public abstract boolean isVisible(@NotNull final Map<String, ? extends Object> params);

    public abstract boolean isEnabled(@NotNull final Map<String, ? extends Object> params);

    /**
     * The title is declared non-null, so an implementation must return a String for any map it
     * accepts.
     */
    @NotNull
    public abstract String getTitle(@NotNull final Map<String, ? extends Object> params);
}
