/*
 * Declares the snap-and-post module's one navigation target, which acts as both target and source.
 * getTarget returns its prefixed target string, and getSource delegates to the shared
 * SnapAndPostModuleSource.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;

import org.jetbrains.annotations.NotNull;

public enum SnapAndPostTarget implements NavigationTarget, NavigationSource {
    OVERVIEW("SnapAndPostModule.Target.OVERVIEW");

    @NotNull
    public final String targetName;
    public final SnapAndPostModuleSource sourceModule;

    /**
     * The target string comes from the constant's argument, and the source is fixed to the shared
     * singleton.
     */
    SnapAndPostTarget(String targetName) {
        this.targetName = targetName;
        this.sourceModule = SnapAndPostModuleSource.INSTANCE;
    }

    @Override
    @NotNull
    public final String getSource() {
        return sourceModule.getSource();
    }

    @Override
    @NotNull
    public final String getTarget() {
        return targetName;
    }
}
