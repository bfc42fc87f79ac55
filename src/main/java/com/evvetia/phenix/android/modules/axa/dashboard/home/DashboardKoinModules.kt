package com.evvetia.phenix.android.modules.axa.dashboard.home

import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin modules of the dashboard home screen. */
object DashBoardKoinModules {
    val MODULES: List<Module> = listOf(module(moduleDeclaration = DashboardModuleDefinition))
}
