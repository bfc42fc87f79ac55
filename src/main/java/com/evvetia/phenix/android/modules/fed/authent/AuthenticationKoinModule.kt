package com.evvetia.phenix.android.modules.fed.authent

import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin module used by authentication module use cases */
object AuthenticationKoinModule {

    /** provides this module reference */
    val modules: List<Module> = module {
    }.let { listOf(it) }
}
