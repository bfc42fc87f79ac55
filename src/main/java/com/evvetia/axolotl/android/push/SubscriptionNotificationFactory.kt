package com.evvetia.axolotl.android.push

import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.mobile.component.push.SouscriptionNotificationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
val SubscriptionNotificationFactory = object : Function2<Scope, ParametersHolder, SouscriptionNotificationManager> {
    // Reads the activity ActivityHolder holds at resolution time, so the manager stays tied to
    // that activity.
    override fun invoke(scope: Scope, parameters: ParametersHolder): SouscriptionNotificationManager =
        SouscriptionNotificationManager.newInstance(scope.get<ActivityHolder>().getActivity())
}
