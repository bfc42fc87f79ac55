package com.evvetia.phenix.android.modules.fed.sensitiveoperation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that resolves every dependency from the scope by type; the lookup parameters are
 * ignored.
 */
object SensitiveOperationFactory: (Scope, ParametersHolder) -> SensitiveOperation {
    override fun invoke(scope: Scope, parameters: ParametersHolder) : SensitiveOperation = SensitiveOperation(
        featureRepository = scope.get(),
        enrollmentSource = scope.get(),
        technicalLogger = scope.get(),
        dispatcherService = scope.get(),
        httpExecutor = scope.get(),
        sensitiveOperationApi = scope.get(),
        context = scope.get(),
        moshi = scope.get(),
        resourceProvider = scope.get(),
        activityHolder = scope.get(),
        lifecycleObserver = scope.get()
    )
}
