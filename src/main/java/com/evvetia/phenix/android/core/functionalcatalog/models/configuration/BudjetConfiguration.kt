/*
 * Enables just one NotificationFeature, the notification-layer launch flag. It declares no secured
 * features, so secured checks pass without a role lookup.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.NotificationFeature

class BudjetConfiguration : Configuration<NotificationFeature>() {
    override var featuresList = listOf(NotificationFeature.NOTIFICATION_LAYER_CAN_BE_LAUNCHED)

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
