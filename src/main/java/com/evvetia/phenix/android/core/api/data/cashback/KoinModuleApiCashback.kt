/*
 * Groups the cashback API definitions into one Koin module whose singles are created when first
 * requested, not at start.
 */
package com.evvetia.phenix.android.core.api.data.cashback

import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiCashback {

    val modules: List<Module> = listOf(
        module(createdAtStart = false, ApiModuleDefinitions)
    )
}
