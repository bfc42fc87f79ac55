/*
 * Koin definition that builds an EmptyChatCatalogProvider for the CatalogListener binding; no
 * dependencies or parameters are read.
 */
package com.evvetia.axolotl.android.chat

import com.evvetia.axolotl.android.chat.empty.EmptyChatCatalogProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyChatSecondFactory: Function2<Scope, ParametersHolder, EmptyChatCatalogProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmptyChatCatalogProvider {
        return EmptyChatCatalogProvider()
    }
}
