/*
 * Builds a StepSummaryViewModel on each call, resolving its four constructor dependencies from the
 * Koin scope it receives.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepSummaryViewModelFactory : (Scope, ParametersHolder) -> StepSummaryViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): StepSummaryViewModel {
        // Each get() takes its type from the constructor parameter in the same position, so adding
        // a parameter means adding a get() here.
        return StepSummaryViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
