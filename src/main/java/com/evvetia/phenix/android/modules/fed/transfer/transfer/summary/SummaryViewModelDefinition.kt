/*
 * Builds TransferSummaryViewModel for Koin, resolving all six constructor dependencies from the
 * scope by type. The passed parameters are ignored, so each dependency must already be declared in
 * a loaded module, or creation fails when Koin resolves it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary

import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.presentation.TransferSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SummaryViewModelDefinition : Function2<Scope, ParametersHolder, TransferSummaryViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferSummaryViewModel =
        TransferSummaryViewModel(
            coordinator = scope.get(),
            dispatcherService = scope.get(),
            repository = scope.get(),
            configuration = scope.get(),
            resourceRepository = scope.get(),
            monitor = scope.get()
        )
}
