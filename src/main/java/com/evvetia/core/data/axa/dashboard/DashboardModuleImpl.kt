/*
 * Maps each dashboard entry to the page it opens by appending a fixed path to a base URL of the
 * core configuration, and every entry opens with NavOpeningType. NO_ACCOUNT and NO_CREDIT build on
 * webUrl, and the other eight entries build on ssoUrl. Paths that contain %s are returned with the
 * placeholder still in place, for the caller to fill. No state is kept: each call creates a new
 * item, and getConfiguration returns a new default configuration.
 */
package com.evvetia.core.data.axa.dashboard

import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OpeningType
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OutgoingUrlItem
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DashboardConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule.DashboardEntryType
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule.DashboardProvider

/**
 * Dashboard module configuration for the environment [index].
 *
 * @property coreConfiguration core application configuration.
 *
 * @see DashboardProvider
 */
class DashboardModuleImpl(
    val coreConfiguration: CoreConfiguration,
    val index: Int
) : DashboardProvider {

    /**
     * See [DashboardProvider.findOutgoingUrl]. Each entry opens a page of the bank's site, the
     * path appended to ssoUrl, with the values that its caller hands on in place of each %s.
     */
    override fun findOutgoingUrl(entryType: DashboardEntryType): OutgoingUrlItem =
        when (entryType) {
            // The when has no else branch, so any new DashboardEntryType fails to compile until it
            // is mapped here. Without a trailing slash on the base URL, the path would run into
            // the base's last segment.
            DashboardEntryType.NO_ACCOUNT -> OutgoingUrlItem(coreConfiguration.webUrl + "ouvrir-un-compte", OpeningType.NavOpeningType())
            // Two placeholders are filled in order, the first into projet and the second into
            // credit; for values P and C the URL ends in credits?projet=P&credit=C.
            DashboardEntryType.CREDIT -> OutgoingUrlItem(coreConfiguration.ssoUrl + "credits?projet=%s&credit=%s", OpeningType.NavOpeningType())
            // The credit pair splits by base: CREDIT, which takes values, builds on ssoUrl, while
            // NO_CREDIT builds on webUrl.
            DashboardEntryType.NO_CREDIT -> OutgoingUrlItem(coreConfiguration.webUrl + "credits", OpeningType.NavOpeningType())
            // The single %s becomes the cypher query value.
            DashboardEntryType.STOCK -> OutgoingUrlItem(coreConfiguration.ssoUrl + "bridge/bourse?cypher=%s", OpeningType.NavOpeningType())
            DashboardEntryType.INSURANCE_CONTRACT -> OutgoingUrlItem(coreConfiguration.ssoUrl + "assurances?code=%s", OpeningType.NavOpeningType())
            DashboardEntryType.ADVISOR_MESSAGING -> OutgoingUrlItem(coreConfiguration.ssoUrl + "messagerie", OpeningType.NavOpeningType())
            // This is the same path as the card module's ADVISOR key, on the same ssoUrl base.
            DashboardEntryType.ADVISOR_APPOINTMENT -> OutgoingUrlItem(coreConfiguration.ssoUrl + "rendez-vous", OpeningType.NavOpeningType())
            DashboardEntryType.CASHBACK -> OutgoingUrlItem(coreConfiguration.ssoUrl + "cashback", OpeningType.NavOpeningType())
            DashboardEntryType.DOCUMENTS_STATEMENTS -> OutgoingUrlItem(coreConfiguration.ssoUrl + "documents", OpeningType.NavOpeningType())
            DashboardEntryType.CHECKBOOK -> OutgoingUrlItem(coreConfiguration.ssoUrl + "chequier", OpeningType.NavOpeningType())
        }

    /**
     * See [DashboardProvider.getConfiguration].
     */
    override fun getConfiguration() = DashboardConfiguration()
}
