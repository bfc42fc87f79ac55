/*
 * Adds the given OkHttpClient to a Koin module as a singleton qualified by the
 * VaultControllerV2Api class.
 */
package com.evvetia.phenix.android.core.api.data.document

import com.evvetia.phenix.android.core.api.data.document.api.VaultControllerV2Api
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class VaultControllerV2RetrofitModule(private val okHttpClient: OkHttpClient) : Function1<Module, Unit> {

    /**
     * Only lookups using this same qualifier resolve this client, which the provider returns as
     * the very instance passed in.
     */
    override fun invoke(module: Module) {
        module.single<OkHttpClient>(qualifier = RetrofitUtil.getQualifier(VaultControllerV2Api::class.java), definition = VaultControllerV2OkHttpClientProvider(okHttpClient))
    }
}
