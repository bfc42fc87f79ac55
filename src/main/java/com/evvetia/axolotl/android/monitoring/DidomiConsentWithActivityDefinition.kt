/*
 * Koin definition that builds a DidomiUiLauncher from the scope's ActivityHolder and
 * TechnicalLogger and ignores the parameters.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.consent.didomi.DidomiUiLauncher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal, so only this module can register it; MonitoringModules binds the result as the single
 * MapSink.
 */
internal object DidomiConsentWithActivityDefinition : (Scope, ParametersHolder) -> DidomiUiLauncher {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DidomiUiLauncher {
        val monitor: TechnicalLogger = scope.get()
        val activityHolder: ActivityHolder = scope.get()

        return DidomiUiLauncher(activityHolder, monitor)
    }
}
