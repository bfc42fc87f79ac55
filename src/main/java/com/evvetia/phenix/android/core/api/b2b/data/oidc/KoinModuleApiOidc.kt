/*
 * Registers OidcApi as a Koin singleton whose instance is built by OidcApiProvider.
 */
package com.evvetia.phenix.android.core.api.b2b.data.oidc

import com.evvetia.phenix.android.core.api.b2b.data.oidc.api.OidcApi
import org.koin.dsl.module

object KoinModuleApiOidc {

    val modules = listOf(
        module {
            single<OidcApi> { OidcApiProvider(this, it) }
        }
    )
}
