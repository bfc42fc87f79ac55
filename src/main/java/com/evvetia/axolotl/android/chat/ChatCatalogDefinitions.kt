/*
 * Registers the empty chat implementations as Koin singletons bound to the three catalog interface
 * types, each created by a stateless factory object.
 */
package com.evvetia.axolotl.android.chat

import com.evvetia.axolotl.android.common.technicalcatalog.BooleanAction
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogListener
import com.evvetia.axolotl.android.common.technicalcatalog.MapConsumer

class ChatCatalogDefinitions : Function1<org.koin.core.module.Module, Unit> {
    override fun invoke(module: org.koin.core.module.Module) {
        module.single<MapConsumer>(definition = DynamiteSingletonFactory)
        module.single<BooleanAction>(definition = EmptyChatFirstFactory)
        module.single<CatalogListener>(definition = EmptyChatSecondFactory)
    }

    companion object {
        /**
         * Ready-made instance that ChatModule passes to module() as its declaration, so callers
         * need not construct this class.
         */
        val instance: Function1<org.koin.core.module.Module, Unit> = ChatCatalogDefinitions()
    }
}
