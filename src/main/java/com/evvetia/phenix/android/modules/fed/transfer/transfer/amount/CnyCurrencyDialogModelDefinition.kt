/*
 * Koin definition function that builds CNYCurrencyDialogModel.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.cnycurrency.CNYCurrencyDialogModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CnyCurrencyDialogModelDefinition :
    ((Scope, ParametersHolder) -> CNYCurrencyDialogModel) {
    /**
     * Resolves its one dependency from the scope. How long the result lives is set by the Koin
     * declaration that uses this function.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CNYCurrencyDialogModel =
        CNYCurrencyDialogModel(scope.get())
}
