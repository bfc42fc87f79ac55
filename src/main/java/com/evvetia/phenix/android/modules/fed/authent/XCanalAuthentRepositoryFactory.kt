/*
 * Supplies this package's XCanalRepository, building a fresh one each time invoke runs.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.HomeSource
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.authent.data.xcanal.XCanalRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns XCanalRepository built from the scope's TechnicalLogger, FeatureRepository and
 * HomeSource, in that constructor order.
 */
object XCanalAuthentRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each of the three lookups throws if the scope has no definition for its type, so the
        // repository is built only after all three resolve. FeatureRepository is resolved directly
        // here, whereas AuthentStoreFactory works from a FeatureSource.
        return XCanalRepository(scope.get<TechnicalLogger>(), scope.get<FeatureRepository>(), scope.get<HomeSource>())
    }
}
