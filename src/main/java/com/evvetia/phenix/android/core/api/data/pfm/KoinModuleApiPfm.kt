/*
 * Declares the Koin definitions for the thirteen API interfaces imported here, each as a singleton
 * produced by provideAuthenticateRetrofit for its own type. The definitions carry no qualifier, so
 * each is resolved by interface type alone, and Koin builds each one on first request and then
 * reuses it. The OkHttpClient bindings made by the separate OkHttpModule classes use qualifiers
 * derived from these same interface classes. Those classes are not in this list and must be
 * applied to a Module elsewhere.
 */
package com.evvetia.phenix.android.core.api.data.pfm

import com.evvetia.phenix.android.core.api.data.pfm.api.AlertesDepensesApi
import com.evvetia.phenix.android.core.api.data.pfm.api.AlertesSoldeBasApi
import com.evvetia.phenix.android.core.api.data.pfm.api.AlertesSoldeHautApi
import com.evvetia.phenix.android.core.api.data.pfm.api.AlertesToutesApi
import com.evvetia.phenix.android.core.api.data.pfm.api.AuditApi
import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationBudgetApi
import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationCategoriesApi
import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationGraphSur1AnApi
import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationHashtagsApi
import com.evvetia.phenix.android.core.api.data.pfm.api.CategorisationTransactionsApi
import com.evvetia.phenix.android.core.api.data.pfm.api.InfosSoldeApi
import com.evvetia.phenix.android.core.api.data.pfm.api.PFMFeatureFlippingApi
import com.evvetia.phenix.android.core.api.data.pfm.api.ReconciliationApi
import com.evvetia.phenix.android.core.api.module.provideAuthenticateRetrofit

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds the module list as a single shared value, so every reader gets the same Module instances.
 */
object KoinModuleApiPfm {

    /**
     * A list with one module. A new interface needs its own single entry here, because nothing in
     * this file registers types automatically.
     */
    val modules: List<Module> = listOf(

        module {

            //region AlertesDepensesApi
            single { provideAuthenticateRetrofit<AlertesDepensesApi>() }
            //endregion

            //region AlertesSoldeBasApi
            single { provideAuthenticateRetrofit<AlertesSoldeBasApi>() }
            //endregion

            //region AlertesSoldeHautApi
            single { provideAuthenticateRetrofit<AlertesSoldeHautApi>() }
            //endregion

            //region AlertesToutesApi
            single { provideAuthenticateRetrofit<AlertesToutesApi>() }
            //endregion

            //region AuditApi
            single { provideAuthenticateRetrofit<AuditApi>() }
            //endregion

            //region CategorisationBudgetApi
            single { provideAuthenticateRetrofit<CategorisationBudgetApi>() }
            //endregion

            //region CategorisationCategoriesApi
            single { provideAuthenticateRetrofit<CategorisationCategoriesApi>() }
            //endregion

            //region CategorisationGraphSur1AnApi
            single { provideAuthenticateRetrofit<CategorisationGraphSur1AnApi>() }
            //endregion

            //region CategorisationHashtagsApi
            single { provideAuthenticateRetrofit<CategorisationHashtagsApi>() }
            //endregion

            //region CategorisationTransactionsApi
            single { provideAuthenticateRetrofit<CategorisationTransactionsApi>() }
            //endregion

            //region InfosSoldeApi
            single { provideAuthenticateRetrofit<InfosSoldeApi>() }
            //endregion

            //region PFMFeatureFlippingApi
            single { provideAuthenticateRetrofit<PFMFeatureFlippingApi>() }
            //endregion

            //region ReconciliationApi
            single { provideAuthenticateRetrofit<ReconciliationApi>() }
            //endregion
        }
    )
}
