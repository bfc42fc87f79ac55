/*
 * Builds a PasswordDialogViewModel with two dependencies looked up in the Koin scope by the types
 * of its constructor parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PasswordDialogDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        PasswordDialogViewModel(
            scope.get(),
            scope.get()
        )
    }
}
