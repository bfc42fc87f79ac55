/*
 * Builds one Koin module that binds the three beneficiary controller interfaces and the country v2
 * controller interface as singletons, each taking its definition lambda from a provider object's
 * instance property.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary

import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV1Api
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2Api
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2SecuredApi
import com.evvetia.phenix.android.core.api.data.beneficiary.api.CountryControllerV2Api
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiBeneficiary {

    val modules: List<Module> = listOf(
        module {
            // Koin runs each definition lazily on first injection and then reuses the result. The
            // explicit type argument binds the interface type, whatever concrete type the
            // definition produces.
            single<BeneficiaryControllerV1Api>(definition = BeneficiaryControllerV1Provider.instance)
            single<BeneficiaryControllerV2Api>(definition = BeneficiaryControllerV2Provider.instance)
            single<BeneficiaryControllerV2SecuredApi>(definition = BeneficiaryControllerV2SecuredProvider.instance)
            single<CountryControllerV2Api>(definition = CountryV2Definition.instance)
        }
    )
}
