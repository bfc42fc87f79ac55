/*
 * Koin definition function that builds a DidomiConsentTrigger from the scope's ActivityHolder and
 * TechnicalLogger; the parameters holder is not read.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.consent.didomi.DidomiConsentTrigger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Bound in MonitoringModules as the single MapListener, so Koin calls invoke once and reuses the
 * result.
 */
object DidomiActivityConsentDefinition : (Scope, ParametersHolder) -> DidomiConsentTrigger {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DidomiConsentTrigger {
        val monitor: TechnicalLogger = scope.get()
        val activityHolder: ActivityHolder = scope.get()

        return DidomiConsentTrigger(activityHolder, monitor)
    }
}
