/*
 * SSO configuration that holds a mutable account manager type alongside a changeSpaceApp property,
 * and starts both inherited feature lists empty.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.CatalogMarker
import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature

class SsoConfiguration(
    var accountManagerType: String,
    changeSpaceApp: CatalogMarker?
) : Configuration<Any?>() {

    // Always null; assigned values are ignored.
    var changeSpaceApp: CatalogMarker?
        get() = null
        set(value) {}

    /**
     * Typed on Any?, so a list with elements of any type can be assigned here.
     */
    override var featuresList: List<Any?> = emptyList()

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
