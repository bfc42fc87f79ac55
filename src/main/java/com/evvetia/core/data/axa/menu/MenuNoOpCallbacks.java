/*
 * Implements the three MenuActions callbacks with empty bodies, so primary, secondary and tertiary
 * actions have no effect.
 */
package com.evvetia.core.data.axa.menu;

import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule;

import org.jetbrains.annotations.NotNull;

public final class MenuNoOpCallbacks implements MenuModule.MenuActions {
    @Override
    @NotNull
    public void onPrimaryAction() {
    }

    @Override
    @NotNull
    public void onSecondaryAction() {
    }

    @Override
    @NotNull
    public void onTertiaryAction() {
    }
}
