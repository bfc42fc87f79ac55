/*
 * Creates a StepValidateViewModel on each call from two dependencies resolved from the Koin scope,
 * ignoring the call parameters.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepValidateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StepValidateViewModelFactory : (Scope, ParametersHolder) -> StepValidateViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): StepValidateViewModel {
        // If either type has no definition in the scope, get() throws here.
        return StepValidateViewModel(
            scope.get(),
            scope.get()
        )
    }

}
