/*
 * Koin definition that answers requests for DetailItemsSource with a FastActionsProvider. The
 * provider is built from the scope's coordinator and resource provider, and the parameters are
 * ignored.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items.DetailItemsSource
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items.FastActionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDetailItemsDefinition : (Scope, ParametersHolder) -> DetailItemsSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DetailItemsSource =
        with(scope) {
            // The declared return type is the DetailItemsSource interface, so code that gets this
            // result through that type sees only the interface and not the concrete provider.
            FastActionsProvider(
                get<AccountsOverviewCoordinator>(),
                get<ResourceProvider>()
            )
        }
}
