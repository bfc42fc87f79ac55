/*
 * Declares, as an abstract subclass of CatalogBase, a single raw Flow selected by a string-keyed
 * parameter map, whose untyped elements collectors must cast.
 */
package com.evvetia.axolotl.android.anrlib.domain;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class ProfileSource extends CatalogBase<Object> {

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeProfile(@NotNull final Map<String, ? extends Object> params);
}
