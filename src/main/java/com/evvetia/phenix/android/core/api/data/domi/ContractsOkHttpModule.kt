package com.evvetia.phenix.android.core.api.data.domi

import com.evvetia.phenix.android.core.api.data.domi.api.ContractsApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Objet servant de DSL pour la définition d'un module OkHttp client Domi (Contracts)
 */
internal class ContractsOkHttpModule(val okHttpClient: OkHttpClient) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Qualified by ContractsApi through RetrofitUtil; a lookup for this client must build that
        // same qualifier.
        module.single<OkHttpClient>(
            qualifier = RetrofitUtil.getQualifier(ContractsApi::class.java),
            definition = ContractsOkHttpDefinition(okHttpClient)
        )
    }
}
