/*
 * Builds the iAdvize status monitor behind the BooleanAction binding from a monitor and a status
 * holder resolved from the scope.
 */
package com.evvetia.axolotl.android.chat

import com.evvetia.axolotl.android.chat.iadvize.IadvizeStatusMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IadvizeSessionFactory : Function2<Scope, ParametersHolder, IadvizeStatusMonitor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IadvizeStatusMonitor {
        // Any missing definition for either argument makes this call throw.
        return IadvizeStatusMonitor(
            monitor = scope.get(),
            statusHolder = scope.get()
        )
    }
}
