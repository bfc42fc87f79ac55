/*
 * Creates a TransferCeilingUpdateSharedModel on every call, resolving its three constructor
 * dependencies from the Koin scope without reading the call parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.TransferCeilingUpdateSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CeilingUpdateViewModelFactory : (Scope, ParametersHolder) -> TransferCeilingUpdateSharedModel {

    override fun invoke(scope: Scope, params: ParametersHolder): TransferCeilingUpdateSharedModel {
        // Lookup happens at call time, so a dependency missing from the scope fails here rather
        // than when the module is loaded.
        return TransferCeilingUpdateSharedModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
