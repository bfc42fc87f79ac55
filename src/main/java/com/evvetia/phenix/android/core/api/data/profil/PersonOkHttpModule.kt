/*
 * Binds a prebuilt OkHttpClient as a Koin single under the qualifier RetrofitUtil derives from
 * PersonControllerApi. ApiModuleDefinitions loads it once that api's client exists.
 */
package com.evvetia.phenix.android.core.api.data.profil

import com.evvetia.phenix.android.core.api.data.profil.api.PersonControllerApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Provide OkHttpClient single
 */
class PersonOkHttpModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<OkHttpClient>(RetrofitUtil.getQualifier(PersonControllerApi::class.java)) { okHttpClient }
    }
}
