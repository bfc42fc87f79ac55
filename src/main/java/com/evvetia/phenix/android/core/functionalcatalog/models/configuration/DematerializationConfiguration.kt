/*
 * Enables every DematerializationFeature constant, so isFeatureEnabled is true for each one. No
 * secured features are declared.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule.DematerializationFeature

class DematerializationConfiguration : Configuration<DematerializationFeature>() {
    /**
     * values() returns a fresh array, and toList copies it once when the configuration is built.
     */
    override var featuresList = DematerializationFeature.values().toList()
    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
