/*
 * A Koin factory that builds a CipherRepository from a cipherAction and a monitor, both taken from
 * the scope; being internal, it is visible only within its module.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import com.evvetia.phenix.android.modules.fed.navigation.data.CipherRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationDataDefinition : Function2<Scope, ParametersHolder, CipherRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): CipherRepository {
        // If either dependency is not registered, scope.get() throws and no repository is built.
        return CipherRepository(
            cipherAction = scope.get(),
            monitor = scope.get()
        )
    }
}
