/*
 * Koin definition that forwards to another MessageConsumer binding, chosen by the given ReportLib
 * used as a qualifier.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class QualifiedReportDefinition(reportLib: KoinModuleMonitoring.Report.ReportLib) : (Scope, ParametersHolder) -> MessageConsumer {
    /**
     * ReportLib must itself be a Qualifier for this assignment to compile; each instance fixes one
     * lookup target.
     */
    private val qualifier: Qualifier = reportLib

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MessageConsumer {
        return scope.get<MessageConsumer>(qualifier)
    }
}
