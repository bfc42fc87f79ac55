package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationEnrolledFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for AuthenticationEnrolledFragmentViewModel. parametersHolder is never read, so
 * every dependency must already be bound in the scope.
 */
internal object AuthViewModelDefinition : Function2<Scope, ParametersHolder, AuthenticationEnrolledFragmentViewModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AuthenticationEnrolledFragmentViewModel {
        // Each scope.get() resolves by the parameter's declared type. A missing binding fails
        // here, when the view model is created.
        return AuthenticationEnrolledFragmentViewModel(
            monitor = scope.get(),
            enrolledUsersTabs = scope.get(),
            navHostViewModel = scope.get(),
            resourceProvider = scope.get(),
            dispatcher = scope.get(),
            secureStorage = scope.get(),
            enrollmentSource = scope.get(),
            sessionRepository = scope.get(),
            authenticationUseCase = scope.get(),
            userStorage = scope.get(),
            biometryRepository = scope.get(),
            authenticationCommon = scope.get(),
            activityHolder = scope.get(),
            mapListener = scope.get(),
            flagSupplier = scope.get(),
            seedUseCase = scope.get(),
            resetUseCase = scope.get(),
            packageManager = scope.get(),
            biometricManager = scope.get(),
            authenticationConfiguration = scope.get()
        )
    }
}
