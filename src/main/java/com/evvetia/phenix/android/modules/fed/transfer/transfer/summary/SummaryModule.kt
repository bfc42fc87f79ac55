/*
 * Registers the summary screen's Koin bindings. The fragment and view model are factories, so each
 * request creates a fresh instance. The repository is a single shared instance bound to the
 * SummaryRepository interface.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary

import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.domain.SummaryRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object SummaryModule {
    /**
     * Exposed as a list so callers can load it with other Koin modules. It holds one module, built
     * from the definition below.
     */
    val modules = listOf(
            module(
                    moduleDeclaration = SummaryModuleDefinition
            )
    )

    private object SummaryModuleDefinition : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            with(module) {
                // Factory
                factory { SummaryFragmentDefinition(this, it) }
                factory { SummaryViewModelDefinition(this, it) }

                // Singleton
                single<SummaryRepository> { SummaryRepositoryDefinition(this, it) }
            }
        }
    }
}
