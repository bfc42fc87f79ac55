/*
 * Koin factory that forwards to the LogSink bound under one report library qualifier, handing it
 * back typed as Any.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.LogSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves the entry registered under the given report library.
internal class ReportCatalogThreeLookup(lib: KoinModuleMonitoring.Report.ReportLib):(Scope, ParametersHolder) -> Any {
    /**
     * ReportLib is assignable to Qualifier, so the library value itself is the key; no LogSink
     * under it makes scope.get throw.
     */
    private val qualifier: Qualifier = lib
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return scope.get<LogSink>(qualifier = qualifier)
    }
}
