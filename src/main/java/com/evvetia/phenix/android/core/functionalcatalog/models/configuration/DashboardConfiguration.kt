/*
 * Enables every DashboardFeature by copying all of the enum's values. Any constant in that enum is
 * on by default, and no secured features are declared.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule.DashboardFeature

class DashboardConfiguration : Configuration<DashboardFeature>() {
    override var featuresList = DashboardFeature.values().toList()
    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
