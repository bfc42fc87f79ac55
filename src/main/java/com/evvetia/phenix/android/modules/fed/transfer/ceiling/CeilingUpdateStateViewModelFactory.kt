/*
 * Creates a new CeilingInputDialogData on each call, pulling its single constructor argument from
 * the Koin scope and ignoring the parameters passed in.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.CeilingInputDialogData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CeilingUpdateStateViewModelFactory : (Scope, ParametersHolder) -> CeilingInputDialogData {

    override fun invoke(scope: Scope, params: ParametersHolder): CeilingInputDialogData {
        // The type looked up is inferred from the constructor parameter.
        return CeilingInputDialogData(
            scope.get()
        )
    }

}
