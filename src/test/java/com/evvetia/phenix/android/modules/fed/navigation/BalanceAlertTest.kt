/*
 * Logs in, then hands the app a push whose data is a JSON payload for the low-balance feature. The
 * payload carries the customer's access code, a title and a message. The test then reads the
 * notification manager's shadow.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.evvetia.axa.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A balance alert for a customer whose profile is on this device shows a notification, on the alerts' channel. */
@RunWith(RobolectricTestRunner::class)
class BalanceAlertTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun aBalanceAlertForTheEnrolledCustomerShowsOnItsChannel() {
        // The login puts this access code's profile on the device.
        session.logIn()

        session.receivePush(mapOf("data" to """{"fonctionnalite":"PFM_SOLDE_BAS","codeAcces":"12345678",""" +
            """"codeEfs":"01","titre":"Solde bas","message":"Votre solde est bas"}"""))

        val notifications = session.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails on zero or several notifications.
        val alert = shadowOf(notifications).allNotifications.single()
        assertEquals("Solde bas", alert.extras.getString(Notification.EXTRA_TITLE))
        // The notification's channel is one that the app created.
        assertNotNull(notifications.getNotificationChannel(alert.channelId))
    }
}
