/*
 * Builds a FirebaseScreenReporter for Koin and ignores the parameters. Its application and
 * technicalLogger are both resolved from the scope by the type of each constructor parameter.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.report.firebase.FirebaseScreenReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseAppReporterDefinitionH : (Scope, ParametersHolder) -> FirebaseScreenReporter {
    override operator fun invoke(scope: Scope, it: ParametersHolder): FirebaseScreenReporter {
        return FirebaseScreenReporter(
            application = scope.get(),
            technicalLogger = scope.get(),
        )
    }
}
