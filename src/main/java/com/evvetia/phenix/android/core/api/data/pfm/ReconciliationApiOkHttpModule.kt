/*
 * Binds the injected OkHttpClient into a Koin module as a singleton qualified by ReconciliationApi
 * through RetrofitUtil.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import com.evvetia.phenix.android.core.api.data.pfm.api.ReconciliationApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil

import okhttp3.OkHttpClient

import org.koin.core.module.Module

class ReconciliationApiOkHttpModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(getterScope: Module) {
        // Each resolution with this qualifier returns that same stored client.
        getterScope.single(RetrofitUtil.getQualifier(ReconciliationApi::class.java)) { okHttpClient }
    }
}
