/*
 * Koin module list that binds SsoDomiFrontApi as a single, built by SsoDomiFrontApiFactory from
 * the definition's scope and parameters.
 */
package com.evvetia.phenix.android.core.api.data.sso

import com.evvetia.phenix.android.core.api.data.sso.api.SsoDomiFrontApi
import org.koin.dsl.module

object KoinModuleApiSsoDomifront {
    val modules = listOf(
        module {
            single<SsoDomiFrontApi> { SsoDomiFrontApiFactory(this, it) }
        }
    )
}
