package com.evvetia.phenix.android.core.api.module

import android.content.Context
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.module.interceptors.AuthenticationInterceptor
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.FunctionalCatalogModule
import com.squareup.moshi.Moshi
import org.koin.core.scope.Scope

/**
 * Builds the authenticated Retrofit proxy of the API [T], with every dependency resolved from this
 * scope.
 */
inline fun <reified T> Scope.provideAuthenticateRetrofit(): T =
    RetrofitUtil.provideAuthenticateRetrofit(
        get<Context>(),
        get<Moshi>(),
        get<ConfigurationProvider>(),
        get<FunctionalCatalogModule>(),
        get<AuthenticationInterceptor>(),
        get<ResourceProvider>(),
        get<TechnicalLogger>()
    )
