/*
 * Adds a caller-supplied OkHttpClient to a Koin module as a singleton, under the qualifier for
 * RecuperationDesDocumentsKycApi. The provider returns the client captured at construction each
 * time it is resolved.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc

import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.RecuperationDesDocumentsKycApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Registers the given OkHttpClient as a singleton qualified for [RecuperationDesDocumentsKycApi].
 *
 * @property okHttpClient       Client to register
 */
class RecuperationDesDocumentsKycOkHttpModule(
    private val okHttpClient: OkHttpClient
) : (Module) -> Unit {
    /**
     * Must be applied to a module to take effect, since constructing the class registers nothing.
     */
    override fun invoke(module: Module) {
        // The qualifier is derived from the API class, so renaming or replacing that interface
        // changes which key this client sits under.
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(RecuperationDesDocumentsKycApi::class.java),
            definition = RecuperationDesDocumentsKycOkHttpProvider(okHttpClient = okHttpClient)
        )
    }
}
