/*
 * Declares the Koin module that supplies CypherApi as a lazily created singleton, with
 * construction delegated to CypherApiFactory.
 */
package com.evvetia.phenix.android.core.api.data.cypher

import com.evvetia.phenix.android.core.api.data.cypher.api.CypherApi
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiCypher {

    /**
     * createdAtStart = false delays building CypherApi until it is first requested.
     */
    val modules: List<Module> = listOf(
        /**
         * CypherApi
         */
        module(createdAtStart = false, CypherApiDefinition.instance)
    )

    /**
     * Module body written as a named function object; its shared instance is what module()
     * receives.
     */
    private class CypherApiDefinition : Function1<Module, Unit> {
        override fun invoke(it: Module) {
            it.apply {
                // Registers CypherApiFactory as the definition of the CypherApi single.
                single<CypherApi>(definition = CypherApiFactory.instance)
            }
        }

        companion object {
            val instance = CypherApiDefinition()
        }
    }
}
