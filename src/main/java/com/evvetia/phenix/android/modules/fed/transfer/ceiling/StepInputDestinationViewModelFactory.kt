/*
 * Builds a StepInputDestinationViewModel on every call from two dependencies looked up in the Koin
 * scope, and leaves the parameters holder unused.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepInputDestinationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepInputDestinationViewModelFactory : (Scope, ParametersHolder) -> StepInputDestinationViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): StepInputDestinationViewModel {
        // Types come from parameter positions, so reordering the constructor's parameters needs no
        // change here.
        return StepInputDestinationViewModel(
            scope.get(),
            scope.get()
        )
    }

}
