/*
 * Koin factory that builds a ViewReporter, exposed as a MessageConsumer, around the
 * TechnicalLogger resolved from the scope.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.report.evtetra.ViewReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvtetraReportProvider : (Scope, ParametersHolder) -> MessageConsumer {
    override fun invoke(scope: Scope, params: ParametersHolder): MessageConsumer {
        // The logger is looked up without a qualifier, so an unqualified TechnicalLogger
        // definition must be reachable or scope.get throws.
        return ViewReporter(scope.get<TechnicalLogger>())
    }
}
