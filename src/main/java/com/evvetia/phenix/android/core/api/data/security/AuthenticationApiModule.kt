/*
 * Registers a caller-supplied OkHttpClient in a Koin module as a singleton bound to the
 * AuthenticationApi qualifier.
 */
package com.evvetia.phenix.android.core.api.data.security

import com.evvetia.phenix.android.core.api.data.security.api.AuthenticationApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class AuthenticationApiModule(
    private val okHttpClient: OkHttpClient
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(AuthenticationApi::class.java)
        ) {
            // The lambda returns the captured client, so every resolution yields the constructor's
            // instance.
            okHttpClient
        }
    }
}
