package com.evvetia.phenix.android.modules.fed.dematerialization.overview

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Local injection modules for DematerializationOverview
 */
object OverviewModules {

    /**
     * Local module definition
     */
    private val OverviewModuleDefinition: Module.() -> Unit = {
        factory(definition = OverviewFragmentFactory)
        factory(definition = OverviewViewModelFactory)
        factory(definition = StatementFragmentFactory)
        factory(definition = StatementViewModelFactory)
        factory(definition = ContractFragmentFactory)
        factory(definition = ContractViewModelFactory)
    }

    /**
     * List of local modules
     */
    val MODULES: List<Module> = listOf(module(moduleDeclaration = OverviewModuleDefinition))
}
