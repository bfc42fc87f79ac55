/*
 * Turns on eleven FastActionFeature flags for the cards overview and declares no secured features.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.FastActionFeature

class CardsOverviewConfiguration : Configuration<FastActionFeature>() {
    /**
     * isFeatureEnabled only checks whether a value is in this list, so the order of entries has no
     * effect. Any FastActionFeature value not named here, for example one missing from these
     * eleven, reads as disabled.
     */
    override var featuresList = listOf(
        FastActionFeature.PAYLIB,
        FastActionFeature.RANGE_CARD,
        FastActionFeature.USEFUL_LINKS_BODY,
        FastActionFeature.GENERAL,
        FastActionFeature.GUARANTEE_HELP,
        FastActionFeature.INTERNET_BLOCKING,
        FastActionFeature.GEO_ALERTING,
        FastActionFeature.VIRTUALIS,
        FastActionFeature.ACTIVATE_CARD,
        FastActionFeature.EMPTY_STATE_CARD_DISCOVER_OUR_RANGE,
        FastActionFeature.FAST_ACTION_BAR_CEILING
    )

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
