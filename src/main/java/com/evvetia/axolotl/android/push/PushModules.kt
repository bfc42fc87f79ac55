/*
 * Declares the push feature's dependencies as one Koin module that binds nine singletons, each
 * built by a factory object passed as its definition. Koin builds each singleton the first time it
 * is requested and reuses it afterwards, so the order of registration does not decide the order of
 * creation.
 */
package com.evvetia.axolotl.android.push

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogUpdater
import com.evvetia.axolotl.android.push.service.FcmPushService
import com.evvetia.axolotl.android.push.service.handler.NotificationHandler
import com.evvetia.axolotl.android.push.utils.PushDependencies
import com.evvetia.axolotl.android.push.utils.PushPreferences
import com.evvetia.mobile.component.http.AndroidHttpLib
import com.evvetia.mobile.component.push.AndroidPushLib
import com.evvetia.mobile.component.push.SouscriptionNotificationManager
import com.evvetia.domi.notificationapi.shared.model.notification.Notification
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.module.Module
import org.koin.dsl.module

object PushModules {

    /**
     * Exposed as a list so it can be passed to Koin's modules(...) together with other feature
     * lists.
     */
    val modules: List<Module> = listOf(
        module(moduleDeclaration = PushModuleDefinition.instance)
    )

    private object PushModuleDefinition {

        // Each binding is keyed by the type given to single. Koin erases generics, so another
        // NotificationHandler binding in a loaded module would share this key.
        val instance: Module.() -> Unit = {
            single<CatalogUpdater>(definition = PushImplementationFactory)
            single<FcmPushService>(definition = PushServiceFactory)
            single<FirebaseMessaging>(definition = FirebaseMessagingFactory)
            single<PushPreferences>(definition = FcmPreferencesFactory)
            single<AndroidHttpLib.Initializer>(definition = HttpInitializerFactory)
            single<AndroidPushLib.Initializer>(definition = PushInitializerFactory)
            single<SouscriptionNotificationManager>(definition = SubscriptionNotificationFactory)
            single<NotificationHandler<Notification>>(definition = PushHandlerFactory)
            single<PushDependencies>(definition = ActivityPushHelperFactory)
        }
    }
}
