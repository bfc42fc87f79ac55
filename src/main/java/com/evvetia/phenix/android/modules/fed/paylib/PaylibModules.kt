/*
 * Koin modules of the feature: a single PaylibModuleEntry bound as PaymentMobileModule, with its
 * router resolved through get(), plus a PaylibViewModel factory.
 */
package com.evvetia.phenix.android.modules.fed.paylib

import com.evvetia.phenix.android.core.functionalcatalog.modules.PaymentMobileModule
import com.evvetia.phenix.android.modules.fed.paylib.presentation.PaylibViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val paylibModules: List<Module> = listOf(module {
    single<PaymentMobileModule> { PaylibModuleEntry(get()) }
    viewModel { PaylibViewModel() }
})
