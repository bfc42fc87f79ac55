/*
 * Koin definition object that builds a BiometricAuthViewModel from the scope and ignores any
 * passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.domain.BiometricAuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines the instanciation of the [BiometricAuthViewModel] instance
 *
 */
object BiometryUseCaseDefinition :
    Function2<Scope, ParametersHolder, BiometricAuthViewModel> {

    /**
     * Each of the four named dependencies is resolved by the type of its constructor parameter, so
     * each must be registered in the scope.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): BiometricAuthViewModel = BiometricAuthViewModel(
        biometricManager = scope.get(),
        resourcesRepository = scope.get(),
        biometricPromptDialog = scope.get(),
        monitor = scope.get()
    )
}
