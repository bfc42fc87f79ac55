/*
 * Adds a caller-provided OkHttpClient to a Koin module as a singleton under AuditApi's
 * RetrofitUtil qualifier.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import com.evvetia.phenix.android.core.api.data.pfm.api.AuditApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil

import okhttp3.OkHttpClient

import org.koin.core.module.Module

class AuditApiOkHttpModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(getterScope: Module) {
        // Resolving this qualifier always yields the same client instance.
        getterScope.single(RetrofitUtil.getQualifier(AuditApi::class.java)) { okHttpClient }
    }
}
