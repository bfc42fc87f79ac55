/*
 * Koin factory object that supplies a NoOpTrigger, typed as Any.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.report.empty.NoOpTrigger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SilentReportProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each call builds a fresh instance and ignores both scope and params.
        return NoOpTrigger()
    }
}
