/*
 * Declares, as an abstract subclass of CatalogBase, how features, their states and their labels
 * are loaded and observed, with each call driven by a string-keyed parameter map. Two static
 * helpers call the label lookups with an empty map, for callers that have no parameters to pass.
 */
package com.evvetia.axolotl.android.anrlib.domain;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FeatureRepository extends CatalogBase<Object> {

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow loadFeatures(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow loadFeatureStates(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeFeatures(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeStates(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeChanges(@NotNull final Map<String, ? extends Object> params);

    /**
     * findLabel may return null, while getLabel below is declared non-null, so callers choose
     * between handling absence and relying on a value.
     */
    @Nullable
    public abstract String findLabel(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract String getLabel(@NotNull final Map<String, ? extends Object> params);

    public abstract void refresh(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeUpdates(@NotNull final Map<String, ? extends Object> params);

    /**
     * Calls {@link #findLabel(Map)} with an empty parameter map.
     */
    @Nullable
    public static String findDefaultLabel(@NotNull final FeatureRepository featureRepository) {
        // Kotlin's emptyMap is read-only, so an implementation that tries to put into the map it
        // receives here would throw.
        return featureRepository.findLabel(MapsKt.emptyMap());
    }

    /**
     * Calls {@link #getLabel(Map)} with an empty parameter map.
     */
    @NotNull
    public static String getDefaultLabel(@NotNull final FeatureRepository featureRepository) {
        return featureRepository.getLabel(MapsKt.emptyMap());
    }
}
