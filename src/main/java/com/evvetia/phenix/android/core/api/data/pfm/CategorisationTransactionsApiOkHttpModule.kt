/*
 * Binds a caller-supplied OkHttpClient in a Koin module as a singleton under the
 * CategorisationTransactionsApi qualifier from RetrofitUtil.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationTransactionsApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil

import okhttp3.OkHttpClient

import org.koin.core.module.Module

class CategorisationTransactionsApiOkHttpModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(getterScope: Module) {
        // The lambda returns the stored field, so each resolution gets the same client.
        getterScope.single(RetrofitUtil.getQualifier(CategorisationTransactionsApi::class.java)) { okHttpClient }
    }
}
