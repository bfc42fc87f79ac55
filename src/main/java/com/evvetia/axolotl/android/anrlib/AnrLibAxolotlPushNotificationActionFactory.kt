package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlPushNotificationAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnrLibAxolotlPushNotificationActionFactory : (Scope, ParametersHolder) -> AnrLibAxolotlPushNotificationAction {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AnrLibAxolotlPushNotificationAction {
        // Both constructor arguments are resolved from the scope by inferred type; the parameters
        // holder is ignored.
        return AnrLibAxolotlPushNotificationAction(
            scope.get(),
            scope.get()
        )
    }
}
