/*
 * Gives Koin a definition that ignores the scope and the parameters and returns a new
 * NoOpMapListener on every call.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.consent.empty.NoOpMapListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyConsentDefinitionD : (Scope, ParametersHolder) -> NoOpMapListener {
    override operator fun invoke(scope: Scope, it: ParametersHolder): NoOpMapListener {
        return NoOpMapListener()
    }
}
