/*
 * Koin definition function that builds a new ANRLibKeyStore from the context held by AnrLib's
 * security context, ignoring both the scope and the parameters.
 */
package com.evvetia.axolotl.android.anrlib

import com.evvetia.anrlib.core.AnrLib
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ANRLibKeyStoreProvider : (Scope, ParametersHolder) -> ANRLibKeyStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ANRLibKeyStore {
        return ANRLibKeyStore(AnrLib.getSecurityContext().context)
    }
}
