/*
 * Parameter configuration typed on Any?, so its feature list accepts any element; both lists start
 * empty.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature

class ParameterConfiguration : Configuration<Any?>() {

    override var featuresList: List<Any?> = emptyList()

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
