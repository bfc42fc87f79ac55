/*
 * Builds a NonFatalCrashReporter for Koin from the scope's unqualified TechnicalLogger binding and
 * ignores the parameters. Resolution fails if no unqualified TechnicalLogger is bound when it
 * runs.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.report.evtetra.NonFatalCrashReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EvtetraCatalogReporterDefinitionE : (Scope, ParametersHolder) -> NonFatalCrashReporter {
    override operator fun invoke(scope: Scope, it: ParametersHolder): NonFatalCrashReporter {
        return NonFatalCrashReporter(
            scope.get<TechnicalLogger>(),
        )
    }
}
