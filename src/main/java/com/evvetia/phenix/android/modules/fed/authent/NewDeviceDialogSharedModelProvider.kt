/*
 * Returns the NewDeviceDialogSharedModel the scope resolves, so callers of this provider share one
 * instance exactly when that type's definition is single or scoped.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice.NewDeviceDialogSharedModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewDeviceDialogSharedModelProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return scope.get<NewDeviceDialogSharedModel>()
    }
}
