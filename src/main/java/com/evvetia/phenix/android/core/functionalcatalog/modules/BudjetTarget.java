/*
 * Lists the budjet module's navigation targets, each acting as both target and source. getTarget
 * returns the constant's own prefixed target string, while getSource delegates to the shared
 * BudjetModuleSource singleton. As a result, all six constants report the same source,
 * BudjetModule.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.axolotl.android.common.navigation.NavigationSource;
import com.evvetia.axolotl.android.common.navigation.NavigationTarget;

import org.jetbrains.annotations.NotNull;

/**
 * Navigation targets of the budjet module.
 */

public enum BudjetTarget implements NavigationTarget, NavigationSource {
    ALERTS("BudjetModule.Target.ALERTS"),
    SUMMARY("BudjetModule.Target.SUMMARY"),
    MY_BALANCE("BudjetModule.Target.MY_BALANCE"),
    CATEGORIZATION("BudjetModule.Target.CATEGORIZATION"),
    CATEGORY_DETAIL("BudjetModule.Target.CATEGORY_DETAIL"),
    TRANSACTION_CATEGORIZATION("BudjetModule.Target.TRANSACTION_CATEGORIZATION");

    @NotNull
    public final String targetName;
    public final BudjetModuleSource sourceModule;

    /**
     * Only the target string varies per constant; the source module is the same singleton for all
     * six constants.
     */
    BudjetTarget(String targetName) {
        this.targetName = targetName;
        this.sourceModule = BudjetModuleSource.INSTANCE;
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
