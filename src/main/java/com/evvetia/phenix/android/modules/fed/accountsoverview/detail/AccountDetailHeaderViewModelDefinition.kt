/*
 * Koin definition that builds AccountDetailCustomLabelSharedModel from the Android Context,
 * dispatcher service and resource provider found in the given scope, and it ignores the parameters
 * holder. The Context it receives is whichever one the scope binds, so that binding decides the
 * context's lifetime.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.AccountDetailCustomLabelSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDetailHeaderViewModelDefinition : (Scope, ParametersHolder) -> AccountDetailCustomLabelSharedModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountDetailCustomLabelSharedModel =
        with(scope) {
            AccountDetailCustomLabelSharedModel(
                get<Context>(),
                get<IDispatcherService>(),
                get<ResourceProvider>()
            )
        }
}
