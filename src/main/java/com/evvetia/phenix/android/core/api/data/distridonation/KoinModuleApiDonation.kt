/*
 * Declares the Koin module list for the donation area, with one lazy single for each of the
 * contracts, donations and partners controller APIs. Each provider then runs at most once per Koin
 * context, the first time its interface is requested.
 */
package com.evvetia.phenix.android.core.api.data.distridonation

import com.evvetia.phenix.android.core.api.data.distridonation.api.ContractsControllerApi
import com.evvetia.phenix.android.core.api.data.distridonation.api.DonationsControllerApi
import com.evvetia.phenix.android.core.api.data.distridonation.api.PartnersControllerApi
import org.koin.core.module.Module
import org.koin.dsl.module

internal object KoinModuleApiDonation {
    /**
     * The list holds exactly one module, built from ApiBeanDefinitions.
     */
    val modules: List<Module> = listOf(module(moduleDeclaration = ApiBeanDefinitions))

    private object ApiBeanDefinitions : (Module) -> Unit {
        override fun invoke(module: Module) {
            with(module) {
                single<ContractsControllerApi>(definition = ContractsApiProvider)
                single<DonationsControllerApi>(definition = DonationsApiProvider)
                single<PartnersControllerApi>(definition = PartnersApiProvider)
            }
        }
    }
}
