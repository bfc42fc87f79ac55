/*
 * Maps each card-overview link key to the page it opens by appending a fixed path to one of the
 * two base URLs of the core configuration. ADVISOR, CARD_ACTIVATION and DISCOVER_OUR_RANGE_SECURED
 * build on ssoUrl, and the other four keys build on webUrl. Every key opens with NavOpeningType.
 * No state is kept between calls: each call creates a new item, and getConfiguration returns a new
 * default configuration.
 */
package com.evvetia.core.data.axa.cards

import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OpeningType
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OutgoingUrlItem
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CardsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.ConfigurationKey
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.ConfigurationRepository

/**
 * Card overview module configuration.
 *
 * @property coreConfiguration core application configuration.
 *
 * @see ConfigurationRepository
 */
class CardsModuleImpl(
    val coreConfiguration: CoreConfiguration
) : ConfigurationRepository {

    /**
     * See [ConfigurationRepository.getOutgoingUrl]. Each key opens a page of the bank's site, the
     * path appended to ssoUrl or webUrl; the card activation's page is given the card's number.
     */
    override fun getOutgoingUrl(key: ConfigurationKey): OutgoingUrlItem =
        when (key) {
            // The when is an expression over the enum with no else branch, so a new
            // ConfigurationKey will not compile until it gets a case here.
            ConfigurationKey.ADVISOR -> OutgoingUrlItem(coreConfiguration.ssoUrl + "rendez-vous", OpeningType.NavOpeningType())
            // Plain concatenation inserts no separator, so ssoUrl needs its trailing slash for
            // this path to form its own segment. The %s stays in the returned URL for the caller
            // to fill.
            ConfigurationKey.CARD_ACTIVATION -> OutgoingUrlItem(coreConfiguration.ssoUrl + "cartes/activation?carte=%s", OpeningType.NavOpeningType())
            ConfigurationKey.DISCOVER_OGONN -> OutgoingUrlItem(coreConfiguration.webUrl + "cartes/ogoon", OpeningType.NavOpeningType())
            // The same path appears on both bases: the secured key takes ssoUrl and the unsecured
            // one takes webUrl.
            ConfigurationKey.DISCOVER_OUR_RANGE_SECURED -> OutgoingUrlItem(coreConfiguration.ssoUrl + "cartes/gamme", OpeningType.NavOpeningType())
            ConfigurationKey.DISCOVER_OUR_RANGE_UNSECURED -> OutgoingUrlItem(coreConfiguration.webUrl + "cartes/gamme", OpeningType.NavOpeningType())
            ConfigurationKey.GENERAL_FEATURE -> OutgoingUrlItem(coreConfiguration.webUrl + "cartes/conditions-generales", OpeningType.NavOpeningType())
            ConfigurationKey.GUARANTEE_AND_HELP -> OutgoingUrlItem(coreConfiguration.webUrl + "cartes/garanties-et-assistance", OpeningType.NavOpeningType())
        }

    /**
     * See [ConfigurationRepository.getConfiguration].
     */
    override fun getConfiguration() = CardsOverviewConfiguration()
}
