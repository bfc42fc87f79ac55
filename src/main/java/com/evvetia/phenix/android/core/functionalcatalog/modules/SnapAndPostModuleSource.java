/*
 * Names the snap-and-post module as a navigation source through a shared singleton whose getSource
 * returns the fixed string SnapAndPostModule.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.navigation.NavigationSource;

import org.jetbrains.annotations.NotNull;

public final class SnapAndPostModuleSource implements NavigationSource {
    public static final SnapAndPostModuleSource INSTANCE = new SnapAndPostModuleSource();

    @Override
    @NotNull
    public final String getSource() {
        return "SnapAndPostModule";
    }
}
