/*
 * Has the same two dependencies as NewDeviceDialogSharedModelFactory.
 * ConfirmationDialogSharedModelProvider fetches this model type from the scope rather than
 * constructing it, so whether the dialog and its host share one instance depends on how the type
 * is registered.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call constructs a new ConfirmationDialogSharedModel from the scope's ResourceProvider and
 * AuthenticationFlowCoordinator.
 */
object ConfirmationDialogSharedModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // ResourceProvider is resolved before AuthenticationFlowCoordinator, and Koin throws if
        // either is missing.
        return ConfirmationDialogSharedModel(
            scope.get<ResourceProvider>(),
            scope.get<AuthenticationFlowCoordinator>()
        )
    }
}
