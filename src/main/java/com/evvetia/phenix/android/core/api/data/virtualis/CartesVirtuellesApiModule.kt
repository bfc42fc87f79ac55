/*
 * Adds the CartesVirtuellesApi HTTP client to a Koin module when invoked with that module, so it
 * can be passed wherever a Module-configuring lambda is expected. The qualifier comes from
 * RetrofitUtil.getQualifier, so any lookup must use that same qualifier to obtain this client.
 */
package com.evvetia.phenix.android.core.api.data.virtualis

import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesVirtuellesApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Registers the OkHttpClient as a singleton under the CartesVirtuellesApi qualifier.
class CartesVirtuellesApiModule(private val okHttpClient: OkHttpClient) : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val instance: OkHttpClient = okHttpClient
    // Wrapping the client in a definition object means Koin never builds a new client; each
    // resolution returns this exact constructor instance.
    val definition: Function2<Scope, ParametersHolder, OkHttpClient> =
        CartesVirtuellesOkHttpClientDefinition(instance)
    val qualifier = RetrofitUtil.getQualifier(CartesVirtuellesApi::class.java)
    module.single(qualifier, definition = definition)
  }
}
