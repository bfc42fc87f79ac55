/*
 * Koin definition that returns the client passed to its constructor, whatever scope or parameters
 * Koin supplies.
 */
package com.evvetia.phenix.android.core.api.data.virement

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DevisesOkHttpDefinition(private val okHttpClient: OkHttpClient) : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return okHttpClient
    }
}
