/*
 * Koin factory that supplies a DefaultPushHandler built on the application context, typed as
 * NotificationHandler<Notification> so callers depend only on the interface.
 */
package com.evvetia.axolotl.android.push

import com.evvetia.axolotl.android.push.service.handler.DefaultPushHandler
import com.evvetia.axolotl.android.push.service.handler.NotificationHandler
import com.evvetia.domi.notificationapi.shared.model.notification.Notification
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectLiteralToLambda")
val PushHandlerFactory = object : Function2<Scope, ParametersHolder, NotificationHandler<Notification>> {
    // Parameters are ignored; only the application comes from the scope.
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationHandler<Notification> =
        DefaultPushHandler(
            scope.androidApplication()
        )
}
