/*
 * Koin definition that creates DashboardFragmentViewModel for the module's viewModel declaration.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home

import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardFragmentViewModel
import org.koin.core.definition.Definition

/**
 * Each of the nine get() calls takes its type from the matching constructor parameter, so the
 * number of calls must match the constructor.
 */
val DashboardViewModelDefinition : Definition<DashboardFragmentViewModel> = {
    DashboardFragmentViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
