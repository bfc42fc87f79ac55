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
        val latch = CountDownLatch(1)
        notificationLatch = latch
        activityHolder.invokeWhenActivityIsAvailable { activity ->
            try {
                AnrlibPushHandler.getNotificationData(activity).also {
                    result = it
                }
            } finally {
                latch.countDown()
            }
        }
        // Blocks the calling thread with no timeout until an activity becomes available to the
        // callback.
        latch.await()
        return result
    }

    override fun shouldNotify(arguments: Map<String, Any>): Boolean {
        var notificationWakeup = false
        // Same pattern as getNotificationData: a new latch per call, then a blocking wait on an
        // activity.
        val latch = CountDownLatch(1)
        notificationLatch = latch
        activityHolder.invokeWhenActivityIsAvailable { activity ->
            try {
                AnrlibPushHandler.isNotificationWakeup(activity).also {
                    notificationWakeup = it
                }
            } finally {
                latch.countDown()
            }
        }
        latch.await()
        return notificationWakeup
    }
}
