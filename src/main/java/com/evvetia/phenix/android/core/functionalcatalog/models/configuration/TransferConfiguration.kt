/*
 * Transfer configuration listing seven TransferFeature flags as its features and no secured
 * features, both overriding the Configuration base as vars.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferFeature

class TransferConfiguration : Configuration<TransferFeature>() {

    /**
     * Named one by one rather than taken from values(), so a new TransferFeature constant stays
     * out until it is added here.
     */
    override var featuresList: List<TransferFeature> = listOf(
        TransferFeature.IMMEDIATE_CHECKED_BY_DEFAULT,
        TransferFeature.IS_INTERNAL_TRANSFER_INSTANT,
        TransferFeature.INSTANT_PAYMENT_ENABLE,
        TransferFeature.CURRENCY_CAN_BE_CHOSEN,
        TransferFeature.IS_ADD_BENEFICIARY_ALLOWED_DURING_TRANSFER,
        TransferFeature.CEILING_ENABLED,
        TransferFeature.RU518_ENABLE,
    )

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
