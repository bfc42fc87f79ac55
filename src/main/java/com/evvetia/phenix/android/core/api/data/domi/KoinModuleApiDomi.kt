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
     * Built once when this object is first used, so every getModules call returns the same Module
     * instances.
     */
    private val modules = listOf(module {
        // Koin singles: each factory runs once per container, on first resolution.
        single<ComptesApi> { ComptesApiFactory().create() }
        single<RIBApi> { RibApiFactory().create() }
        single<PDFApi> { PdfApiFactory().create() }
        single<ContractsApi> { ContractsApiProvider.instance }
        single<CompaniesApi> { CompaniesApiProvider.instance }
    })

    fun getModules(): List<Module> = modules
}
