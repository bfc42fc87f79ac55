package com.evvetia.axolotl.android.anrlib.data

import android.app.Activity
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

    override fun buildNotification(arguments: Map<String, Any>): NotificationData =
        onActivity(object : NotificationData() {}) { AnrlibPushHandler.getNotificationData(it) }

    override fun shouldNotify(arguments: Map<String, Any>): Boolean =
        onActivity(false) { AnrlibPushHandler.isNotificationWakeup(it) }

    /**
     * Reads a value from the next available activity, in place of the default. A fresh latch per
     * call, so a latch released by an earlier call cannot satisfy this one. Blocks the calling
     * thread with no timeout until an activity becomes available to the callback; the latch is
     * released whatever the read does.
     */
    private fun <T> onActivity(default: T, read: (Activity) -> T): T {
        var result = default
        val latch = CountDownLatch(1)
        notificationLatch = latch
        activityHolder.invokeWhenActivityIsAvailable { activity ->
            try {
                result = read(activity)
            } finally {
                latch.countDown()
            }
        }
        latch.await()
        return result
    }
}
