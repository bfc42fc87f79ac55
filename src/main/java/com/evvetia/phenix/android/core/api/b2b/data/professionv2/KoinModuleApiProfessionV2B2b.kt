package com.evvetia.phenix.android.core.api.b2b.data.professionv2

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Conteneur de déclaration KOIN associé aux apis professionv2
 */
object KoinModuleApiProfessionV2B2b {

    /**
     * Only one module here; the per-API client modules load when each API is first resolved.
     */
    val modules: List<Module> = listOf(
            module(moduleDeclaration = ApiServiceDefinitions)
    )
}
