/*
 * Maps each saving action to the link it should open and declares which saving-overview features
 * are switched on. findOutgoingUrl builds web links from coreConfiguration.webUrl and SSO links
 * from ssoUrl by appending fixed paths. Actions with no link here get a DefaultOutgoingUrlItem.
 * getConfiguration returns a new SavingOverviewConfiguration with a fixed feature list on every
 * call.
 */
package com.evvetia.core.data.axa.saving

import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OpeningType
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OutgoingUrlItem
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl.OutgoingUrlItem.DefaultOutgoingUrlItem
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.SavingOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule.FeatureKey
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule.SavingAction
import com.axabanque.fr.R

/**
 * Saving overview provider.
 *
 * @property coreConfiguration [CoreConfiguration]
 *
 * @see SavingOverviewModule.ConfigurationProvider
 */
class SavingOverviewProvider(
    val coreConfiguration: CoreConfiguration
) : CatalogModule.ConfigurationProvider {

    /**
     * See [SavingOverviewModule.ConfigurationProvider.findOutgoingUrl].
     */
    override fun findOutgoingUrl(action: SavingAction) =
        when (action) {
            // The when is used as an expression without an else branch, so every SavingAction
            // value needs its own case here or compilation fails.
            SavingAction.CREATE_LDD_SAVING -> OutgoingUrlItem(
                coreConfiguration.webUrl + "epargne-retraite/livret-epargne.html",
                OpeningType.NavOpeningType()
            )
            // This case has the same URL and opening type as CREATE_LDD_SAVING; only the action
            // differs.
            SavingAction.CREATE_LEP_SAVING -> OutgoingUrlItem(
                coreConfiguration.webUrl + "epargne-retraite/livret-epargne.html",
                OpeningType.NavOpeningType()
            )
            SavingAction.CREATE_TRADING_SAVING -> OutgoingUrlItem(
                coreConfiguration.webUrl + "epargne-retraite/bourse.html",
                OpeningType.NavOpeningType()
            )
            // This link uses ssoUrl rather than webUrl but still opens with NavOpeningType, unlike
            // the SSO-titled SCHEDULED_TRANSFER case.
            SavingAction.TRADING_APPOINTMENT -> OutgoingUrlItem(
                coreConfiguration.ssoUrl + "bridge/bourse",
                OpeningType.NavOpeningType()
            )
            // RIB and DONATION get no built URL here, only a DefaultOutgoingUrlItem.
            SavingAction.RIB -> DefaultOutgoingUrlItem()
            SavingAction.DONATION -> DefaultOutgoingUrlItem()
            // This is the same ssoUrl path as the transfer module's UPCOMING filter, opened with
            // its own SSO screen title.
            SavingAction.SCHEDULED_TRANSFER -> OutgoingUrlItem(
                coreConfiguration.ssoUrl + "gestionvirement",
                OpeningType.SsoOpeningType(R.string.saving_overview_scheduled_transfer_sso_screen_navigation_title)
            )
            SavingAction.CREATE_FIXED_SAVING -> DefaultOutgoingUrlItem()
            SavingAction.REPUDIATE_FIXED_SAVING_CONTRACT -> DefaultOutgoingUrlItem()
            SavingAction.CALL_SAVING_TEAM -> DefaultOutgoingUrlItem()
        }

    /**
     * See [SavingOverviewModule.ConfigurationProvider.getConfiguration].
     */
    override fun getConfiguration() = SavingOverviewConfiguration().apply {
        // The assignment inside apply replaces the new configuration's list. The RIB, donation and
        // scheduled-transfer fast-action keys listed here match the actions mapped above.
        featuresList = listOf(
            FeatureKey.NO_SAVING_SECTION_BUTTON,
            FeatureKey.NO_SAVING_SECTION_BUTTON_ARROW,
            FeatureKey.DISCOVER_OUR_RANGE,
            FeatureKey.SAVING_ACTION_BAR,
            FeatureKey.RIB_FAST_ACTION_ITEM,
            FeatureKey.DONATION_IN_CAPITAL_FAST_ACTION_ITEM,
            FeatureKey.SCHEDULED_TRANSFER_FAST_ACTION_ITEM
        )
    }
}
