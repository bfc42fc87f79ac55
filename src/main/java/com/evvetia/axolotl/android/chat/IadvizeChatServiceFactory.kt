/*
 * Builds the iAdvize resource holder behind the MapConsumer binding, pulling its monitor, status
 * holder and resource repository from the scope.
 */
package com.evvetia.axolotl.android.chat

import com.evvetia.axolotl.android.chat.iadvize.IadvizeResourceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IadvizeChatServiceFactory : Function2<Scope, ParametersHolder, IadvizeResourceHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IadvizeResourceHolder {
        // Resolution happens here, at first request of the singleton, not when the module is
        // declared.
        return IadvizeResourceHolder(
            monitor = scope.get(),
            statusHolder = scope.get(),
            resourceRepository = scope.get()
        )
    }
}
