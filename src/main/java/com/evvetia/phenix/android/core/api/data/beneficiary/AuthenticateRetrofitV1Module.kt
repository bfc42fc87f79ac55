/*
 * Acts as a module-configuring function. Invoking it with a Koin Module registers the given
 * OkHttpClient as a singleton keyed by the beneficiary v1 API's Retrofit qualifier.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary

import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV1Api
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Registers [okHttpClient] as a singleton under the Retrofit qualifier of [BeneficiaryControllerV1Api].
 */
class AuthenticateRetrofitV1Module(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // The qualifier keeps this client apart from other OkHttpClient bindings in the graph, and
        // the lambda always yields the injected instance.
        module.single(
            qualifier = RetrofitUtil.getQualifier(BeneficiaryControllerV1Api::class.java),
        ) { okHttpClient }
    }
}
