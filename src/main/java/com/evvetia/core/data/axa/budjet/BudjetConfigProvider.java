/*
 * Gives the budget module a configuration with no features. Each getConfiguration call builds a
 * new BudjetConfiguration and sets its feature list to Kotlin's shared EmptyList singleton.
 */
package com.evvetia.core.data.axa.budjet;

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.BudjetConfiguration;
import com.evvetia.phenix.android.core.functionalcatalog.modules.BudjetModuleProvider;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class BudjetConfigProvider implements BudjetModuleProvider {
    @Override
    @NotNull
    public BudjetConfiguration getConfiguration() {
        BudjetConfiguration budjetConfiguration = new BudjetConfiguration();
        budjetConfiguration.setFeaturesList(EmptyList.INSTANCE);
        return budjetConfiguration;
    }
}
