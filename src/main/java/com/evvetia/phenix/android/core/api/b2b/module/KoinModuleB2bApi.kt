/*
 * Concatenates the Koin module lists of the savings, profession v2, KYC and OIDC B2B APIs, in that
 * order, into one list that callers can load together.
 */
package com.evvetia.phenix.android.core.api.b2b.module

import com.evvetia.phenix.android.core.api.b2b.data.kyc.KoinModuleApiKycB2b
import com.evvetia.phenix.android.core.api.b2b.data.oidc.KoinModuleApiOidc
import com.evvetia.phenix.android.core.api.b2b.data.professionv2.KoinModuleApiProfessionV2B2b
import com.evvetia.phenix.android.core.api.b2b.data.savings.KoinModuleApiSavingsB2b
import org.koin.core.module.Module

object KoinModuleB2bApi {

    /**
     * This list is built once, when the object is first accessed. The KYC modules come from a
     * function call rather than a property.
     */
    val modules: List<Module> =
        KoinModuleApiSavingsB2b.modules + KoinModuleApiProfessionV2B2b.modules + KoinModuleApiKycB2b.getModules() + KoinModuleApiOidc.modules
}
