package com.evvetia.phenix.android.modules.fed.savingoverview

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory of [SavingOverviewCoordinator]
 */
val SavingOverviewCoordinatorFactory: Scope.(ParametersHolder) -> SavingOverviewCoordinator =
    {
        SavingOverviewCoordinator(
            this.get(),
            this.get(),
            this.get(),
            this.get(),
            this.get(),
            this.get()
        )
    }
