/*
 * Adds the given OkHttpClient to a Koin module as a singleton qualified by the ControlServiceApi
 * class.
 */
package com.evvetia.phenix.android.core.api.data.document

import com.evvetia.phenix.android.core.api.data.document.api.ControlServiceApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class ControlServiceRetrofitModule(private val okHttpClient: OkHttpClient) : Function1<Module, Unit> {

    /**
     * Only lookups using this same qualifier resolve this client, which the provider returns as
     * the very instance passed in.
     */
    override fun invoke(module: Module) {
        module.single<OkHttpClient>(qualifier = RetrofitUtil.getQualifier(ControlServiceApi::class.java), definition = ControlServiceOkHttpClientProvider(okHttpClient))
    }
}
