/*
 * Registers a caller-supplied OkHttpClient in a Koin module as a singleton bound to the SpaceApi
 * qualifier.
 */
package com.evvetia.phenix.android.core.api.data.security

import com.evvetia.phenix.android.core.api.data.security.api.SpaceApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class SpaceApiModule(
    private val okHttpClient: OkHttpClient
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(SpaceApi::class.java)
        ) {
            // The lambda returns the captured client, so every resolution yields it.
            okHttpClient
        }
    }
}
