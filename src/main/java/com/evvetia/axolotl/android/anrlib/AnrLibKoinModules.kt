package com.evvetia.axolotl.android.anrlib

import org.koin.dsl.module

/**
 * This Koin module contributes to the application graph Anrlib SDK Api dependencies.
 */
object AnrLibKoinModules {
    /**
     * Koain module with all anrlib dependencies declaration.
     */
    val modules = listOf(
        module(moduleDeclaration = AnrLibKoinModuleDefinition)
    )
}
