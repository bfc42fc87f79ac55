/*
 * Assembles the Koin modules that provide badge, role, parameter and menu sources, each declared
 * as a singleton whose construction is handed to a factory object. Each module definition is a
 * function object passed to module(), and init runs once, on first access to CommonModules,
 * exposing only the parameters-and-menu and badge modules.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.badge.domain.BadgeDataSource
import com.evvetia.core.data.common.badge.domain.BadgeListSource
import com.evvetia.core.data.common.badge.domain.BadgeRefreshSource
import com.evvetia.core.data.common.menu.ConsentMenuSource
import com.evvetia.core.data.common.menu.MainMenuSource
import com.evvetia.core.data.common.menu.SecondaryMenuSource
import com.evvetia.core.data.common.parameters.ParametersCoordinator
import com.evvetia.core.data.common.parameters.domain.ParametersRepository
import com.evvetia.phenix.android.core.functionalcatalog.roles
import org.koin.core.module.Module
import org.koin.dsl.module

object CommonModules {

    /**
     * Set once by init; declaring these modules builds no instances, because each single here is
     * created only when its type is first requested.
     */
    val modules: List<Module>

    init {
        val parametersAndMenuModule = module(moduleDeclaration = ParametersAndMenuModuleDefinition)
        // Built but not part of the exposed list.
        module(moduleDeclaration = FunctionalCatalogModuleDefinition)
        modules = listOf(
            parametersAndMenuModule,
            module(moduleDeclaration = BadgeModuleDefinition),
        )
    }

    object BadgeModuleDefinition : (Module) -> @ParameterName("module") Unit {
        override fun invoke(module: Module) {
            // Inside single, this is the resolving Scope and it is the ParametersHolder, which is
            // why every factory takes both.
            module.single<BadgeDataSource> { BadgeRepositoryFactory.invoke(this, it) }
            module.single<BadgeListSource> { BadgeUseCaseFactory.invoke(this, it) }
            module.single<BadgeRefreshSource> { BadgeUseCaseTwoFactory.invoke(this, it) }
        }
    }

    object ParametersAndMenuModuleDefinition : (Module) -> @ParameterName("module") Unit {
        override fun invoke(module: Module) {
            // RoleProvider is bound under roles here, while FunctionalCatalogModuleDefinition
            // binds CoreFlowFactory to the same type.
            module.single<roles> { ClientsRepositoryFactory.invoke(this, it) }
            module.single<ParametersCoordinator> { ParametersRepositoryFactory.invoke(this, it) }
            module.single<ParametersRepository> { ParametersDataFactory.invoke(this, it) }

            module.single<SecondaryMenuSource> { MenuRepositoryFactory.invoke(this, it) }
            module.single<ConsentMenuSource> { MenuRepositoryTwoFactory.invoke(this, it) }
            module.single<MainMenuSource> { MenuRepositoryThreeFactory.invoke(this, it) }
        }
    }

    object FunctionalCatalogModuleDefinition : (Module) -> @ParameterName("module") Unit {
        override fun invoke(module: Module) {
            module.single<roles> { CoreDataFactory.invoke(this, it) }
        }
    }
}
