/*
 * Adds the given OkHttpClient to a Koin module as a singleton qualified by the EneControllerApi
 * class.
 */
package com.evvetia.phenix.android.core.api.data.document

import com.evvetia.phenix.android.core.api.data.document.api.EneControllerApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class EneControllerRetrofitModule(private val okHttpClient: OkHttpClient) : Function1<Module, Unit> {

    /**
     * Only lookups with this same qualifier resolve this client, the instance passed in here.
     */
    override fun invoke(module: Module) {
        module.single<OkHttpClient>(qualifier = RetrofitUtil.getQualifier(EneControllerApi::class.java), definition = EneControllerOkHttpClientProvider(okHttpClient))
    }
}
