/*
 * Registers five Domi API interfaces as Koin singletons in a single module, each built by its own
 * definition object.
 */
package com.evvetia.phenix.android.core.api.data.domi

import com.evvetia.phenix.android.core.api.data.domi.api.CompaniesApi
import com.evvetia.phenix.android.core.api.data.domi.api.ComptesApi
import com.evvetia.phenix.android.core.api.data.domi.api.ContractsApi
import com.evvetia.phenix.android.core.api.data.domi.api.PDFApi
import com.evvetia.phenix.android.core.api.data.domi.api.RIBApi
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiDomi {
    /**
     * Built once at object initialization, so every getModules call returns this same list.
     */
    private val modules = listOf(module {
        // Unqualified bindings allow one implementation per interface type.
        single<ComptesApi>(definition = ComptesApiFactory)
        single<RIBApi>(definition = RibApiFactory)
        single<PDFApi>(definition = PdfApiFactory)
        single<ContractsApi>(definition = ContractsApiProvider)
        single<CompaniesApi>(definition = CompaniesApiProvider)
    })

    fun getModules(): List<Module> = modules
}
