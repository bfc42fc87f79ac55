/*
 * Adds a caller-supplied OkHttpClient to a Koin module as a singleton, under the qualifier for
 * RecuperationEtMiseAJourDesInfosKycApi. The same instance passed to the constructor is what every
 * lookup with that qualifier returns.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc

import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.RecuperationEtMiseAJourDesInfosKycApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Registers the given OkHttpClient as a singleton qualified for [RecuperationEtMiseAJourDesInfosKycApi].
 *
 * @property okHttpClient       Client to register
 */
class RecuperationEtMiseAJourDesInfosKycOkHttpModule(
    private val okHttpClient: OkHttpClient
) : (Module) -> Unit {
    /**
     * Adds one definition per call, so applying it twice to the same module declares the same
     * qualified key twice.
     */
    override fun invoke(module: Module) {
        // The qualifier ties this client to one API type and keeps it apart from unqualified
        // OkHttpClient lookups.
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(RecuperationEtMiseAJourDesInfosKycApi::class.java),
            definition = RecuperationEtMiseAJourDesInfosKycOkHttpProvider(okHttpClient = okHttpClient)
        )
    }
}
