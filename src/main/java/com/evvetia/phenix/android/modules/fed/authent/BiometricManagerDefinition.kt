/*
 * Supplies the androidx BiometricManager by wrapping the Context found in the Koin scope, so a
 * Context binding must exist there.
 */
package com.evvetia.phenix.android.modules.fed.authent

import android.content.Context
import androidx.biometric.BiometricManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BiometricManagerDefinition {
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        BiometricManager.from(scope.get<Context>())
    }
}
