/*
 * Declares the Koin definitions for the transfer coordinator, navigator and configuration, then
 * joins them with the transfer, ceiling and beneficiary module lists into allModules.
 */
package com.evvetia.phenix.android.modules.fed.transfer

import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.BeneficiaryKoinModules
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.TransferCeilingModule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.transferModules
import org.koin.core.module.Module
import org.koin.dsl.module

object TransferModules {

    val transferModule = module {
        // All seven constructor arguments are resolved by type, so each one needs a definition in
        // some loaded module.
        single {
            TransferCoordinator(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // Bound under the TransferModule interface, so lookups of that type return this navigator.
        single { TransferNavigator(get()) as TransferModule }
        // Needs a TransferModule.TransferProvider definition elsewhere.
        single { get<TransferModule.TransferProvider>().configuration }
    }

    private val beneficiaryModules = BeneficiaryKoinModules.modules
    private val ceilingModules = TransferCeilingModule.ceilingModules
    val allModules: List<Module> =
        transferModules + (ceilingModules + (beneficiaryModules + listOf(transferModule)))
}
