package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Singles in this module are built lazily on first lookup, not at startup.
 */
val modules: List<Module> = listOf(module(createdAtStart = false, CharacteristicsModuleConfig.instance))
