/*
 * Koin factory that builds FcmPushService from the application and four more dependencies resolved
 * by constructor parameter type, so each type must be defined for Koin.
 */
package com.evvetia.axolotl.android.push

import com.evvetia.axolotl.android.push.service.FcmPushService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
val PushServiceFactory = object : Function2<Scope, ParametersHolder, FcmPushService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FcmPushService =
        FcmPushService(
            scope.androidApplication(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
