/*
 * Builds an EvtetraEnabledReporter for Koin from the scope's unqualified TechnicalLogger binding
 * and ignores the parameters. Resolution fails if no unqualified TechnicalLogger is bound when it
 * runs.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.report.evtetra.EvtetraEnabledReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EvtetraCatalogReporterDefinitionB : (Scope, ParametersHolder) -> EvtetraEnabledReporter {
    override operator fun invoke(scope: Scope, it: ParametersHolder): EvtetraEnabledReporter {
        return EvtetraEnabledReporter(
            scope.get<TechnicalLogger>(),
        )
    }
}
