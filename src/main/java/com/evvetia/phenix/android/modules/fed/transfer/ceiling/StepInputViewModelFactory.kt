/*
 * Creates a StepInputViewModel on each call, filling its two constructor arguments from the Koin
 * scope by their declared types.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepInputViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepInputViewModelFactory : (Scope, ParametersHolder) -> StepInputViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): StepInputViewModel {
        // If either lookup finds no definition, get() throws at this point.
        return StepInputViewModel(
            scope.get(),
            scope.get()
        )
    }

}
