/*
 * Creates a new CeilingRepository on every call, resolving all three of its constructor arguments
 * from the Koin scope it receives.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.data.CeilingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CeilingRepositoryFactory : (Scope, ParametersHolder) -> CeilingRepository {

    override fun invoke(scope: Scope, params: ParametersHolder): CeilingRepository {
        // Each get() infers the type it looks up from the constructor parameter in the same
        // position.
        return CeilingRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
