/*
 * Registers seven controller API interfaces with Koin as singletons, each built through
 * provideAuthenticateRetrofit, so callers obtain them by injection.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.AccountControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.BeneficiaryControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.PdfControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.QualityCheckControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ReachabilityControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.TransferControllerApi
import com.evvetia.phenix.android.core.api.module.provideAuthenticateRetrofit
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * KOIN module for api.transfer-fedes-v2
 */
object KoinModuleApiTransfersFedesV2 {
    /**
     * Kept as a list holding one module so it can be combined with other module lists when Koin
     * starts; nothing here is created until that list is loaded.
     */
    val modules: List<Module> = listOf(
        module {
            // Each single builds its instance on first request and then hands out that same
            // instance; the interface type given to single is the key injection looks it up by.
            single<AccountControllerApi> { provideAuthenticateRetrofit<AccountControllerApi>() }
            single<BeneficiaryControllerApi> { provideAuthenticateRetrofit<BeneficiaryControllerApi>() }
            single<ParametersControllerApi> { provideAuthenticateRetrofit<ParametersControllerApi>() }
            single<PdfControllerApi> { provideAuthenticateRetrofit<PdfControllerApi>() }
            single<QualityCheckControllerApi> { provideAuthenticateRetrofit<QualityCheckControllerApi>() }
            single<ReachabilityControllerApi> { provideAuthenticateRetrofit<ReachabilityControllerApi>() }
            // A new controller needs one more line of this shape, with the type argument matching
            // the bound interface.
            single<TransferControllerApi> { provideAuthenticateRetrofit<TransferControllerApi>() }
        }
    )
}
