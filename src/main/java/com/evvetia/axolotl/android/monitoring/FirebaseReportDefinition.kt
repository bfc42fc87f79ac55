/*
 * Koin definition that resolves the Application and TechnicalLogger from the scope by their
 * declared types and passes both to a new FirebaseConsentToggle.
 */
package com.evvetia.axolotl.android.monitoring

import android.app.Application
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.report.firebase.FirebaseConsentToggle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseReportDefinition : (Scope, ParametersHolder) -> FirebaseConsentToggle {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FirebaseConsentToggle {
        // Each get throws Koin's usual resolution exception if that type is not declared in the
        // scope's graph.
        val application: Application = scope.get()
        val monitor: TechnicalLogger = scope.get()

        return FirebaseConsentToggle(application, monitor)
    }
}
