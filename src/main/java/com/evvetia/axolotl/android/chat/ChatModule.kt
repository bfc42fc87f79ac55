package com.evvetia.axolotl.android.chat

import org.koin.core.module.Module
import org.koin.dsl.module

object ChatModule {
    /**
     * The only module this object exposes; it carries the empty-catalog bindings.
     */
    val chatModule: Module =
        module(moduleDeclaration = ChatCatalogDefinitions.instance)

    init {
        // The iAdvize module is built here but not exposed.
        module(moduleDeclaration = ChatIadvizeDefinitions)
    }
}
