package com.evvetia.phenix.android.modules.fed.dematerialization.overview

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fragment injection factory for [DematerializationOverviewFragment]
 */
val OverviewFragmentFactory: Scope.(ParametersHolder) -> DematerializationOverviewFragment = {
    DematerializationOverviewFragment()
}
