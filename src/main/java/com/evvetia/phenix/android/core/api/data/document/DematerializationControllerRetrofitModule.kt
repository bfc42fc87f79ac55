/*
 * Adds the given OkHttpClient to a Koin module as a singleton qualified by the
 * DematerializationControllerApi class.
 */
package com.evvetia.phenix.android.core.api.data.document

import com.evvetia.phenix.android.core.api.data.document.api.DematerializationControllerApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class DematerializationControllerRetrofitModule(private val okHttpClient: OkHttpClient) : Function1<Module, Unit> {

    /**
     * Only lookups that use this same qualifier resolve this client; an unqualified OkHttpClient
     * lookup does not reach this definition.
     */
    override fun invoke(module: Module) {
        module.single<OkHttpClient>(qualifier = RetrofitUtil.getQualifier(DematerializationControllerApi::class.java), definition = DematerializationControllerOkHttpClientProvider(okHttpClient))
    }
}
