/*
 * Implements (Module) -> Unit so a Koin module can register this OkHttpClient under the
 * CategorisationBudgetApi qualifier.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationBudgetApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil

import okhttp3.OkHttpClient

import org.koin.core.module.Module

class CategorisationBudgetApiOkHttpModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(getterScope: Module) {
        // The definition returns the stored client, so every lookup shares one instance.
        getterScope.single(RetrofitUtil.getQualifier(CategorisationBudgetApi::class.java)) { okHttpClient }
    }
}
