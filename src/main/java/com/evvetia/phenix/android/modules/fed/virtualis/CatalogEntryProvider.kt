/*
 * Koin lambda that looks up the FunctionalModule.CatalogModule binding and returns whatever its
 * entry() yields, typed as Any?.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CatalogEntryProvider : Scope.(ParametersHolder) -> Any? = {
        get<FunctionalModule.CatalogModule>().entry()
}
