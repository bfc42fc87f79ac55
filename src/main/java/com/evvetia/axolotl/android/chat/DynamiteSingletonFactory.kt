/*
 * Koin definition that builds an EmptyChatService, ignoring the scope and parameters; being
 * registered as single, it runs once per Koin application.
 */
package com.evvetia.axolotl.android.chat

import com.evvetia.axolotl.android.chat.empty.EmptyChatService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DynamiteSingletonFactory: Function2<Scope, ParametersHolder, EmptyChatService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmptyChatService {
        return EmptyChatService()
    }
}
