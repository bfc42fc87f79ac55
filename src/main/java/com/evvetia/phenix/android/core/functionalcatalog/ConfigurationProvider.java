/*
 * Declares a single contract: an implementer returns the core configuration, annotated as never
 * null, from getConfiguration.
 */
package com.evvetia.phenix.android.core.functionalcatalog;

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration;

import org.jetbrains.annotations.NotNull;

/**
 * ConfigurationProvider provides the configuration.
 */

public interface ConfigurationProvider {
    @NotNull
    CoreConfiguration getConfiguration();
}
