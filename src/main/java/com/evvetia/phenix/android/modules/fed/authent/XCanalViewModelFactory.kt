/*
 * Builds an AuthenticationXCanalViewModel from ten dependencies resolved from the scope. These
 * include an AuthenticationCommon, which AuthentUtilsFactory knows how to build, and several of
 * the same types that AuthenticationCommon itself takes. Each invoke creates a new view model.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.anrlib.domain.NotificationHandler
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.XCanalAuthenticationApi
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SecureStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SessionRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.UserStorage
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.AuthenticationXCanalViewModel
import com.evvetia.phenix.android.modules.fed.authent.utils.AuthenticationCommon
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object XCanalViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Lookups run top to bottom, and AuthenticationCommon comes last. Each get is a separate
        // lookup, so whether the SessionRepository, UserStorage, SecureStorage and coordinator
        // passed here are the same objects AuthenticationCommon holds depends on how those types
        // are defined in the scope.
        return AuthenticationXCanalViewModel(
            scope.get<TechnicalLogger>(),
            scope.get<AuthenticationFlowCoordinator>(),
            scope.get<IDispatcherService>(),
            scope.get<SecureStorage>(),
            scope.get<SessionRepository>(),
            scope.get<UserStorage>(),
            scope.get<XCanalAuthenticationApi>(),
            scope.get<ResourceProvider>(),
            scope.get<NotificationHandler>(),
            scope.get<AuthenticationCommon>()
        )
    }
}
