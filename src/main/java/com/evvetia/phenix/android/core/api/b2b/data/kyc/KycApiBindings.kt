/*
 * Declares one singleton per KYC API interface in whatever Koin module it is applied to, five in
 * all, each built by its own definition object. None of them has a qualifier, so another
 * unqualified declaration of one of these API types in the same setup would clash with these.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc

import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.ControleDuStatutKycDUnePersonneApi
import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.RecuperationDeLHistoriqueKycDUnePersonneApi
import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.RecuperationDesDocumentsKycApi
import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.RecuperationEtMiseAJourDesInfosKycApi
import com.evvetia.phenix.android.core.api.b2b.data.kyc.api.RegimesMatrimoniauxApi
import org.koin.core.module.Module

/**
 * Registers each KYC API as a root-scope singleton.
 */
object KycApiBindings : (Module) -> Unit {
    /**
     * As singletons, each API is built on its first request and then reused, so the order of these
     * lines does not affect how they resolve.
     */
    override fun invoke(module: Module) {
        module.single<ControleDuStatutKycDUnePersonneApi>(definition = ControleDuStatutKycApiDefinition)
        module.single<RecuperationDeLHistoriqueKycDUnePersonneApi>(definition = RecuperationDeLHistoriqueKycApiDefinition)
        module.single<RecuperationDesDocumentsKycApi>(definition = RecuperationDesDocumentsKycApiProvider)
        module.single<RecuperationEtMiseAJourDesInfosKycApi>(definition = RecuperationEtMiseAJourDesInfosKycApiProvider)
        module.single<RegimesMatrimoniauxApi>(definition = RegimesMatrimoniauxApiProvider)
    }
}
