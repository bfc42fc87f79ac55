package com.evvetia.phenix.android.core.api.b2b.data.kyc

import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.RegimesMatrimoniauxApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Registers the given OkHttpClient as a singleton qualified for [RegimesMatrimoniauxApi].
 *
 * @property okHttpClient       Client to register
 */
class RegimesMatrimoniauxOkHttpModule(
    private val okHttpClient: OkHttpClient
) : (Module) -> Unit {
    /**
     * The qualifier keeps this client apart from other OkHttpClient singletons. Resolving it needs
     * the same RetrofitUtil.getQualifier call with RegimesMatrimoniauxApi's class.
     */
    override fun invoke(module: Module) {
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(RegimesMatrimoniauxApi::class.java),
            definition = RegimesMatrimoniauxOkHttpProvider(okHttpClient = okHttpClient)
        )
    }
}
