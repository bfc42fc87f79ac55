/*
 * Binds a caller-supplied OkHttpClient into a Koin module under the qualifier RetrofitUtil derives
 * from AlertesDepensesApi.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import com.evvetia.phenix.android.core.api.data.pfm.api.AlertesDepensesApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil

import okhttp3.OkHttpClient

import org.koin.core.module.Module

class AlertesDepensesApiOkHttpModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(getterScope: Module) {
        // Koin caches the single, so every lookup with this qualifier yields the constructor's
        // client.
        getterScope.single(RetrofitUtil.getQualifier(AlertesDepensesApi::class.java)) { okHttpClient }
    }
}
