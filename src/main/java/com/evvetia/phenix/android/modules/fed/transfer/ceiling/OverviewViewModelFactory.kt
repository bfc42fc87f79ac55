/*
 * Builds a TransferCeilingOverviewViewModel on each call, resolving all six constructor arguments
 * from the Koin scope by type.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation.TransferCeilingOverviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OverviewViewModelFactory : (Scope, ParametersHolder) -> TransferCeilingOverviewViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): TransferCeilingOverviewViewModel {
        // get() has no qualifier here, so any two parameters that share a type receive the same
        // definition.
        return TransferCeilingOverviewViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
