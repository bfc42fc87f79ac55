/*
 * Exposes the feature's five Koin modules as one list for loading.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin modules of the saving overview feature. */
object SavingOverviewModules {
	/**
	 * Each declaration object is passed as the module body; createdAtStart false keeps every
	 * singleton lazy until first requested.
	 */
	val modules: List<Module> = listOf(
		module(createdAtStart = false, moduleDeclaration = TechnicalModule),
		module(createdAtStart = false, moduleDeclaration = OverviewModule),
		module(createdAtStart = false, moduleDeclaration = DetailModule),
		module(createdAtStart = false, moduleDeclaration = CommonDomainModule),
		module(createdAtStart = false, moduleDeclaration = StockModule)
	)
}
