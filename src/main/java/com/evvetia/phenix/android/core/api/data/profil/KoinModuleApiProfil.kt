/*
 * Wraps ApiModuleDefinitions into one Koin module and exposes it as a list ready for loading.
 */
package com.evvetia.phenix.android.core.api.data.profil

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Dependency injection for this module
 */
object KoinModuleApiProfil {

    val modules: List<Module> = listOf(module(moduleDeclaration = ApiModuleDefinitions))
}
