/*
 * Gives Koin a definition that ignores the scope and the parameters and returns a new NoOpMapSink
 * on every call.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.consent.empty.NoOpMapSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyConsentDefinitionC : (Scope, ParametersHolder) -> NoOpMapSink {
    override operator fun invoke(scope: Scope, it: ParametersHolder): NoOpMapSink {
        return NoOpMapSink()
    }
}
