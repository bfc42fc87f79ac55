/*
 * Creates a FrameworkRepository for Koin, filling both constructor arguments by type from the
 * scope; resolution fails if either dependency is unregistered.
 */
package com.evvetia.axolotl.android.common

import com.evvetia.axolotl.android.common.implementations.FrameworkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FrameworkRepositoryDefinition : (Scope, ParametersHolder) -> FrameworkRepository {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FrameworkRepository {
        return FrameworkRepository(scope.get(), scope.get())
    }
}
