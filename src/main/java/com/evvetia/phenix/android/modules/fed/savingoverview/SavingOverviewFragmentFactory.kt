package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation.SavingOverviewFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory of [SavingOverviewFragment]
 */
val SavingOverviewFragmentFactory: Scope.(ParametersHolder) -> SavingOverviewFragment = {
    SavingOverviewFragment()
}
