/*
 * Builds a FirebaseEventReporter for Koin and ignores the parameters. Its application and
 * technicalLogger are both resolved from the scope by the type of each constructor parameter.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.report.firebase.FirebaseEventReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseAppReporterDefinitionF : (Scope, ParametersHolder) -> FirebaseEventReporter {
    override operator fun invoke(scope: Scope, it: ParametersHolder): FirebaseEventReporter {
        return FirebaseEventReporter(
            application = scope.get(),
            technicalLogger = scope.get(),
        )
    }
}
