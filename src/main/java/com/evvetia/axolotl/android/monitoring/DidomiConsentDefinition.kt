/*
 * Koin definition that produces a DidomiConsentConfigurationInitialize from only the
 * TechnicalLogger, resolved by class from the scope; MonitoringModules binds it as the single
 * MapReceiver.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.consent.didomi.DidomiConsentConfigurationInitialize
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DidomiConsentDefinition : (Scope, ParametersHolder) -> DidomiConsentConfigurationInitialize {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) =
        DidomiConsentConfigurationInitialize(scope.get(TechnicalLogger::class))
}
