/*
 * Koin factory that forwards to the FlagMapper bound under one report library qualifier, handing
 * it back typed as Any.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves the entry registered under the given report library.
internal class ReportCatalogOneLookup(lib: KoinModuleMonitoring.Report.ReportLib): (Scope, ParametersHolder) -> Any {
    /**
     * ReportLib is assignable to Qualifier, so the library value itself serves as the Koin lookup
     * key.
     */
    private val qualifier: Qualifier = lib
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return scope.get<FlagMapper>(qualifier = qualifier)
    }
}
