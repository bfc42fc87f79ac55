/*
 * Wraps the DistriSaving API definition in a single Koin module, exposed as a list to load.
 */
package com.evvetia.phenix.android.core.api.data.distrisaving

import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiDistriSaving {
    val modules: List<Module> = listOf(
        module(
            moduleDeclaration = DistriSavingApiDefinition.definitionInstance
        )
    )
}
