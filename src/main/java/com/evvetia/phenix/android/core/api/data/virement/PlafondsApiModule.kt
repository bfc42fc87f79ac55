/*
 * Adds the supplied OkHttpClient to a Koin module as a singleton under the qualifier RetrofitUtil
 * builds from PlafondsApi.
 */
package com.evvetia.phenix.android.core.api.data.virement

import com.evvetia.phenix.android.core.api.data.virement.api.PlafondsApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class PlafondsApiModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    // Registers the given client as a singleton under the API's Retrofit qualifier.
    override fun invoke(module: Module) {
        val plafondsQualifier = RetrofitUtil.getQualifier(PlafondsApi::class.java)

        // Because the definition returns an existing object, Koin's single adds no construction of
        // its own here.
        module.single<OkHttpClient>(plafondsQualifier, definition = PlafondsOkHttpDefinition(okHttpClient))
    }
}
