/*
 * Adds to a Koin module a singleton OkHttpClient bound under the qualifier RetrofitUtil computes
 * for WealthApi.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2

import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.WealthApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Création du module de configuration OkHttp wealth
 */
class WealthRetrofitModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(module: Module) {

        module.apply {

            // Lookups for this client must use this same WealthApi qualifier.
            val qualifier =
                    RetrofitUtil.getQualifier(WealthApi::class.java)

            // The qualifier keeps this binding apart from any unqualified OkHttpClient.
            single<OkHttpClient>(qualifier, definition = WealthOkHttpDefinition(okHttpClient))
        }
    }
}
