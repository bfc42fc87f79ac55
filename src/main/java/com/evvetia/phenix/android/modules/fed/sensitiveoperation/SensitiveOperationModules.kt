/*
 * Registers the factory as a single SensitiveApiClient, so all consumers of that interface share
 * one SensitiveOperation.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation

import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import org.koin.dsl.module

object SensitiveOperationModules {

    val modules = listOf(module {
        single<SensitiveApiClient>(definition = SensitiveOperationFactory)
    })
}
