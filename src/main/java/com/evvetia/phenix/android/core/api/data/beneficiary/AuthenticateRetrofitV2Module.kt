/*
 * Invoking this function with a Koin Module binds the supplied OkHttpClient as a singleton under
 * the Retrofit qualifier computed for the beneficiary v2 API interface.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary

import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2Api
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Registers [okHttpClient] as a singleton under the Retrofit qualifier of [BeneficiaryControllerV2Api].
 */
class AuthenticateRetrofitV2Module(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // No client is created here. The lambda hands back the instance passed to the constructor,
        // shared by every resolution of this qualifier.
        module.single(
            qualifier = RetrofitUtil.getQualifier(BeneficiaryControllerV2Api::class.java),
        ) { okHttpClient }
    }
}
