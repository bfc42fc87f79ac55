/*
 * A Koin definition function that builds an AuthenticationModuleImpl whenever Koin invokes it. It
 * passes its fixed index along with the ConfigurationProvider and CoreConfiguration resolved from
 * the calling scope, and it ignores the parameters.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.authent.AuthenticationModuleImpl
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthentFactory(private val index: Int) : (Scope, ParametersHolder) -> AuthenticationModuleImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthenticationModuleImpl {
        return AuthenticationModuleImpl(index, scope.get<ConfigurationProvider>(), scope.get<CoreConfiguration>())
    }
}
