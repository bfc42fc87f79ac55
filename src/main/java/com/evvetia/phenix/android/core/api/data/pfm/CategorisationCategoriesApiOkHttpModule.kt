/*
 * Registers the injected OkHttpClient as a Koin singleton keyed by the qualifier RetrofitUtil
 * builds from CategorisationCategoriesApi.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationCategoriesApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil

import okhttp3.OkHttpClient

import org.koin.core.module.Module

class CategorisationCategoriesApiOkHttpModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(getterScope: Module) {
        // Every resolution with this qualifier returns that same client.
        getterScope.single(RetrofitUtil.getQualifier(CategorisationCategoriesApi::class.java)) { okHttpClient }
    }
}
