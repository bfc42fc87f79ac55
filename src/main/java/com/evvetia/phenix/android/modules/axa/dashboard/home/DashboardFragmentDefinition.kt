/*
 * Koin definition that creates a new DashboardFragment for the module's fragment declaration to
 * instantiate.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home

import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardFragment
import org.koin.core.definition.Definition

val DashboardFragmentDefinition : Definition<DashboardFragment> = {
    DashboardFragment()
}
