/*
 * Koin definition that ignores its scope and parameters and returns the OkHttpClient given to its
 * constructor, the same instance on every call.
 */
package com.evvetia.phenix.android.core.api.data.document

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FolderServiceOkHttpClientProvider(private val okHttpClient: OkHttpClient) : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return okHttpClient
    }
}
