/*
 * Koin factory for SavingOverviewRepository; its three dependencies come from the enclosing scope,
 * so each type must already be registered there.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.overview.data.repositories.SavingOverviewRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val OverviewRepositoryFactory: Scope.(ParametersHolder) -> SavingOverviewRepository = {
    SavingOverviewRepository(
        this.get(),
        this.get(),
        this.get()
    )
}
