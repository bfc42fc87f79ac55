/*
 * Builds a BiometricAuthenticator from three dependencies fetched from the Koin scope.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.authent.utils.BiometricAuthenticator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationUtilsDefinition {
    /**
     * Each local's declared type is what tells scope.get() which binding to fetch, so changing a
     * type annotation changes the dependency looked up; the values are then passed in constructor
     * order.
     */
    val instance: (Scope, ParametersHolder) -> Any = {
            scope, _ ->
        // Dependencies are resolved in reverse order of the constructor parameters
        val logger: TechnicalLogger = scope.get()
        val router: FragmentRouter = scope.get()
        val activityHolder: ActivityHolder = scope.get()
        BiometricAuthenticator(
            activityHolder,
            router,
            logger,
        )
    }
}
