/*
 * Gathers the accounts overview module's navigation names, argument keys, feature keys and url
 * keys, and the configuration interface the application implements. Every source, target and
 * parameter string starts with the "AccountsOverviewModule" prefix. Each target reports the
 * source's name through Source.source. Apart from the target names and parameter values, the enums
 * carry no data, so their constant names act as the keys.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules

import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationSource
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration

/**
 * Navigation contract of the accounts overview module.
 */
interface FunctionalCatalogModule : NavigationModule {

    object Source : NavigationSource {
        override fun getSource(): String = "AccountsOverviewModule"
    }

    /**
     * The enum is named AccountsOverviewTarget, but its strings use ".Target."; for example,
     * DETAILS gives "AccountsOverviewModule.Target.DETAILS".
     */
    enum class AccountsOverviewTarget(val targetName: String) : NavigationTarget {
        OVERVIEW("AccountsOverviewModule.Target.OVERVIEW"),
        DETAILS("AccountsOverviewModule.Target.DETAILS"),
        UPCOMING_TRANSACTIONS("AccountsOverviewModule.Target.UPCOMING_TRANSACTIONS");

        override fun getTarget(): String = targetName

        /**
         * Returns "AccountsOverviewModule", read from the source object's getSource.
         */
        override fun getSource(): String = Source.source
    }

    /**
     * Argument keys of the accounts overview targets and screens.
     */
    object AccountsOverviewParams {
        /**
         * The module prefix keeps this key distinct from SavingOverviewModule.Params.ACCOUNT_ID,
         * although both end in ACCOUNT_ID.
         */
        const val ACCOUNT_ID = "AccountsOverviewModule.Params.ACCOUNT_ID"
        const val CONNECTION_ID = "AccountsOverviewModule.Params.CONNECTION_ID"
        const val BANK_NAME = "AccountsOverviewModule.Params.BANK_NAME"
        const val LAST_UPDATE = "AccountsOverviewModule.Params.LAST_UPDATE"
    }

    enum class FunctionalModule {
        CATEGORIZATION,
        RECONCILIATION,
        ADD_EXPENSE_BUTTON,
        EDIT_EXPENSE_BUTTON,
        NOTIFICATION_LAYER_CAN_BE_LAUNCHED,
        LEFT_HEADER,
        RIGHT_HEADER,
        RIGHT_SECONDARY_HEADER,
        CHECKING,
        CREDIT,
        SAVING,
        AGGREGATE,
        OTHER
    }

    enum class OverviewTabEnum {
        EPARGNE
    }

    /**
     * Keys of the outgoing urls of the accounts overview module.
     */
    enum class OutgoingUrlKey {
        CREDIT_ACCOUNT_DETAILS,
        DETAIL_TO_ETALIS,
        ACCOUNT_DETAIL_AGGREGATE_ACCOUNT
    }

    /**
     * Configuration of the accounts overview module, given by the application.
     */
    interface ConfigurationRepository {
        fun getConfiguration(): AccountsOverviewConfiguration

        /**
         * The result is nullable, so callers must handle a key that has no configured url.
         */
        fun findOutgoingUrl(key: OutgoingUrlKey): OutgoingUrl.OutgoingUrlItem?
    }
}
