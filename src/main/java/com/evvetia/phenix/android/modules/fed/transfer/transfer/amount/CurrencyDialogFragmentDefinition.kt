/*
 * Koin definition function that builds the currency selection dialog.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency.SelectCurrencyDialog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CurrencyDialogFragmentDefinition :
    ((Scope, ParametersHolder) -> SelectCurrencyDialog) {
    /**
     * Creates a new SelectCurrencyDialog on each call. It takes nothing from the scope and ignores
     * the parameters.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SelectCurrencyDialog =
        SelectCurrencyDialog()
}
