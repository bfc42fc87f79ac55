/*
 * Adds a singleton OkHttpClient to a Koin Module, keyed by the ReferentialsAPIPublicV1Api
 * qualifier and served by the matching Definition class.
 */
package com.evvetia.phenix.android.core.api.data.person

import com.evvetia.phenix.android.core.api.data.person.api.ReferentialsAPIPublicV1Api
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

// Registers the given OkHttpClient under the qualifier of the API class.
internal class AuthenticateRetrofitReferentialsPublicV1Module(
    private val okHttpClient: OkHttpClient
) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        // Lookups must use the same RetrofitUtil.getQualifier result for this API class, or they
        // will not find this client.
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(ReferentialsAPIPublicV1Api::class.java),
            definition = AuthenticateRetrofitReferentialsPublicV1Definition(
                okHttpClient = okHttpClient
            )
        )
    }
}
