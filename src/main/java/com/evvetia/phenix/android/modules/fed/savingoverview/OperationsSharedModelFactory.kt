/*
 * Koin factory for OperationsSharedModel; both constructor arguments are looked up in the scope by
 * the type inferred for their position.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.OperationsSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val OperationsSharedModelFactory: Scope.(ParametersHolder) -> OperationsSharedModel = {
    OperationsSharedModel(
        this.get(),
        this.get()
    )
}
