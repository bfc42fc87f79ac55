/*
 * Exposes this feature's Koin modules as a list built from its one declaration function.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary

import org.koin.dsl.module

object CreateCreditBeneficiaryModule {
    val modules = listOf(
            module(moduleDeclaration = CreateCreditBeneficiaryModuleDefinition)
    )
}
