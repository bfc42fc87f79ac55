/*
 * Virtualis configuration whose features are every ConfigurationFeature constant, taken from
 * values() in declaration order, and whose secured-feature list starts empty.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule.ConfigurationFeature

class VirtualisConfiguration : Configuration<ConfigurationFeature>() {

    override var featuresList: List<ConfigurationFeature> = ConfigurationFeature.values().toList()

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
