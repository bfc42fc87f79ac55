/*
 * Declares an update cycle of fetch, apply, error-handling and observation steps, each fed a
 * string-keyed map and left for subclasses to implement.
 */
package com.evvetia.axolotl.android.common.technicalcatalog;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class CatalogUpdater extends CatalogBase<Object> {

    public abstract void fetchCatalog(@NotNull Map<String, ?> data);
    public abstract void applyUpdate(@NotNull Map<String, ?> data);
    public abstract void handleUpdateError(@NotNull Map<String, ?> data);
    /**
     * Returns a raw Flow, so no element type is fixed here and collectors must cast what they
     * receive.
     */
    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeUpdate(@NotNull Map<String, ?> data);

    /**
     * Callers pass no data, so an empty map goes to fetchCatalog.
     */
    public void startUpdate(){
        fetchCatalog(kotlin.collections.MapsKt.emptyMap());
    }
}
