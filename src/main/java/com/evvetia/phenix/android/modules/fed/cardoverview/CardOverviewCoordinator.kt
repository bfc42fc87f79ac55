/*
 * Opens the card overview module's screens, leaves for other functional modules, and launches
 * configured outgoing URLs. Fragments are shown through the injected router and cross-module moves
 * go through the navigator, each tagged with this module's catalog source. URLs are opened through
 * outgoingUrl. The coordinator keeps no state of its own beyond the collaborators passed to its
 * constructor, and the target handler uses it both directly and through its router.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.BlockingCardConfirmationFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation.CeilingCardOverviewFragment

class CardOverviewCoordinator(
    val monitor: TechnicalLogger,
    val router: FragmentRouter,
    val outgoingUrl: OutgoingUrl,
    val navigator: Navigator,
    val configurationRepository: CardOverviewModuleCatalog.ConfigurationRepository,
) {

    fun openCeilingCard(cardId: String) {
        router.show(
            CeilingCardOverviewFragment::class.java,
            mapOf(CardOverviewModuleCatalog.Params.CARD_ID to cardId)
        )
    }

    fun showBlockingConfirmation(
        blockStateInfo: Boolean, apiResult: Boolean
    ) {
        // The two flags go under literal string keys rather than catalog constants, so the
        // confirmation fragment must read exactly these strings.
        router.show(
            BlockingCardConfirmationFragment::class.java, mapOf("CardOverviewModule.BlockStateInfoBlockCard" to blockStateInfo, "CardOverviewModule.ApiResultInfoBlockCard" to apiResult)
        )
    }

    /**
     * A null item opens nothing: it only logs an error through the injected monitor, with the item
     * printed as null.
     */
    fun openConfiguredUrl(urlItem: OutgoingUrl.OutgoingUrlItem?) {
        urlItem?.let {
            // The item is opened with no format arguments.
            outgoingUrl.openUrl(it, *emptyArray<Any>())
        } ?: run {
            monitor.logE("Can't get url configuration for $urlItem")
        }
    }

    fun navigateToSmi() {
        // Leaves for the SMI authentication-blocking target with no arguments.
        navigator.navigateTo(
            CardOverviewModuleCatalog.Source,
            FunctionalCatalogModules.AuthenticationBlockingEvent.SMI,
            emptyMap<String, Any>()
        )
    }

    /**
     * Passes the card number under the Virtualis CARD_ID key, which its CARD_DETAIL target reads,
     * not under the CARD_ID of this module's own DETAIL target.
     */
    fun navigateToCardDetail(cardNumber: String) {
        navigator.navigateTo(
            CardOverviewModuleCatalog.Source,
            FunctionalModule.ModuleTarget.CARD_DETAIL,
            mapOf(
                FunctionalModule.Params.CARD_ID to cardNumber
            )
        )
    }

    fun activateCard(cardId: String) {
        // The activation URL is looked up from configuration on every call, and cardId is passed
        // as its only format argument.
        configurationRepository.getOutgoingUrl(CardOverviewModuleCatalog.ConfigurationKey.CARD_ACTIVATION)?.let {
            outgoingUrl.openUrl(
                it, *arrayOf(cardId)
            )
        } ?: run {
            // A missing activation URL is logged through the static QuickMonitorLogging, not
            // through the injected monitor, and nothing opens.
            QuickMonitorLogging.logE("Can't get url configuration for ACTIVATE_CARD")
        }
    }
}
