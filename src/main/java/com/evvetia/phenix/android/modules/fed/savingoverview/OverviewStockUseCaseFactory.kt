/*
 * Koin factory that builds a GetStockOutgoingUrlUseCase from two dependencies resolved in the
 * scope, without using the lookup parameters.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.usecase.GetStockOutgoingUrlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OverviewStockUseCaseFactory: Scope.(ParametersHolder) -> GetStockOutgoingUrlUseCase = {
    GetStockOutgoingUrlUseCase(
        this.get(),
        this.get(),
    )
}
