package com.evvetia.phenix.android.core.functionalcatalog.modules

import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CardsOverviewConfiguration

/**
 * Navigation contract of the card overview module (cards, card detail and card ceilings).
 */
interface CardOverviewModuleCatalog : NavigationModule {

    object Source : NavigationSource {
        override fun getSource(): String = "CardOverviewModule"
    }

    enum class Target(val targetName: String) : NavigationTarget {
        OVERVIEW("CardOverviewModule.Target.OVERVIEW"),
        DETAIL("CardOverviewModule.Target.DETAIL"),
        CEILING("CardOverviewModule.Target.CEILING");

        override fun getTarget(): String = targetName

        override fun getSource(): String = Source.source
    }

    /**
     * Targets the card overview module leaves to the app navigator.
     */
    enum class ExternalTarget(val targetName: String) : NavigationTarget {
        VIRTUALIS("CardOverviewModule.ExternalTarget.VIRTUALIS");

        override fun getTarget(): String = targetName

        override fun getSource(): String = Source.source
    }

    object Params {
        const val CARD_ID = "CardOverviewModule.Params.CARD_ID"
    }

    object CardDetailArguments {
        // The card detail screen reads its card id under Params.CARD_ID.
        const val FED_CARD_DETAIL_ID = Params.CARD_ID
    }

    object SummaryArgs {
        const val KEY = "CardOverviewModule.SummaryArgs.KEY"
    }

    enum class FastActionFeature {
        PAYLIB,
        RANGE_CARD,
        USEFUL_LINKS_BODY,
        GENERAL,
        GUARANTEE_HELP,
        INTERNET_BLOCKING,
        GEO_ALERTING,
        VIRTUALIS,
        VIRTUALIS_TEXT_SPLIT,
        ACTIVATE_CARD,
        EMPTY_STATE_CARD_DISCOVER_OUR_RANGE,
        EMPTY_STATE_BUTTON,
        FAST_ACTION_BAR,
        FAST_ACTION_BAR_CEILING,
        FAST_ACTION_BAR_VIRTUALIS,
        CARD_DISCOVERING_SECURED,
        EXPENSES_SUMMARY,
        OGOON,
        SHOULD_CHECK_BANKING_SWITCH,
        SNAP_AND_POST
    }

    /**
     * Keys of the outgoing urls of the card overview module.
     */
    enum class ConfigurationKey {
        ADVISOR,
        CARD_ACTIVATION,
        DISCOVER_OGONN,
        DISCOVER_OUR_RANGE_SECURED,
        DISCOVER_OUR_RANGE_UNSECURED,
        GENERAL_FEATURE,
        GUARANTEE_AND_HELP
    }

    /**
     * Configuration of the card overview module, given by the application.
     */
    interface ConfigurationRepository {
        fun getConfiguration(): CardsOverviewConfiguration

        fun getOutgoingUrl(key: ConfigurationKey): OutgoingUrl.OutgoingUrlItem?
    }
}
