/*
 * Koin definition function that builds SelectCurrencyDialogSharedModel.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency.SelectCurrencyDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectCurrencyDialogSharedModelDefinition :
    ((Scope, ParametersHolder) -> SelectCurrencyDialogSharedModel) {
    /**
     * Both constructor arguments are resolved from the scope by the type of each parameter. The
     * passed parameters are ignored.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SelectCurrencyDialogSharedModel =
        SelectCurrencyDialogSharedModel(scope.get(), scope.get())
}
