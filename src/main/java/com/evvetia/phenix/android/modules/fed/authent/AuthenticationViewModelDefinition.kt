/*
 * Builds an AuthenticationFragmentViewModel from eleven scope lookups, one per constructor
 * parameter and each typed by its parameter; any change to that constructor's parameter count must
 * be matched by the number of get() calls here.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationViewModelDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        AuthenticationFragmentViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
