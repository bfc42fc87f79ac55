/*
 * Builds the concrete ResetBiometryUseCaseImpl, filling its four constructor parameters with scope
 * lookups typed by each parameter; the passed ParametersHolder is ignored.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.impl.ResetBiometryUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationUseCaseDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        ResetBiometryUseCaseImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
