/*
 * Adds the prebuilt contracts OkHttpClient to a Koin module as a single, under the qualifier that
 * RetrofitUtil derives from ContractsControllerApi, so that it does not clash with other
 * OkHttpClient definitions.
 */
package com.evvetia.phenix.android.core.api.data.distridonation

import com.evvetia.phenix.android.core.api.data.distridonation.api.ContractsControllerApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

internal class ContractsApiModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single<OkHttpClient>(
                qualifier = RetrofitUtil.getQualifier(ContractsControllerApi::class.java),
                createdAtStart = false,
                definition = ContractsApiClientProvider(okHttpClient)
            )
        }
    }
}
