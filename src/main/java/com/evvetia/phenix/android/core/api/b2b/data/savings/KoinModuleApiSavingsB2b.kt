/*
 * Wraps the savings B2B API definition in one Koin module list.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings

import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiSavingsB2b {

    val modules: List<Module> = listOf(module(moduleDeclaration = SavingsB2bApiDefinition))
}
