package com.evvetia.axa

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * Used as a lazy initializer: it finds a FeatureRepository for the component only when invoked.
 */
class AuthenticationInterceptorFactory(val component: KoinComponent): () -> FeatureRepository  {

    override fun invoke(): FeatureRepository {
        // Resolve from the component's own scope when it has one, else from the root scope
        val scope: Scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Throws if the chosen scope has no FeatureRepository definition.
        return scope.get()
    }
}
