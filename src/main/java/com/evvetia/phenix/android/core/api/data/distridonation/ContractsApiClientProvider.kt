/*
 * Wraps an OkHttpClient that has already been built so that Koin can use it as a definition,
 * returning that same instance for every scope and parameter set.
 */
package com.evvetia.phenix.android.core.api.data.distridonation

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContractsApiClientProvider(
    private val okHttpClient: OkHttpClient
) : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient = okHttpClient
}
