/*
 * Builds a UserReporter for Koin from the scope's unqualified TechnicalLogger binding and ignores
 * the parameters. Resolution fails if no unqualified logger is bound when it runs.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.report.evtetra.UserReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EvtetraCatalogReporterDefinitionG : (Scope, ParametersHolder) -> UserReporter {
    override operator fun invoke(scope: Scope, it: ParametersHolder): UserReporter {
        return UserReporter(
            scope.get<TechnicalLogger>(),
        )
    }
}
