/*
 * Gives Koin a definition that ignores the scope and the parameters and returns a new
 * NoOpFlagSupplier on every call.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.consent.empty.NoOpFlagSupplier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyConsentDefinitionB : (Scope, ParametersHolder) -> NoOpFlagSupplier {
    override operator fun invoke(scope: Scope, it: ParametersHolder): NoOpFlagSupplier {
        return NoOpFlagSupplier()
    }
}
