/*
 * Assembles an AuthenticationCommon from eight dependencies taken from the Koin scope: logging,
 * resources, the flow coordinator, dispatching, session, user and secure storage, and profile
 * presentation configuration. Each invoke builds a new instance. XCanalViewModelFactory asks the
 * same kind of scope for an AuthenticationCommon alongside most of these same types.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.anrlib.utils.anrlib.v2.ProfilePresentationConfiguration
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SecureStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SessionRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.UserStorage
import com.evvetia.phenix.android.modules.fed.authent.utils.AuthenticationCommon
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthentUtilsFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Arguments are resolved in the order listed, one scope lookup per parameter; a missing
        // definition for any of them makes Koin throw before the constructor runs.
        return AuthenticationCommon(
            scope.get<TechnicalLogger>(),
            scope.get<ResourceProvider>(),
            scope.get<AuthenticationFlowCoordinator>(),
            scope.get<IDispatcherService>(),
            scope.get<SessionRepository>(),
            scope.get<UserStorage>(),
            scope.get<SecureStorage>(),
            scope.get<ProfilePresentationConfiguration>()
        )
    }
}
