/*
 * Spaces configuration listing every NoTargets constant, in declaration order, as its features,
 * with an empty secured-feature list.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.NoTargets

class SpacesConfiguration : Configuration<NoTargets>() {

    override var featuresList: List<NoTargets> = NoTargets.values().toList()

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
