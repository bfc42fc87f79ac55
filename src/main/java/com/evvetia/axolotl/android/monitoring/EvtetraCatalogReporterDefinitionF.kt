/*
 * Builds an EventReporter for Koin from the scope's unqualified TechnicalLogger binding and
 * ignores the parameters. Resolution fails if no unqualified TechnicalLogger is bound when it
 * runs.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.report.evtetra.EventReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EvtetraCatalogReporterDefinitionF : (Scope, ParametersHolder) -> EventReporter {
    override operator fun invoke(scope: Scope, it: ParametersHolder): EventReporter {
        return EventReporter(
            scope.get<TechnicalLogger>(),
        )
    }
}
