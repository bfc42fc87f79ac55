/*
 * Adds a caller-supplied OkHttpClient to a Koin module as a singleton, under the qualifier for
 * RecuperationDeLHistoriqueKycDUnePersonneApi. Lookups of this API's client get the instance
 * captured here rather than any other registered OkHttpClient.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc

import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.RecuperationDeLHistoriqueKycDUnePersonneApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Registers the given OkHttpClient as a singleton qualified for [RecuperationDeLHistoriqueKycDUnePersonneApi].
 *
 * @property okHttpClient       Client to register
 */
class RecuperationDeLHistoriqueKycOkHttpModule(
    private val okHttpClient: OkHttpClient
) : (Module) -> Unit {
    /**
     * Adds only the qualified client definition and leaves the module otherwise unchanged.
     */
    override fun invoke(module: Module) {
        // Without this qualifier, this definition would use the same plain OkHttpClient key as the
        // other KYC client modules.
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(RecuperationDeLHistoriqueKycDUnePersonneApi::class.java),
            definition = RecuperationDeLHistoriqueKycOkHttpProvider(okHttpClient = okHttpClient)
        )
    }
}
