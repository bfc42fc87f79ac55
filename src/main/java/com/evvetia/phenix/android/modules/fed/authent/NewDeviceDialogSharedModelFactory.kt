/*
 * Constructs a new NewDeviceDialogSharedModel from the scope's ResourceProvider and
 * AuthenticationFlowCoordinator on each call. NewDeviceDialogSharedModelProvider fetches this type
 * back from the scope rather than building it.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice.NewDeviceDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewDeviceDialogSharedModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return NewDeviceDialogSharedModel(
            scope.get<ResourceProvider>(),
            scope.get<AuthenticationFlowCoordinator>()
        )
    }
}
