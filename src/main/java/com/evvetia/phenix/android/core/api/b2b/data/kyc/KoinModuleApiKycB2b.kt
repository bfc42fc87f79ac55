/*
 * Builds one Koin module from KycApiBindings once and returns that same list on every call.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc

import org.koin.dsl.module

object KoinModuleApiKycB2b {
    private val modules = listOf(
        module(moduleDeclaration = KycApiBindings)
    )

    fun getModules() = modules
}
