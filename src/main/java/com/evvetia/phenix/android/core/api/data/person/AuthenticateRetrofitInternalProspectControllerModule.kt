/*
 * Adds a singleton OkHttpClient to a Koin Module, keyed by the InternalProspectControllerApi
 * qualifier and served by the matching Definition class.
 */
package com.evvetia.phenix.android.core.api.data.person

import com.evvetia.phenix.android.core.api.data.person.api.InternalProspectControllerApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

// Registers the given OkHttpClient under the qualifier of the API class.
internal class AuthenticateRetrofitInternalProspectControllerModule(
    private val okHttpClient: OkHttpClient
) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        // Lookups must use the same RetrofitUtil.getQualifier result for this API class, or they
        // will not find this client.
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(InternalProspectControllerApi::class.java),
            definition = AuthenticateRetrofitInternalProspectControllerDefinition(
                okHttpClient = okHttpClient
            )
        )
    }
}
