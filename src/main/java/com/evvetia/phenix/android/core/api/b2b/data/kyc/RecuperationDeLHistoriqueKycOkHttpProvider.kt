package com.evvetia.phenix.android.core.api.b2b.data.kyc

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition that always returns the captured OkHttpClient.
 *
 * @property okHttpClient       Client to return
 */
class RecuperationDeLHistoriqueKycOkHttpProvider(
    private val okHttpClient: OkHttpClient
) : (Scope, ParametersHolder) -> OkHttpClient {

    /**
     * Ignores scope and parameters; every resolution gets the constructor's instance, never a new
     * client.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return okHttpClient
    }
}
