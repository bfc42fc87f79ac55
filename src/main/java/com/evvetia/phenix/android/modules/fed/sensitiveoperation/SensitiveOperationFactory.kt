/*
 * Builds a SensitiveOperation for Koin by resolving each of its eleven constructor dependencies
 * from the given scope. The parameters argument is never read, so values passed at resolution time
 * have no effect.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SensitiveOperationFactory: (Scope, ParametersHolder) -> SensitiveOperation {
    override fun invoke(scope: Scope, parameters: ParametersHolder) : SensitiveOperation = SensitiveOperation(
        authentication = scope.get(),
        security = scope.get(),
        monitor = scope.get(),
        dispatchers = scope.get(),
        apiRequest = scope.get(),
        sensitiveOperationApi = scope.get(),
        context = scope.get(),
        moshi = scope.get(),
        resourcesRepository = scope.get(),
        activityHolder = scope.get(),
        applicationLifecycleObserver = scope.get()
    )
}
