/*
 * Builds an MCodeDialogSharedModel from two scope lookups typed by its constructor parameters;
 * this is the type that MCodeDialogScopedDefinition fetches and casts.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MCodeDialogSharedModelDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        MCodeDialogSharedModel(
            scope.get(),
            scope.get(),
        )
    }
}
