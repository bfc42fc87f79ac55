/*
 * Koin factory that builds a GetExternalAccountUseCase from one scope-resolved dependency; the
 * lambda ignores its ParametersHolder argument.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.usecase.GetExternalAccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OverviewLoadUseCaseFactory: Scope.(ParametersHolder) -> GetExternalAccountUseCase = {
    GetExternalAccountUseCase(
        this.get()
    )
}
