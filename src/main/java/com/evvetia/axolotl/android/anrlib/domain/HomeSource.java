/*
 * Declares, as an abstract subclass of CatalogBase, four observable streams named for home, menu,
 * alerts and footer. Each is returned as a raw Flow built from a string-keyed parameter map, so
 * collectors must cast the elements they receive.
 */
package com.evvetia.axolotl.android.anrlib.domain;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class HomeSource extends CatalogBase<Object> {

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeHome(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeMenu(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeAlerts(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeFooter(@NotNull final Map<String, ? extends Object> params);
}
