package com.evvetia.phenix.android.modules.fed.savingoverview

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory of [SavingOverviewModuleEntry]
 */
val ModuleEntryFactory: Scope.(ParametersHolder) -> SavingOverviewModuleEntry = {
    SavingOverviewModuleEntry(
        this.get()
    )
}
