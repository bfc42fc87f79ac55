/*
 * Creates a new NewDeviceDialogFragment through its no-argument constructor on every call, without
 * reading anything from the scope.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice.NewDeviceDialogFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewDeviceFragmentFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return NewDeviceDialogFragment()
    }
}
