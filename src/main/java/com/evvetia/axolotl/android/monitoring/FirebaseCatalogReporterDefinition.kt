/*
 * Builds a FirebaseErrorLogReporter for Koin from the scope's unqualified TechnicalLogger binding
 * and ignores the parameters. Resolution fails if no unqualified TechnicalLogger is bound when
 * this definition runs.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.report.firebase.FirebaseErrorLogReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseCatalogReporterDefinition : (Scope, ParametersHolder) -> FirebaseErrorLogReporter {
    override operator fun invoke(scope: Scope, it: ParametersHolder): FirebaseErrorLogReporter {
        return FirebaseErrorLogReporter(
            scope.get<TechnicalLogger>(),
        )
    }
}
