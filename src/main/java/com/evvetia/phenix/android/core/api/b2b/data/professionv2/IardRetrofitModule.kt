/*
 * Binds the given OkHttpClient as a Koin singleton under the qualifier RetrofitUtil computes for
 * IARDApi.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2

import com.evvetia.phenix.android.core.api.b2b.data.professionv2.api.IARDApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Création du module de configuration OkHttp iard
 */
class IardRetrofitModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(module: Module) {

        module.apply {

            // The qualifier comes from the IARDApi class, so resolving this client needs that same
            // class.
            val qualifier =
                    RetrofitUtil.getQualifier(IARDApi::class.java)

            // The qualifier separates this binding from the unqualified OkHttpClient.
            single<OkHttpClient>(qualifier, definition = IardOkHttpDefinition(okHttpClient))
        }
    }
}
