/*
 * Creates a new AnrLibFeatureFlippingRepository on each invoke from the scope's TechnicalLogger
 * and FeatureSource, and returns it as Any, so the type it is bound to is set wherever this
 * function is used.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.anrlib.domain.FeatureSource
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.authent.data.AnrLibFeatureFlippingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthentStoreFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return AnrLibFeatureFlippingRepository(scope.get<TechnicalLogger>(), scope.get<FeatureSource>())
    }
}
