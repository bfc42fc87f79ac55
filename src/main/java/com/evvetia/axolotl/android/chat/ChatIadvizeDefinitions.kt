/*
 * Registers the iAdvize chat implementations as Koin singletons under the same three catalog
 * interfaces as the empty set, plus a chat state object bound to its concrete type.
 */
package com.evvetia.axolotl.android.chat

import com.evvetia.axolotl.android.chat.iadvize.IadvizeChatState
import com.evvetia.axolotl.android.common.technicalcatalog.BooleanAction
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogListener
import com.evvetia.axolotl.android.common.technicalcatalog.MapConsumer

object ChatIadvizeDefinitions : Function1<org.koin.core.module.Module, Unit> {
    override fun invoke(module: org.koin.core.module.Module) {
        module.single<IadvizeChatState>(definition = IadvizeConfigFactory)
        // The factories below resolve their dependencies from the scope only when each singleton
        // is first requested, so every type they ask for must be registered by then.
        module.single<MapConsumer>(definition = IadvizeChatServiceFactory)
        module.single<BooleanAction>(definition = IadvizeSessionFactory)
        module.single<CatalogListener>(definition = IadvizeActivityChatFactory)
    }
}
