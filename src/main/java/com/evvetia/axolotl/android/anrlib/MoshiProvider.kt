/*
 * Koin definition function that builds a Moshi instance with KotlinJsonAdapterFactory, giving
 * reflection-based JSON adapters for Kotlin classes; each call builds a fresh instance.
 */
package com.evvetia.axolotl.android.anrlib

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoshiProvider : (Scope, ParametersHolder) -> Moshi {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Moshi {
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
