/*
 * Declares a one-method contract through which an implementer supplies the BudjetConfiguration,
 * annotated as never null.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules;

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.BudjetConfiguration;

import org.jetbrains.annotations.NotNull;

/**
 * BudjetModuleProvider provides the budjet configuration.
 */

public interface BudjetModuleProvider {
    @NotNull
    BudjetConfiguration getConfiguration();
}
