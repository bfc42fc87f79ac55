package com.evvetia.phenix.android.core.functionalcatalog.modules

import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.SavingOverviewConfiguration

/**
 * Navigation contract of the saving overview module.
 */
interface CatalogModule : NavigationModule {

    object Source : NavigationSource {
        override fun getSource(): String = "SavingOverviewModule"
    }

    enum class Target(val targetName: String) : NavigationTarget {
        OVERVIEW("SavingOverviewModule.Target.OVERVIEW"),
        DETAIL("SavingOverviewModule.Target.DETAIL"),
        UPCOMING_TRANSACTIONS("SavingOverviewModule.Target.UPCOMING_TRANSACTIONS");

        override fun getTarget(): String = targetName

        override fun getSource(): String = Source.source
    }

    /**
     * Targets the saving overview module leaves to the app navigator.
     */
    enum class ExternalTarget(val targetName: String) : NavigationTarget {
        STOCK_EXCHANGE("SavingOverviewModule.ExternalTarget.STOCK_EXCHANGE");

        override fun getTarget(): String = targetName

        override fun getSource(): String = Source.source
    }

    object Params {
        const val ACCOUNT_ID = "SavingOverviewModule.Params.ACCOUNT_ID"
        const val SHOW_UPCOMING_OPERATIONS = "SavingOverviewModule.ShowUpcomingOperations"
    }

    object Keys {
        const val url = "SavingOverviewModule.Url"
    }

    enum class FeatureKey {
        NO_SAVING_SECTION_BUTTON,
        NO_SAVING_SECTION_BUTTON_ARROW,
        DISCOVER_OUR_RANGE,
        SAVING_ACTION_BAR,
        SAVING_PROGRESS_BAR,
        RIB_FAST_ACTION_ITEM,
        DONATION_IN_CAPITAL_FAST_ACTION_ITEM,
        SCHEDULED_TRANSFER_FAST_ACTION_ITEM,
        EMPLOYEE_SAVINGS,
        STOCK_CARD,
        REDIRECTION_URL_TO_STOCK_FROM_API,
        AGGREGATE
    }

    /**
     * Keys of the outgoing urls of the saving overview module.
     */
    enum class SavingAction {
        CREATE_LDD_SAVING,
        CREATE_LEP_SAVING,
        CREATE_TRADING_SAVING,
        TRADING_APPOINTMENT,
        RIB,
        DONATION,
        SCHEDULED_TRANSFER,
        CREATE_FIXED_SAVING,
        REPUDIATE_FIXED_SAVING_CONTRACT,
        CALL_SAVING_TEAM
    }

    /**
     * Keys of the employee savings spaces (saver and employer).
     */
    enum class OutgoingUrlKey {
        SAVER_SPACE,
        EMPLOYER_SPACE
    }

    /**
     * Keys of the saving accounts' own outgoing urls.
     */
    enum class UrlKey {
        PREVI_OPTION_B2B
    }

    /**
     * Links of the saving detail fast actions, each opening the page of its saving action.
     */
    enum class OutgoingLink(val action: SavingAction) {
        SCHEDULED_TRANSFER(SavingAction.SCHEDULED_TRANSFER),
        CAPITAL_GRANT(SavingAction.DONATION)
    }

    /**
     * Configuration of the saving overview module, given by the application.
     */
    interface ConfigurationProvider {
        fun getConfiguration(): SavingOverviewConfiguration

        fun findOutgoingUrl(action: SavingAction): OutgoingUrl.OutgoingUrlItem?

        fun getUrl(link: OutgoingLink): OutgoingUrl.OutgoingUrlItem? = findOutgoingUrl(link.action)

        // No space or account url unless the application configures one.
        fun getUrl(key: OutgoingUrlKey): OutgoingUrl.OutgoingUrlItem? = null

        fun getUrl(key: UrlKey): OutgoingUrl.OutgoingUrlItem? = null
    }
}
