/*
 * Shows a push message as a system notification, but only when its access code matches a saved
 * user. handle casts the payload, throws on an empty or unknown access code, and builds a
 * notification with title, message, icons, colour and a custom sound. On Android O and later it
 * then creates the high-importance channel if it is missing, and finally posts the notification
 * under the caller's id. The channel id string appears in the builder, the lookup and the channel,
 * and all copies must stay identical.
 */
package com.evvetia.axolotl.android.push.service.handler

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evvetia.commons.android.anrlib.database.UtilisateurDao
import com.evvetia.domi.notificationapi.shared.model.notification.Notification
import com.evvetia.domi.notificationapi.shared.model.notification.PFMNotification
import com.axabanque.fr.R

class DefaultPushHandler(private val context: Application) :
    NotificationHandler<Notification> {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Points at a raw resource in this app's own package, used both as the pre-O notification
     * sound and as the channel sound.
     */
    private val soundUri = Uri.parse("android.resource://${context.packageName}/${R.raw.mosquitto_jingle}")

    override fun handle(notification: Notification, id: Int) {
        // Smart cast: any other Notification subtype fails here with ClassCastException before
        // anything is shown.
        notification as PFMNotification
        val notificationCodeAcces: String = notification.codeAcces
        // Vérifiez si l'accès est empty
        if (notificationCodeAcces.isEmpty()) throw IllegalArgumentException("AccessCode empty in notification data")

        // Vérifiez si le code d'accès appartient à la liste des utilisateurs
        val utilisateurs = UtilisateurDao(context).findAll()
        // The message is rejected with an exception unless some saved user has exactly this access
        // code; an empty user list always throws.
        val internalProfile = utilisateurs.firstOrNull { user ->
            user.accessCode == notification.codeAcces
        } ?: throw RuntimeException("AccessCode is not a profile saved")

        val title = notification.titre
        val message = notification.message

        val builder = NotificationCompat.Builder(context, "PUSH_CHANNEL_PFM_1").apply {
            setSmallIcon(R.drawable.ic_push)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher))
            setColor(context.resources.getColor(R.color.push_color, null))
            setContentTitle(title)
            setContentText(message)
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            // Set the sound with the notification audio attributes
            setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
            setAutoCancel(true)
            setChannelId("PUSH_CHANNEL_PFM_1")
        }
        val newNotification = builder.build()

        // Create notification channel from OS version O on
        val channel: NotificationChannel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only a missing channel is created, so an existing channel keeps the sound and
            // importance it was first created with.
            if (notificationManager.getNotificationChannel("PUSH_CHANNEL_PFM_1") == null) {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .build()
                NotificationChannel(
                    "PUSH_CHANNEL_PFM_1",
                    "PUSH_CHANNEL_PFM",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    setSound(soundUri, audioAttributes)
                }
            } else null
        } else null
        // Creation must come before notify, since on O and later a notification aimed at a channel
        // that does not exist is not displayed.
        channel?.let(notificationManager::createNotificationChannel)

        // Posting again with the same id replaces the earlier notification rather than adding a
        // second one.
        notificationManager.notify(
            id,
            newNotification
        )
    }
}
