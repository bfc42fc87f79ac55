/*
 * Exposes a single Koin module whose definitions come from SecurityApiModuleDefinitions.
 */
package com.evvetia.phenix.android.core.api.data.security

import org.koin.dsl.module

object KoinModuleApiSecurity {

    val modules = listOf(
        module(moduleDeclaration = SecurityApiModuleDefinitions)
    )
}
