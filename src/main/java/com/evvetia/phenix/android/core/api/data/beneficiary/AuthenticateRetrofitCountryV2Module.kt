/*
 * Supplies an OkHttpClient to Koin under a qualifier derived from the country v2 API interface.
 * Calling the instance with a Koin Module adds exactly one qualified singleton definition to that
 * module.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary

import com.evvetia.phenix.android.core.api.data.beneficiary.api.CountryControllerV2Api
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Registers [okHttpClient] as a singleton under the Retrofit qualifier of [CountryControllerV2Api].
 */
class AuthenticateRetrofitCountryV2Module(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // The definition lambda returns the constructor-held client, so every lookup by this
        // qualifier gets that same instance rather than a newly built one.
        module.single(
            qualifier = RetrofitUtil.getQualifier(CountryControllerV2Api::class.java),
        ) { okHttpClient }
    }
}
