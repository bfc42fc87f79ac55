/*
 * Adds the given OkHttpClient to a Koin module as a singleton qualified by the
 * DigiposteSubscriptionControllerApi class.
 */
package com.evvetia.phenix.android.core.api.data.document

import com.evvetia.phenix.android.core.api.data.document.api.DigiposteSubscriptionControllerApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class DigiposteSubscriptionControllerRetrofitModule(private val okHttpClient: OkHttpClient) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        // Only lookups using this qualifier resolve this client; the provider wraps the
        // constructor's client, so every such lookup gets that same instance rather than a newly
        // built one.
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(DigiposteSubscriptionControllerApi::class.java),
            definition = DigiposteSubscriptionControllerOkHttpClientProvider(
                okHttpClient
            )
        )
    }
}
