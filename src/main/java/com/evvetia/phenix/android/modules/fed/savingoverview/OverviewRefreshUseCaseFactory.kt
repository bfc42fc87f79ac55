/*
 * Koin factory that builds a GetSavingAccountsUseCase, fetching each of its three constructor
 * arguments from the scope by inferred type.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.usecase.GetSavingAccountsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OverviewRefreshUseCaseFactory: Scope.(ParametersHolder) -> GetSavingAccountsUseCase = {
    GetSavingAccountsUseCase(
        this.get(),
        this.get(),
        this.get()
    )
}
