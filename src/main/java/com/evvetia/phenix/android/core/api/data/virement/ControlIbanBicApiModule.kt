/*
 * Binds the supplied OkHttpClient as a Koin singleton under the qualifier RetrofitUtil derives
 * from ControlIbanBicApi.
 */
package com.evvetia.phenix.android.core.api.data.virement

import com.evvetia.phenix.android.core.api.data.virement.api.ControlIbanBicApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class ControlIbanBicApiModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    // Registers the given client as a singleton under the API's Retrofit qualifier.
    override fun invoke(module: Module) {
        val ibanBicQualifier = RetrofitUtil.getQualifier(ControlIbanBicApi::class.java)

        // Without the qualifier this would be a plain OkHttpClient binding resolved by type alone.
        module.single<OkHttpClient>(ibanBicQualifier, definition = ControlIbanBicOkHttpDefinition(okHttpClient))
    }
}
