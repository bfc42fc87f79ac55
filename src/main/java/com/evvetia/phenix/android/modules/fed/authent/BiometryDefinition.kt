/*
 * Builds a BiometryFingersUpdateViewModel, giving it the one dependency its constructor asks for,
 * resolved from the Koin scope by type.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.biometry.BiometryFingersUpdateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BiometryDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        BiometryFingersUpdateViewModel(
            scope.get()
        )
    }
}
