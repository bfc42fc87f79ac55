package com.evvetia.axolotl.android.push

import com.evvetia.mobile.component.push.SouscriptionNotificationManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
val SubscriptionNotificationFactory = object : Function2<Scope, ParametersHolder, SouscriptionNotificationManager> {
    // Built on the application context, as PushDependencies' manager is: the single outlives every
    // activity, so it holds none.
    override fun invoke(scope: Scope, parameters: ParametersHolder): SouscriptionNotificationManager =
        SouscriptionNotificationManager.newInstance(scope.androidApplication())
}
