/*
 * Navigation configuration whose feature and secured-feature lists both start empty; since both
 * are vars, callers can assign lists after construction.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule.NavigationFeature

class NavigationConfiguration : Configuration<NavigationFeature>() {

    override var featuresList: List<NavigationFeature> = emptyList()

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
