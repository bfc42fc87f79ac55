package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlPushNotificationAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnrLibAxolotlPushNotificationActionFactory : (Scope, ParametersHolder) -> AnrLibAxolotlPushNotificationAction {

    override fun invoke(p1: Scope, p2: ParametersHolder): AnrLibAxolotlPushNotificationAction {
        // Both constructor arguments are resolved from the scope by inferred type; the parameters
        // holder p2 is ignored.
        return AnrLibAxolotlPushNotificationAction(
            p1.get(),
            p1.get()
        )
    }
}
