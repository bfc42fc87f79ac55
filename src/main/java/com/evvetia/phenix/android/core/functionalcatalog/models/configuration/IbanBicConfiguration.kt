/*
 * Supplies the IBAN/BIC configuration by overriding both lists of the generic Configuration base,
 * with no secured features.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule.IbanBicSensitiveOperation

class IbanBicConfiguration : Configuration<IbanBicSensitiveOperation>() {

    /**
     * values() returns every IbanBicSensitiveOperation constant in declaration order, so a
     * constant added to that enum appears here too.
     */
    override var featuresList: List<IbanBicSensitiveOperation> =
        IbanBicSensitiveOperation.values().toList()
    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
