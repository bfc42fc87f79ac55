/*
 * Declares, as an abstract subclass of CatalogBase, lookup, listing and change operations on User
 * objects plus a session clear, each taking a string-keyed parameter map.
 */
package com.evvetia.axolotl.android.anrlib.domain;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase;
import com.evvetia.mobile.component.security.model.User;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UserSource extends CatalogBase<Object> {

    public abstract void clearSession(@NotNull final Map<String, ? extends Object> params);

    /**
     * findUser may return null, whereas listUsers is declared non-null, so an empty result from it
     * should be an empty ArrayList rather than null.
     */
    @Nullable
    public abstract User findUser(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract ArrayList<User> listUsers(@NotNull final Map<String, ? extends Object> params);

    public abstract void saveUser(@NotNull final Map<String, ? extends Object> params);

    public abstract void deleteUser(@NotNull final Map<String, ? extends Object> params);

    public abstract void syncUsers(@NotNull final Map<String, ? extends Object> params);
}
