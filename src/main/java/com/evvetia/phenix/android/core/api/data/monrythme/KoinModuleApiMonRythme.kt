package com.evvetia.phenix.android.core.api.data.monrythme

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Object defining the list of koin module for specific definition.
 *
 * @property modules The list of koin module containing the list of definitions.
 */
object KoinModuleApiMonRythme {
    /**
     * Only one module, holding the definitions that MonRythmeApiDefinition declares.
     */
    val modules: List<Module> = listOf(
        module(moduleDeclaration = MonRythmeApiDefinition),
    )
}
