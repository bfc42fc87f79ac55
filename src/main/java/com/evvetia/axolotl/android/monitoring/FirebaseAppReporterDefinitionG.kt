/*
 * Builds a FirebaseUserReporter for Koin and ignores the parameters. Its application and
 * technicalLogger are both resolved from the scope by the type of each constructor parameter.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.report.firebase.FirebaseUserReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseAppReporterDefinitionG : (Scope, ParametersHolder) -> FirebaseUserReporter {
    override operator fun invoke(scope: Scope, it: ParametersHolder): FirebaseUserReporter {
        return FirebaseUserReporter(
            application = scope.get(),
            technicalLogger = scope.get(),
        )
    }
}
