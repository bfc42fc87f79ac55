/*
 * Koin definition function that always yields the one OkHttpClient passed to its constructor.
 */
package com.evvetia.phenix.android.core.api.data.person

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AuthenticateRetrofitClientsPublicV1Definition(
    private val okHttpClient: OkHttpClient
) : Function2<Scope, ParametersHolder, OkHttpClient> {

    /**
     * Ignores scope and parameters, so each resolution returns that same instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return okHttpClient
    }
}
