/*
 * Binds OidcApi and OidcApiNoAuth as Koin singletons when applied to a module.
 */
package com.evvetia.phenix.android.core.api.data.oidc

import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApi
import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import org.koin.core.module.Module

internal object OidcBeanDefinitions : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.run {
            // Each provider object is the definition, so Koin calls it to build the instance once
            // per singleton.
            single<OidcApi>(definition = OidcApiProvider)
            single<OidcApiNoAuth>(definition = OidcApiNoAuthProvider)
        }
    }

}
