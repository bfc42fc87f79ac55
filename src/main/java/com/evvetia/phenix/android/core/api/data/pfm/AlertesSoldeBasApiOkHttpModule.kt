/*
 * Registers an OkHttpClient given at construction as a Koin singleton, keyed by the
 * AlertesSoldeBasApi qualifier.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import com.evvetia.phenix.android.core.api.data.pfm.api.AlertesSoldeBasApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil

import okhttp3.OkHttpClient

import org.koin.core.module.Module

class AlertesSoldeBasApiOkHttpModule(private val okHttpClient: OkHttpClient) : (Module) -> Unit {

    override fun invoke(getterScope: Module) {
        // The lambda only hands back the stored client, so no new client is built here.
        getterScope.single(RetrofitUtil.getQualifier(AlertesSoldeBasApi::class.java)) { okHttpClient }
    }
}
