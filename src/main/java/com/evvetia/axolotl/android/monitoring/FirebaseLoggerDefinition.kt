/*
 * Koin definition that builds a FirebaseInitLogger from the TechnicalLogger looked up by class in
 * the given scope; any injection parameters are ignored.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.report.firebase.FirebaseInitLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseLoggerDefinition : (Scope, ParametersHolder) -> FirebaseInitLogger {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FirebaseInitLogger =
        FirebaseInitLogger(scope.get(TechnicalLogger::class))
}
