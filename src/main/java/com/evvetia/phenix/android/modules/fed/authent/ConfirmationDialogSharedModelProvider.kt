/*
 * Hands back whatever ConfirmationDialogSharedModel the scope resolves instead of building one, so
 * callers share a single instance only when that type is defined as single or scoped.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfirmationDialogSharedModelProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return scope.get<ConfirmationDialogSharedModel>()
    }
}
