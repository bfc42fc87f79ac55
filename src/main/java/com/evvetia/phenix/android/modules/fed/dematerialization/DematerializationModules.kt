/*
 * Collects the feature's Koin modules into one list: those of the detail, state, overview and
 * common parts, followed by the module declared here.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization

import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.common.DematerializationCommonModules
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.DetailModule
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.OverviewModules
import com.evvetia.phenix.android.modules.fed.dematerialization.state.DematerializationStateModules
import org.koin.core.module.Module
import org.koin.dsl.module

internal object DematerializationModules {

    /**
     * Binds the repository, coordinator and module entry as singletons through their definition
     * objects, each under the interface or class given as the type argument.
     */
    private val ModuleDeclaration: Module.() -> Unit = {
        single<DematerializationRepository>(definition = DematerializationDataDefinition)
        single<DematerializationCoordinator>(definition = DematerializationCoordinatorDefinition)
        single<DematerializationModule>(definition = DematerializationModuleDefinition)
    }

    /**
     * The nested parentheses do not change the order, so the result equals a plain left-to-right
     * concatenation.
     */
    val modules: List<Module> = DetailModule.modules +
            (DematerializationStateModules.modules +
                    (OverviewModules.MODULES +
                            (DematerializationCommonModules.MODULES +
                                    listOf(module(moduleDeclaration = ModuleDeclaration)))))
}
