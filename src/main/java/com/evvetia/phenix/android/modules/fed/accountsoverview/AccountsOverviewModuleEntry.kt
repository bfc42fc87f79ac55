/*
 * Entry point of the accounts overview module in the functional catalog. It declares every
 * AccountsOverviewTarget as reachable and no external targets, and it routes start requests by
 * target name. OVERVIEW shows the list fragment, while DETAILS and UPCOMING_TRANSACTIONS both need
 * an account id and open the same detail screen with a different upcoming-operations flag.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation.AccountsOverviewFragment

class AccountsOverviewModuleEntry(private val coordinator: AccountsOverviewCoordinator) :
    FunctionalCatalogModule {

    override fun getSource(): String =
        "AccountsOverviewModule"

    override fun getTargets(): List<NavigationTarget> =
        FunctionalCatalogModule.AccountsOverviewTarget.values().toList()

    override fun getExternals(): List<NavigationTarget> =
        listOf()

    override fun start(target: NavigationTarget, arguments: Map<String, *>) {

        // Any target name other than the three below throws IllegalArgumentException.
        when (target.target) {
            FunctionalCatalogModule.AccountsOverviewTarget.OVERVIEW.targetName ->
                coordinator.router.show(AccountsOverviewFragment::class.java, emptyMap<String, Any>(), true)
            FunctionalCatalogModule.AccountsOverviewTarget.DETAILS.targetName -> {
                // A missing or null ACCOUNT_ID throws IllegalArgumentException. A non-String value
                // passes this check and then fails at the cast with ClassCastException.
                val accountId =
                    arguments[FunctionalCatalogModule.AccountsOverviewParams.ACCOUNT_ID]
                        ?: throw IllegalArgumentException(
                            "startDetail must use an string accountId with AccountsOverviewModule.Params.ACCOUNT_ID"
                        )
                coordinator.showAccountDetail(accountId as String, false)
            }
            FunctionalCatalogModule.AccountsOverviewTarget.UPCOMING_TRANSACTIONS.targetName -> {
                val accountId =
                    arguments[FunctionalCatalogModule.AccountsOverviewParams.ACCOUNT_ID]
                        ?: throw IllegalArgumentException(
                            "startDetail must use an string accountId with AccountsOverviewModule.Params.ACCOUNT_ID"
                        )
                // Same lookup as DETAILS, but asks the detail screen to show upcoming operations.
                coordinator.showAccountDetail(accountId as String, true)
            }
            else -> throw IllegalArgumentException("AccountsOverviewModuleEntry cannot be started to $target")
        }
    }
}
