/*
 * Registers a caller-supplied OkHttpClient in a Koin module as a singleton bound to the
 * EnrollmentApi qualifier.
 */
package com.evvetia.phenix.android.core.api.data.security

import com.evvetia.phenix.android.core.api.data.security.api.EnrollmentApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class EnrollmentApiModule(
    private val okHttpClient: OkHttpClient
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // provideApi in SecurityApiModuleDefinitions fetches this API's Retrofit under this same
        // qualifier.
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(EnrollmentApi::class.java)
        ) {
            okHttpClient
        }
    }
}
