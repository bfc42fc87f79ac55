/*
 * Packs the ceiling definitions into a single Koin module, with no eager creation at startup.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import org.koin.dsl.module

object TransferCeilingModule {

    val ceilingModules = listOf(
        module(createdAtStart = false, moduleDeclaration = TransferCeilingModuleDefinition)
    )
}
