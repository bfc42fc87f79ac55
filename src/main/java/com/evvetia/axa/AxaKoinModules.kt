package com.evvetia.axa

import com.evvetia.core.data.axa.AxaDataModules
import com.evvetia.core.data.axa.AxaKoinModule
import org.koin.core.module.Module
import org.koin.dsl.module

object AxaKoinModules {
    // List of modules
    val modules: List<Module>

    init {
        // Reads the data layer module list so that it is initialised first
        AxaDataModules.modules
        // A single Koin module built from the AxaKoinModule declaration.
        modules = listOf(
            module(moduleDeclaration = AxaKoinModule())
        ) + AxaDataModules.modules
    }
}
