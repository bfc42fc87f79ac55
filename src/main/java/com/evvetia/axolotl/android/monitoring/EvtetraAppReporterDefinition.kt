package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.monitoring.report.evtetra.EvtetraInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EvtetraAppReporterDefinition : (Scope, ParametersHolder) -> EvtetraInitializer {
    override operator fun invoke(scope: Scope, it: ParametersHolder): EvtetraInitializer {
        // All three arguments come from the scope by their parameter types, so the provider must
        // also be bound before this runs.
        return EvtetraInitializer(
            application = scope.get(),
            monitor = scope.get(),
            provider = scope.get(),
        )
    }
}
