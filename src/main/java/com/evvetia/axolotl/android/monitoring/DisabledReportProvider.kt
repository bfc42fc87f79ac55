/*
 * Koin factory object that supplies a NoOpValueListener, typed as Any.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.report.empty.NoOpValueListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DisabledReportProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // A new instance is built on every call; scope and params are not read.
        return NoOpValueListener()
    }
}
