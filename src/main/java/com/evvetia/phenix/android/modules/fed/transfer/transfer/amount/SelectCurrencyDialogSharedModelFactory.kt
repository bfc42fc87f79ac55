/*
 * Exposes SelectCurrencyDialogSharedModel under its DsFullScreenDialogSharedModel type.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency.SelectCurrencyDialogSharedModel
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectCurrencyDialogSharedModelFactory :
    ((Scope, ParametersHolder) -> DsFullScreenDialogSharedModel) {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DsFullScreenDialogSharedModel {
        // Builds nothing itself. It returns whatever instance the scope gives for the concrete
        // type, so if that definition is scoped, both lookups share one instance.
        return scope.get<SelectCurrencyDialogSharedModel>()
    }
}
