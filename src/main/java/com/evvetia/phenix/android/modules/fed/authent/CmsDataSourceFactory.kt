/*
 * Wraps the scope's CmsApi in a new AuthentResourcesRepositoryImpl on each call. Although the
 * object's name speaks of a data source, the value it returns is that repository implementation.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.core.api.data.cms.api.CmsApi
import com.evvetia.phenix.android.modules.fed.authent.data.AuthentResourcesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CmsDataSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return AuthentResourcesRepositoryImpl(scope.get<CmsApi>())
    }
}
