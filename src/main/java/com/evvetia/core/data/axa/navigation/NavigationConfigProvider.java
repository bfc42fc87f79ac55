/*
 * Configures navigation with exactly one feature, BADGE_MESSAGING. Each getConfiguration call
 * builds a new NavigationConfiguration and sets its feature list to a single-element list.
 */
package com.evvetia.core.data.axa.navigation;

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.NavigationConfiguration;
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class NavigationConfigProvider implements NavigationModule.NavigationProvider {
    @Override
    @NotNull
    public NavigationConfiguration getConfiguration() {
        NavigationConfiguration navigationConfiguration = new NavigationConfiguration();
        navigationConfiguration.setFeaturesList(CollectionsKt.listOf(NavigationModule.NavigationFeature.BADGE_MESSAGING));
        return navigationConfiguration;
    }
}
