/*
 * Registers seven cashback API interfaces in a Koin module, each as a single whose instance comes
 * from provideAuthenticateRetrofit. KoinModuleApiCashback passes this object as a module's
 * definition block, so invoke runs when that module is built.
 */
package com.evvetia.phenix.android.core.api.data.cashback

import com.evvetia.phenix.android.core.api.data.cashback.api.ApiV1QualitycheckApi
import com.evvetia.phenix.android.core.api.data.cashback.api.ConsentsApi
import com.evvetia.phenix.android.core.api.data.cashback.api.ContractApi
import com.evvetia.phenix.android.core.api.data.cashback.api.EligibilityApi
import com.evvetia.phenix.android.core.api.data.cashback.api.FeatureApi
import com.evvetia.phenix.android.core.api.data.cashback.api.ProvidersApi
import com.evvetia.phenix.android.core.api.data.cashback.api.RewardsApi
import com.evvetia.phenix.android.core.api.module.provideAuthenticateRetrofit
import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets the object fill the slot of a Module.() -> Unit lambda
 * in Koin's module builder.
 */
internal object ApiModuleDefinitions : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        with(module) {
            // Each single is built once, when first requested, then shared; a new API interface
            // needs one more line like this.
            single<ApiV1QualitycheckApi> { provideAuthenticateRetrofit() }

            single<ConsentsApi> { provideAuthenticateRetrofit() }

            single<ContractApi> { provideAuthenticateRetrofit() }

            single<EligibilityApi> { provideAuthenticateRetrofit() }

            single<FeatureApi> { provideAuthenticateRetrofit() }

            single<ProvidersApi> { provideAuthenticateRetrofit() }

            single<RewardsApi> { provideAuthenticateRetrofit() }
        }
    }
}
