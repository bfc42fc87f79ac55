/*
 * Invoking this on a Koin Module binds the given OkHttpClient as a singleton qualified by
 * CategorisationGraphSur1AnApi.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationGraphSur1AnApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil

import okhttp3.OkHttpClient

import org.koin.core.module.Module

class CategorisationGraphSur1AnApiOkHttpModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(getterScope: Module) {
        // No client is created here; the lambda returns the one passed to the constructor.
        getterScope.single(RetrofitUtil.getQualifier(CategorisationGraphSur1AnApi::class.java)) { okHttpClient }
    }
}
