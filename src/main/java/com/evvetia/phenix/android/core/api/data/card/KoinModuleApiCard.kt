package com.evvetia.phenix.android.core.api.data.card

import com.evvetia.phenix.android.core.api.data.card.api.CardsApi
import com.evvetia.phenix.android.core.api.data.card.api.DesignsApi
import com.evvetia.phenix.android.core.api.data.card.api.UtilsApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Only ApiBeanDefinitions is listed in modules. The Cards, Designs and Utils client modules below
 * are loaded at runtime by each API definition, not at startup.
 */
object KoinModuleApiCard {

    /**
     * Modules associated to the api level
     */
    val modules = listOf(
        module(moduleDeclaration = ApiBeanDefinitions())
    )

    /**
     * Single instance of each of the APIs
     */
    internal class ApiBeanDefinitions : Function1<Module, Unit> {
        // Each API is a Koin single, so its definition runs once per container, on first
        // resolution, and later lookups reuse that instance.
        override fun invoke(module: Module) {
            module.single(definition = CardsApiDefinition)
            module.single(definition = DesignsApiDefinition)
            module.single(definition = UtilsApiDefinition)
        }
    }

    /**
     * Definition of the OkHttpClient instance to use in a CardsApi
     *
     * @param okHttpClient the client to provide
     */
    internal class CardsOkHttpDefinition(private val okHttpClient: OkHttpClient) : Function2<Scope, ParametersHolder, OkHttpClient> {
        /**
         * Both arguments are ignored, so every resolution returns the client given to the
         * constructor.
         */
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = okHttpClient
    }

    /**
     * Registers the OkHttpClient instance under the qualifier of CardsApi
     */
    internal class CardsRetrofitModule(private val okHttpClient: OkHttpClient) : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // The qualifier is derived from the API class, so the three clients of the same type
            // are kept under separate keys.
            module.single(RetrofitUtil.getQualifier(CardsApi::class.java), definition = CardsOkHttpDefinition(okHttpClient))
        }
    }

    /**
     * Definition of the OkHttpClient instance to use in a DesignsApi
     *
     * @param okHttpClient the client to provide
     */
    internal class DesignsOkHttpDefinition(private val okHttpClient: OkHttpClient) : Function2<Scope, ParametersHolder, OkHttpClient> {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = okHttpClient
    }

    /**
     * Registers the OkHttpClient instance under the qualifier of DesignsApi
     */
    internal class DesignsRetrofitModule(private val okHttpClient: OkHttpClient) : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.single(RetrofitUtil.getQualifier(DesignsApi::class.java), definition = DesignsOkHttpDefinition(okHttpClient))
        }
    }

    /**
     * Definition of the OkHttpClient instance to use in a UtilsApi
     *
     * @param okHttpClient the client to provide
     */
    internal class UtilsOkHttpDefinition(private val okHttpClient: OkHttpClient) : Function2<Scope, ParametersHolder, OkHttpClient> {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = okHttpClient
    }

    /**
     * Registers the OkHttpClient instance under the qualifier of UtilsApi
     */
    internal class UtilsRetrofitModule(private val okHttpClient: OkHttpClient) : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.single(RetrofitUtil.getQualifier(UtilsApi::class.java), definition = UtilsOkHttpDefinition(okHttpClient))
        }
    }
}
