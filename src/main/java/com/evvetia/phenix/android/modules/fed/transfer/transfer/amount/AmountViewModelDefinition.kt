/*
 * Koin definition function that builds AmountStepViewModel.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.AmountStepViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AmountViewModelDefinition :
    ((Scope, ParametersHolder) -> AmountStepViewModel) {

    /**
     * Each of the four scope.get() calls resolves the type of the constructor parameter in that
     * position. The passed parameters are ignored.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AmountStepViewModel = AmountStepViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
