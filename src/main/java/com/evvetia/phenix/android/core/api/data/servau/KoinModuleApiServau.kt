/*
 * Registers the Servau api definitions as a single Koin module list.
 */
package com.evvetia.phenix.android.core.api.data.servau

import org.koin.core.module.Module
import org.koin.dsl.module

internal object KoinModuleApiServau {
    
    val modules: List<Module> = listOf(
        module(moduleDeclaration = ServauApiBeanDefinition)
    )
}
