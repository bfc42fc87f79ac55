/*
 * Uses the same forwarding pattern for ErrorConsumer: invoke returns the binding registered under
 * the ReportLib qualifier, so one definition can alias a named report library.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class QualifiedReportLibDefinition(reportLib: KoinModuleMonitoring.Report.ReportLib) : (Scope, ParametersHolder) -> ErrorConsumer {
    private val qualifier: Qualifier = reportLib

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = scope.get<ErrorConsumer>(qualifier)
}
