package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.CustomAccountLabelSharedModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDetailHeaderViewModelDefinition : (Scope, ParametersHolder) -> CustomAccountLabelSharedModel2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomAccountLabelSharedModel2 =
        with(scope) {
            // Context is resolved from the scope rather than passed by the caller, so the model
            // holds whatever Context that scope binds.
            CustomAccountLabelSharedModel2(
                get<Context>(),
                get<IDispatcherService>(),
                get<ResourceProvider>()
            )
        }
}
