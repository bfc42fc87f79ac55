/*
 * Koin module exposing one singleton ExternalAccountApi, built by ExternalAccountApiProvider with
 * the caller's parameters.
 */
package com.evvetia.phenix.android.core.api.data.externalaccount

import org.koin.dsl.module

object KoinModuleApiExternalAccount {

    val modules = listOf(
        module {
            single { ExternalAccountApiProvider(this, it) }
        }
    )
}
