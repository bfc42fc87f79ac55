/*
 * Receives Firebase Cloud Messaging callbacks and passes each message or new token to every
 * service listed by a Koin-resolved ServicesProvider. Each payload is wrapped in a single-entry
 * map under a fixed key.
 */
package com.evvetia.phenix.android.modules.fed.navigation.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.getKoinScope

internal class FirebaseMessagingProxyService : FirebaseMessagingService() {

    /**
     * Resolved on the first callback, not when the service is created.
     */
    private val lazyServices by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ServicesProvider>()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        lazyServices.services.forEach {
            it.onMessageReceived(mapOf("INotificationPush.remoteMessage" to remoteMessage))
        }
    }

    override fun onNewToken(token: String) {
        lazyServices.services.forEach {
            it.onNewToken(mapOf("INotificationPush.token" to token))
        }
    }
}
