/*
 * Declares eight Koin singletons, one per API interface, each keyed only by its type; five use
 * definition objects and three use provider function references.
 */
package com.evvetia.phenix.android.core.api.data.virement

import com.evvetia.phenix.android.core.api.data.virement.api.AccountsApiApi
import com.evvetia.phenix.android.core.api.data.virement.api.BeneficiariesApiApi
import com.evvetia.phenix.android.core.api.data.virement.api.ControlIbanBicApi
import com.evvetia.phenix.android.core.api.data.virement.api.DevisesApi
import com.evvetia.phenix.android.core.api.data.virement.api.ParametersApiApi
import com.evvetia.phenix.android.core.api.data.virement.api.PlafondsApi
import com.evvetia.phenix.android.core.api.data.virement.api.TransferApiApi
import com.evvetia.phenix.android.core.api.data.virement.api.TransferMAnagementApiApi
import org.koin.core.module.Module

class VirementModuleDefinition : (Module) -> Unit {

    companion object {
        /**
         * Shared instance passed as the module declaration by KoinModuleApiVirement; the class
         * keeps no state, so one instance serves every call.
         */
        val instance = VirementModuleDefinition()
    }

    // Registers one singleton per transfer API in the root scope.
    override fun invoke(module: Module) {
        // No qualifier is given, so each interface is resolved by type alone.
        module.single<AccountsApiApi>(definition = AccountsApiDefinition)
        module.single<BeneficiariesApiApi>(definition = BeneficiariesApiDefinition)
        module.single<ControlIbanBicApi>(definition = ControlIbanBicApiDefinition)
        module.single<DevisesApi>(definition = DevisesApiDefinition)
        module.single<ParametersApiApi>(definition = ParametersApiApiDefinition)
        // A reference to invoke fits Koin's definition type the same way the definition objects
        // above do.
        module.single<PlafondsApi>(definition = PlafondsApiProvider::invoke)
        module.single<TransferApiApi>(definition = TransferApiProvider::invoke)
        module.single<TransferMAnagementApiApi>(definition = TransferManagementApiProvider::invoke)
    }
}
