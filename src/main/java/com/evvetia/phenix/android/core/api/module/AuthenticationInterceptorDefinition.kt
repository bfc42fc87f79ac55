/*
 * Koin definition function that builds an AuthenticationInterceptor around the FeatureRepository
 * resolved from the calling scope, without reading any definition parameters.
 */
package com.evvetia.phenix.android.core.api.module

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.phenix.android.core.api.module.interceptors.AuthenticationInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Authentication interceptor definition.
 */
object AuthenticationInterceptorDefinition : Function2<Scope, ParametersHolder, AuthenticationInterceptor> {

    /**
     * Resolution throws from Koin if no FeatureRepository is registered in the scope.
     */
    override fun invoke(scope: Scope, doDefinitionParameters: ParametersHolder): AuthenticationInterceptor = AuthenticationInterceptor(
        authent = scope.get<FeatureRepository>()
    )
}
