/*
 * Builds a FirebaseNonFatalReporter for Koin from the scope's unqualified TechnicalLogger binding
 * and ignores the parameters. Resolution fails if no unqualified TechnicalLogger is bound when
 * this definition runs.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.report.firebase.FirebaseNonFatalReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseCatalogReporterDefinitionD : (Scope, ParametersHolder) -> FirebaseNonFatalReporter {
    override operator fun invoke(scope: Scope, it: ParametersHolder): FirebaseNonFatalReporter {
        return FirebaseNonFatalReporter(
            scope.get<TechnicalLogger>(),
        )
    }
}
