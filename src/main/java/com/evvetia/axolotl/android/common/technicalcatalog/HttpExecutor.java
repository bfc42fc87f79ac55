package com.evvetia.axolotl.android.common.technicalcatalog;

import java.util.Map;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract catalog entry whose only operation builds and runs a request from a data map.
 */
public abstract class HttpExecutor extends CatalogBase<Object> {
    /**
     * Executes a request built from the given data.
     */
    @NotNull
    public abstract Response executeRequest(@NotNull Map<String, ?> data);
}
