/*
 * Names the budjet module as a navigation source through a shared singleton whose getSource
 * returns the fixed string BudjetModule. Every BudjetTarget constant reports its source through
 * this instance.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.navigation.NavigationSource;

import org.jetbrains.annotations.NotNull;

/**
 * Navigation source of the budjet module.
 */

public final class BudjetModuleSource implements NavigationSource {
    public static final BudjetModuleSource INSTANCE = new BudjetModuleSource();

    @Override
    @NotNull
    public final String getSource() {
        return "BudjetModule";
    }
}
