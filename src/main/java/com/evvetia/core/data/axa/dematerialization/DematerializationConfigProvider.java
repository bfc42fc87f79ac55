/*
 * Gives the dematerialization module a configuration with no features. Each getConfiguration call
 * builds a new DematerializationConfiguration and sets its feature list to Kotlin's shared
 * EmptyList singleton, so callers see an empty, read-only list.
 */
package com.evvetia.core.data.axa.dematerialization;

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DematerializationConfiguration;
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class DematerializationConfigProvider implements DematerializationModule.DematerializationProvider {
    @Override
    @NotNull
    public DematerializationConfiguration getConfiguration() {
        DematerializationConfiguration dematerializationConfiguration = new DematerializationConfiguration();
        dematerializationConfiguration.setFeaturesList(EmptyList.INSTANCE);
        return dematerializationConfiguration;
    }
}
