/*
 * Gives Koin a definition that ignores the scope and the parameters and returns a new
 * NoOpMapConsumer on every call.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.consent.empty.NoOpMapConsumer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyConsentDefinitionA : (Scope, ParametersHolder) -> NoOpMapConsumer {
    override operator fun invoke(scope: Scope, it: ParametersHolder): NoOpMapConsumer {
        return NoOpMapConsumer()
    }
}
