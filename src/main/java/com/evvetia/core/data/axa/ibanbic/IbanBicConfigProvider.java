/*
 * Gives the IBAN/BIC module a configuration with no features. Each getConfiguration call builds a
 * new IbanBicConfiguration and sets its feature list to Kotlin's shared EmptyList singleton.
 */
package com.evvetia.core.data.axa.ibanbic;

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.IbanBicConfiguration;
import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class IbanBicConfigProvider implements IbanBicModule.IbanBicProvider {
    @Override
    @NotNull
    public IbanBicConfiguration getConfiguration() {
        IbanBicConfiguration ibanBicConfiguration = new IbanBicConfiguration();
        ibanBicConfiguration.setFeaturesList(EmptyList.INSTANCE);
        return ibanBicConfiguration;
    }
}
