/*
 * Builds a fresh IadvizeChatState with no dependencies; the scope and parameters are not used.
 */
package com.evvetia.axolotl.android.chat

import com.evvetia.axolotl.android.chat.iadvize.IadvizeChatState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IadvizeConfigFactory: Function2<Scope, ParametersHolder, IadvizeChatState> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IadvizeChatState {
        return IadvizeChatState()
    }
}
