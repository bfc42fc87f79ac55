/*
 * Adds a Koin module function that registers the given OkHttpClient as a singleton, keyed by the
 * qualifier RetrofitUtil returns for OidcApi.
 */
package com.evvetia.phenix.android.core.api.data.oidc

import com.evvetia.phenix.android.core.api.data.oidc.api.OidcApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

internal class OidcApiClientModule(val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.run {
            // The qualifier keeps this client apart from other OkHttpClient bindings of the same
            // type.
            single<OkHttpClient>(qualifier = RetrofitUtil.getQualifier(OidcApi::class.java)) {
                okHttpClient
            }
        }
    }

}
