/*
 * Creates a new AlertDialogErrorViewModel with no dependencies; both lambda arguments are unused,
 * so nothing needs to be bound for it.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog.AlertDialogErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ErrorDialogDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            _, _ ->
        AlertDialogErrorViewModel()
    }
}
