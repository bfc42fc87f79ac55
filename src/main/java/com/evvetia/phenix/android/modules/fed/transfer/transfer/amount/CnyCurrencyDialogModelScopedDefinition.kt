/*
 * Koin definition function that builds CNYCurrencyDialogModel, for use as a scoped definition.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.cnycurrency.CNYCurrencyDialogModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CnyCurrencyDialogModelScopedDefinition :
    ((Scope, ParametersHolder) -> CNYCurrencyDialogModel) {
    /**
     * The body is the same as CnyCurrencyDialogModelDefinition. Only the declaration that
     * registers it decides that the instance is scoped.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CNYCurrencyDialogModel =
        CNYCurrencyDialogModel(scope.get())
}
