/*
 * Creates a new AuthenticationFragmentNoCarousel on every call, taking no dependencies from the
 * scope or from the parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentNoCarousel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoCarouselFragmentDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            _, _ ->
        AuthenticationFragmentNoCarousel()
    }
}
