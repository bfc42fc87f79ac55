package com.evvetia.axolotl.android.anrlib.domain;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FeatureSource extends CatalogBase<Object> {

    /**
     * Returns the feature matching the given parameters, or null if there is none.
     */
    @Nullable
    public abstract FeatureModel findFeature(@NotNull final Map<String, ? extends Object> params);

    /**
     * Flow counterpart of findFeature. It takes a raw Map, unlike the typed map that findFeature
     * takes.
     */
    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeFeature(@NotNull final Map<String, ? extends Object> params);
}
