/*
 * Koin definition that builds an EmptyChatCatalog for the BooleanAction binding, using neither the
 * scope nor the parameters.
 */
package com.evvetia.axolotl.android.chat

import com.evvetia.axolotl.android.chat.empty.EmptyChatCatalog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyChatFirstFactory: Function2<Scope, ParametersHolder, EmptyChatCatalog> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmptyChatCatalog {
        return EmptyChatCatalog()
    }
}
