/*
 * Saving overview configuration that takes a chosen subset of the catalog's FeatureKey values as
 * its features, with no secured features.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule.FeatureKey

class SavingOverviewConfiguration : Configuration<FeatureKey>() {

    /**
     * Seven FeatureKey entries are named one by one rather than taken from values(), so keys added
     * to FeatureKey later stay out until listed here.
     */
    override var featuresList: List<FeatureKey> = listOf(
        FeatureKey.NO_SAVING_SECTION_BUTTON,
        FeatureKey.NO_SAVING_SECTION_BUTTON_ARROW,
        FeatureKey.DISCOVER_OUR_RANGE,
        FeatureKey.SAVING_ACTION_BAR,
        FeatureKey.SAVING_PROGRESS_BAR,
        FeatureKey.DONATION_IN_CAPITAL_FAST_ACTION_ITEM,
        FeatureKey.SCHEDULED_TRANSFER_FAST_ACTION_ITEM,
    )

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
