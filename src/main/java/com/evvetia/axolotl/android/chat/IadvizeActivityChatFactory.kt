/*
 * Builds the iAdvize activity monitor behind the CatalogListener binding from three collaborators
 * resolved from the Koin scope.
 */
package com.evvetia.axolotl.android.chat

import com.evvetia.axolotl.android.chat.iadvize.IadvizeActivityMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IadvizeActivityChatFactory: Function2<Scope, ParametersHolder, IadvizeActivityMonitor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IadvizeActivityMonitor {
        // Each scope.get() infers its type from the constructor parameter and throws if Koin has
        // no matching definition.
        return IadvizeActivityMonitor(
            monitor = scope.get(),
            activityHolder = scope.get(),
            statusHolder = scope.get()
        )
    }
}
