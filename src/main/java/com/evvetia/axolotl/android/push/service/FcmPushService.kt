/*
 * Handles incoming Firebase pushes and token refreshes that arrive as single-entry argument maps.
 * A message is first offered to AnrlibPushHandler; if that does not take it, its "data" entry is
 * parsed as a notification and PFM ones go to the handler. A new token is saved to preferences
 * and, when an earlier token and an access code exist, sent through the catalog updater as an old
 * and new pair.
 */
package com.evvetia.axolotl.android.push.service

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogUpdater
import com.evvetia.axolotl.android.common.technicalcatalog.PushListener
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.push.service.handler.NotificationHandler
import com.evvetia.axolotl.android.push.utils.IdCounter
import com.evvetia.axolotl.android.push.utils.PushPreferences
import com.evvetia.commons.android.anrlib.push.AnrlibPushHandler
import com.evvetia.domi.notificationapi.shared.model.notification.Notification
import com.evvetia.domi.notificationapi.shared.model.notification.PFMNotification
import com.evvetia.domi.notificationapi.shared.model.notification.converter.NotificationConverter
import com.google.firebase.messaging.RemoteMessage

class FcmPushService(
    applicationContext: Application,
    monitor: TechnicalLogger,
    firebaseTokenUtils: PushPreferences,
    notificationPushAction: CatalogUpdater,
    pfmNotificationHandler: NotificationHandler<PFMNotification>,
) : PushListener() {

    val context: Context = applicationContext
    val monitor = monitor
    val firebaseTokenUtils = firebaseTokenUtils
    val notificationPushAction = notificationPushAction
    val pfmNotificationHandler = pfmNotificationHandler

    override fun onMessageReceived(arguments: Map<String, Any>) {
        // The map must hold exactly one entry, and that entry must be the RemoteMessage under this
        // key, else IllegalArgumentException.
        require(arguments.size == 1) { "Argument must be: REMOTE_MESSAGE as RemoteMessage" }
        val remoteMessage: RemoteMessage =
            (arguments["INotificationPush.remoteMessage"] as? RemoteMessage)
                ?: throw IllegalArgumentException("Argument must be: REMOTE_MESSAGE as RemoteMessage")
        if (remoteMessage.data.isEmpty()) {
            monitor.logE("RemoteMessage data is empty")
            return
        }
        try {
            val bundle = Bundle()
            // Copies every data pair into a Bundle of strings for AnrlibPushHandler.
            for ((key, value) in remoteMessage.data) {
                bundle.putString(key, value)
            }
            // true means the push was taken, so PFM parsing is skipped.
            if (AnrlibPushHandler.handleReceivedPush(context, bundle)) {
                return
            }
        } catch (e: Exception) {
            // A failure here is only logged; the message still goes on to PFM parsing.
            monitor.logE("Push is not AnrLibPush", e)
        }
        try {
            val parsedNotification: Notification? =
                NotificationConverter.from(remoteMessage.data["data"])
            if (parsedNotification is PFMNotification) {
                // The shared counter gives each handled notification the next id, e.g. 5 after 4.
                pfmNotificationHandler.handle(
                    parsedNotification,
                    IdCounter.counter.incrementAndGet()
                )
            }
        } catch (e2: Exception) {
            monitor.logE("Push is not PFMPush", e2)
        }
    }

    override fun onNewToken(arguments: Map<String, Any>) {
        require(arguments.size == 1) { "Argument must be: TOKEN as String" }
        val token: String = (arguments["INotificationPush.token"] as? String)
            ?: throw IllegalArgumentException("Argument must be: TOKEN as String")
        // Read before it is overwritten so the previous token can be sent as fcmOldToken.
        val oldToken: String = firebaseTokenUtils.preferences.getString("registration_id", "").toString()
        firebaseTokenUtils.preferences.edit().putString("registration_id", token).apply()
        val currentAccessCode: String =
            firebaseTokenUtils.preferences.getString("registration_id_access_code", "").toString()
        // On the very first token the old value is empty, so nothing is sent; startUpdate runs
        // before applyUpdate.
        if (oldToken.isNotEmpty() && currentAccessCode.isNotEmpty()) {
            notificationPushAction.startUpdate()
            notificationPushAction.applyUpdate(
                mapOf(
                    "INotificationPush.accessCode" to currentAccessCode,
                    "INotificationPush.fcmOldToken" to oldToken,
                    "INotificationPush.fcmNewToken" to token
                )
            )
        }
    }
}
