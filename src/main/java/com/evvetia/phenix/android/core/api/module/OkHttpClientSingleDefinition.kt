package com.evvetia.phenix.android.core.api.module

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ok http client single definition.
 * @param okHttpClient The [OkHttpClient] object to inject.
 */
class OkHttpClientSingleDefinition(val okHttpClient: OkHttpClient) : Function2<Scope, ParametersHolder, OkHttpClient> {

    /**
     * Every call returns the instance given at construction, so all consumers share one client and
     * its connection pool.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = okHttpClient
}
