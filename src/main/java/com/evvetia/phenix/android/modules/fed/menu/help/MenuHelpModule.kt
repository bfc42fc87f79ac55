/*
 * Wraps the help menu's Koin declarations in a list ready for loading.
 */
package com.evvetia.phenix.android.modules.fed.menu.help

import org.koin.core.module.Module
import org.koin.dsl.module

object MenuHelpModule {

    val modules: List<Module> = listOf(
        module(moduleDeclaration = MenuHelpModuleConfig)
    )
}
