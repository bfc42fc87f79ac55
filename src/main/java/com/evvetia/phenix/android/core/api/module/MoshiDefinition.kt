/*
 * Koin definition function that builds a Moshi instance with the BigDecimal adapter registered
 * ahead of the Kotlin reflection adapter factory.
 */
package com.evvetia.phenix.android.core.api.module

import com.evvetia.phenix.android.core.api.module.adapters.BigDecimalAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Moshi definition.
 */
object MoshiDefinition : Function2<Scope, ParametersHolder, Moshi> {

    override fun invoke(doDestinationScope: Scope, doDefinitionParameters: ParametersHolder): Moshi {
        // Order matters here: Moshi consults adapters in registration order, so BigDecimalAdapter
        // handles BigDecimal values before the reflective factory is asked.
        return doDestinationScope.let { scope ->
            Moshi.Builder()
                .apply {
                    // Add converter here.
                    add(BigDecimalAdapter)
                }
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    }
}
