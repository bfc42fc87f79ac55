/*
 * Menu configuration that lists only the badge messaging feature and no secured features, both as
 * mutable properties overriding the Configuration base.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule.MenuFeature

class MenuConfiguration : Configuration<MenuFeature>() {

    override var featuresList: List<MenuFeature> = listOf(
        MenuFeature.BADGE_MESSAGING,
    )
    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
