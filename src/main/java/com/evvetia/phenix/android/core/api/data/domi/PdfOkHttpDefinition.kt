package com.evvetia.phenix.android.core.api.data.domi

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Objet servant de DSL pour la définition d'un OkHttp client Domi (PDF).
 */
internal class PdfOkHttpDefinition(val okHttpClient: OkHttpClient) : (Scope, ParametersHolder) -> OkHttpClient {
    /**
     * Ignores scope and parameters: every resolution returns the client passed at construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return okHttpClient
    }
}
