/*
 * Builds a UserRepository from a TechnicalLogger, a UserSource, a ClientsAPIPublicV2Api and an
 * Android Context, all resolved from the given Koin scope in that constructor order. A new
 * repository is returned on every call.
 */
package com.evvetia.phenix.android.modules.fed.authent

import android.content.Context
import com.evvetia.axolotl.android.anrlib.domain.UserSource
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.modules.fed.authent.data.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthentRemoteRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The Context is resolved like the other three dependencies, so the scope must hold a
        // Context definition or construction fails.
        return UserRepository(
            scope.get<TechnicalLogger>(),
            scope.get<UserSource>(),
            scope.get<ClientsAPIPublicV2Api>(),
            scope.get<Context>())
    }
}
