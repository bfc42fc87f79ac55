/*
 * Exposes the Koin modules for the common menu: one module whose declaration registers
 * MenuFlagUseCase as a singleton built by MenuUseCaseDefinition.
 */
package com.evvetia.phenix.android.modules.fed.menu.common

import com.evvetia.phenix.android.modules.fed.menu.common.domain.usecases.MenuFlagUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object CommonMenuModules {

    val modules = listOf(module(moduleDeclaration = MenuModuleDefinition))

    /**
     * Registers the menu use case as a singleton.
     */
    private object MenuModuleDefinition : Function1<Module, Unit> {
        // The module itself is passed in, so this runs while Koin assembles the module.
        override fun invoke(module: Module) {
            module.single<MenuFlagUseCase>(definition = MenuUseCaseDefinition)
        }
    }
}
