/*
 * Resolves ResourceProvider by looking up FrameworkRepository in the same Koin scope, so the
 * provider is whatever instance that repository's own definition yields.
 */
package com.evvetia.axolotl.android.common

import com.evvetia.axolotl.android.common.implementations.FrameworkRepository
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FrameworkRepositoryBindingDefinition : (Scope, ParametersHolder) -> ResourceProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResourceProvider {
        return scope.get<FrameworkRepository>()
    }
}
