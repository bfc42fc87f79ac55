/*
 * Registers the given OkHttpClient in a Koin module as a singleton keyed by the qualifier for
 * TransferMAnagementApiApi.
 */
package com.evvetia.phenix.android.core.api.data.virement

import com.evvetia.phenix.android.core.api.data.virement.api.TransferMAnagementApiApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class TransferManagementApiModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    // Registers the given client as a singleton under the API's Retrofit qualifier.
    override fun invoke(module: Module) {
        val transferManagementQualifier = RetrofitUtil.getQualifier(TransferMAnagementApiApi::class.java)

        // TransferManagementOkHttpDefinition returns the stored client, so this qualifier always
        // resolves to the instance passed to the constructor.
        module.single<OkHttpClient>(transferManagementQualifier, definition = TransferManagementOkHttpDefinition(okHttpClient))
    }
}
