/*
 * Koin definition that builds an AuthenticationEnrolledFragmentViewModel by resolving each of its
 * twenty constructor dependencies from the given scope. The ParametersHolder is ignored.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationEnrolledFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, ParametersHolder, T> gives this object the shape of a Koin
 * definition lambda, so it can be registered directly.
 */
internal object AuthViewModelDefinition : Function2<Scope, ParametersHolder, AuthenticationEnrolledFragmentViewModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AuthenticationEnrolledFragmentViewModel {
        // Each scope.get() infers its type from the constructor parameter. A type with no binding
        // in the scope makes Koin throw at resolution, so the whole view model fails to build.
        return AuthenticationEnrolledFragmentViewModel(
            monitor = scope.get(),
            navigation = scope.get(),
            coordinator = scope.get(),
            resourcesRepository = scope.get(),
            dispatchers = scope.get(),
            securityRepository = scope.get(),
            securityAction = scope.get(),
            authenticationRepository = scope.get(),
            getEnrolledBackground = scope.get(),
            userRepository = scope.get(),
            featureFlippingRepository = scope.get(),
            authenticationCommon = scope.get(),
            activityHolder = scope.get(),
            openConsentUi = scope.get(),
            isConsentUiOpen = scope.get(),
            resetBiometryUseCase = scope.get(),
            updateBiometryUseCase = scope.get(),
            packageManager = scope.get(),
            biometricManager = scope.get(),
            configuration = scope.get()
        )
    }
}
