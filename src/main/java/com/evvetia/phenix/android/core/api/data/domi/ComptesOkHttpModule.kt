package com.evvetia.phenix.android.core.api.data.domi

import com.evvetia.phenix.android.core.api.data.domi.api.ComptesApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Objet servant de DSL pour la définition d'un module OkHttp client Domi (Comptes)
 */
internal class ComptesOkHttpModule(val okHttpClient: OkHttpClient) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Qualified by ComptesApi through RetrofitUtil; a lookup for this client must build that
        // same qualifier.
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(ComptesApi::class.java),
            definition = ComptesOkHttpDefinition(okHttpClient)
        )
    }
}
