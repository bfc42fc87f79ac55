/*
 * Wraps the ProfileRepository resolved from the Koin scope in a new GetImageResourcesUseCaseImpl
 * on every call. Whether that repository is shared between calls depends on how ProfileRepository
 * is defined in the scope.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.ProfileRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.impl.GetImageResourcesUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthentUseCaseImplFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return GetImageResourcesUseCaseImpl(scope.get<ProfileRepository>())
    }
}
