/*
 * Collects the four tab modules into one list for loading into Koin.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import org.koin.core.module.Module
import org.koin.dsl.module

// Koin modules of the dashboard tabs: common, account, credit and insurance.
object DashboardTabsModules {
/**
 * With createdAtStart false, no single is built until its first get, and cross-module lookups such
 * as AmountRepository resolve only then, so the order of this list does not matter.
 */
val modules: List<Module> = listOf(
    module(
        createdAtStart = false,
        moduleDeclaration = CommonModule
    ),
    module(
        createdAtStart = false,
        moduleDeclaration = AccountModule
    ),
    module(
        createdAtStart = false,
        moduleDeclaration = CreditModule
    ),
    module(
        createdAtStart = false,
        moduleDeclaration = InsuranceModule
    )
)
}
