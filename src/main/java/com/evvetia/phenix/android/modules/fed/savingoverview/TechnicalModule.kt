package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import org.koin.core.module.Module

internal object TechnicalModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // One coordinator is shared by the overview and detail view models.
            single(definition = SavingOverviewCoordinatorFactory)

            // The module entry is the catalogue's way into this feature.
            single<CatalogModule>(definition = ModuleEntryFactory)
        }
    }
}
