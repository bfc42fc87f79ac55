package com.evvetia.phenix.android.core.api.data.beneficiary

import com.evvetia.phenix.android.core.api.data.beneficiary.api.CountryControllerV2Api
import com.evvetia.phenix.android.core.api.module.provideAuthenticateRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds the authenticated CountryControllerV2Api from the current scope.
 */
class CountryV2Definition : (Scope, ParametersHolder) -> CountryControllerV2Api {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountryControllerV2Api =
        scope.provideAuthenticateRetrofit()

    companion object {
        /**
         * The definition holds no state, so every module can share it.
         */
        @JvmField
        val instance = CountryV2Definition()
    }
}
