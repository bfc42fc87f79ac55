/*
 * Koin definition that creates a DidomiNoticeVisibility with just the scope's TechnicalLogger.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.monitoring.consent.didomi.DidomiNoticeVisibility
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Bound in MonitoringModules as the single FlagSupplier; like the other definitions, it ignores
 * the parameters holder.
 */
internal object DidomiCoreConsentDefinition : (Scope, ParametersHolder) -> DidomiNoticeVisibility {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DidomiNoticeVisibility {
        val monitor: TechnicalLogger = scope.get()

        return DidomiNoticeVisibility(monitor)
    }
}
