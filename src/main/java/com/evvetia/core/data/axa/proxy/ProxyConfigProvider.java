/*
 * Returns a new ProxyConfiguration from its no-argument constructor on each getConfiguration call,
 * leaving every setting at that class's default.
 */
package com.evvetia.core.data.axa.proxy;

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.ProxyConfiguration;
import com.evvetia.phenix.android.core.functionalcatalog.modules.ProxyOverviewModule;

import org.jetbrains.annotations.NotNull;

public final class ProxyConfigProvider implements ProxyOverviewModule.ProxyOverviewProvider {
    @Override
    @NotNull
    public ProxyConfiguration getConfiguration() {
        return new ProxyConfiguration();
    }
}
