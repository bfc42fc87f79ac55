package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.domain.NotificationHandler
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.commons.android.anrlib.push.AnrlibPushHandler
import com.evvetia.commons.android.anrlib.push.NotificationData
import java.util.concurrent.CountDownLatch

class AnrLibAxolotlPushNotificationAction(
    internal val activityHolder: ActivityHolder,
    monitor: TechnicalLogger
) : NotificationHandler() {

    internal var notificationLatch = CountDownLatch(1)

    /**
     * A fresh latch per call, so a latch released by an earlier call cannot satisfy this one.
     */
    override fun buildNotification(arguments: Map<String, Any>): NotificationData {
        var result: NotificationData = object : NotificationData() {}
        notificationLatch = CountDownLatch(1)
        activityHolder.invokeWhenActivityIsAvailable { activity ->
            notificationLatch.countDown()
            AnrlibPushHandler.getNotificationData(activity).also {
                result = it
            }
        }
        // Blocks the calling thread with no timeout until an activity becomes available to the
        // callback.
        notificationLatch.await()
        return result
    }

    override fun shouldNotify(arguments: Map<String, Any>): Boolean {
        var notificationWakeup = false
        // Same pattern as getNotificationData: a new latch per call, then a blocking wait on an
        // activity.
        notificationLatch = CountDownLatch(1)
        activityHolder.invokeWhenActivityIsAvailable { activity ->
            notificationLatch.countDown()
            AnrlibPushHandler.isNotificationWakeup(activity).also {
                notificationWakeup = it
            }
        }
        notificationLatch.await()
        return notificationWakeup
    }
}
