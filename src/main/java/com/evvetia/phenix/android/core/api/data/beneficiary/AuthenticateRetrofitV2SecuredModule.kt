/*
 * Adds one qualified singleton to a given Koin Module, namely the supplied OkHttpClient, keyed by
 * the Retrofit qualifier of the secured beneficiary v2 API interface.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary

import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2SecuredApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Registers [okHttpClient] as a singleton under the Retrofit qualifier of [BeneficiaryControllerV2SecuredApi].
 */
class AuthenticateRetrofitV2SecuredModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Because the qualifier is specific to this interface, the client bound here does not
        // collide with the ones registered for the other beneficiary APIs.
        module.single(
            qualifier = RetrofitUtil.getQualifier(BeneficiaryControllerV2SecuredApi::class.java),
        ) { okHttpClient }
    }
}
