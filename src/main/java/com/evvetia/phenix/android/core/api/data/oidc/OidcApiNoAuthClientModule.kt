/*
 * Adds a Koin module function that registers the given OkHttpClient as a singleton, keyed by the
 * qualifier RetrofitUtil returns for OidcApiNoAuth.
 */
package com.evvetia.phenix.android.core.api.data.oidc

import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApiNoAuth
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

internal class OidcApiNoAuthClientModule(val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.run {
            // Keying by OidcApiNoAuth lets this client sit beside the OidcApi-keyed client without
            // a clash.
            single<OkHttpClient>(qualifier = RetrofitUtil.getQualifier(OidcApiNoAuth::class.java)) {
                okHttpClient
            }
        }
    }

}
