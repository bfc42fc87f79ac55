/*
 * Koin definition function that returns FeatureFlippingService.getInstance(); unlike the other
 * service providers here it passes no Context, so nothing is resolved from the scope.
 */
package com.evvetia.axolotl.android.anrlib

import com.evvetia.anrlib.core.services.featureFlipping.impl.FeatureFlippingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeatureFlippingServiceProvider :
    (Scope, ParametersHolder) -> FeatureFlippingService {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FeatureFlippingService {
        return FeatureFlippingService.getInstance()
    }
}
