/*
 * Koin definition that supplies an AnalyticsSink by looking up, in the requesting scope, the
 * instance registered under the ReportLib passed in.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink
import com.evvetia.axolotl.android.monitoring.KoinModuleMonitoring.Report
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class AnalyticsSinkResolver(lib: Report.ReportLib) : (Scope, ParametersHolder) -> AnalyticsSink {

    /**
     * The ReportLib value is itself a Qualifier, so it is stored as one and used as-is for the
     * scoped lookup.
     */
    private val qualifier: Qualifier = lib

    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsSink =
            scope.get(qualifier = qualifier)

}
