/*
 * Declares the Koin definitions for DSP2: the entry and coordinator are singletons sharing one
 * router, while each fragment request builds a new fragment.
 */
package com.evvetia.phenix.android.modules.fed.dsp2

import com.evvetia.phenix.android.core.functionalcatalog.modules.ConsentPaymentModule
import com.evvetia.phenix.android.modules.fed.dsp2.consent.presentation.Dsp2ConsentFragment
import com.evvetia.phenix.android.modules.fed.dsp2.payment.presentation.Dsp2PaymentFragment
import org.koin.core.module.Module
import org.koin.dsl.module

val dsp2Module: List<Module> = listOf(module {

    // Exposed only through the ConsentPaymentModule interface; get() resolves the Dsp2Coordinator
    // single below.
    single<ConsentPaymentModule> { Dsp2ModuleEntry(get()) }
    single { Dsp2Coordinator(get(), get()) }
    factory { Dsp2ConsentFragment() }
    factory { Dsp2PaymentFragment() }
})
