package com.evvetia.phenix.android.modules.fed.navigation

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LauncherActivity
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pushes that the bank sends reach the app through its messaging service, as Android delivers them: a security
 * push shows a notification, which a tap turns into the app opened on the push.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @get:Rule
    val session = AppSession()

    private val notifications
        get() = shadowOf(session.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aSecurityPushWithNoSessionOpenShowsANotificationWhoseTapOpensTheLogin() {
        session.launch()

        session.receivePush(mapOf("JSON_MESSAGE" to """{"messagePurpose":"notif crosscanal","pathId":"OP-1",""" +
            """"operationId":"OP-1","accessCode":"12345678","operationTypeCode":"OPP_CB"}"""))

        val notification = notifications.single()
        assertEquals(
            session.application.getString(R.string.validation_xcanal_notification_title),
            notification.extras.getString(Notification.EXTRA_TITLE)
        )
        // With no session open, the tap starts the app from its launcher, with the push.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LauncherActivity::class.java.name, tap.component?.className)
        assertTrue(tap.getStringExtra("JSON_MESSAGE")!!.contains("OP-1"))
        Robolectric.buildActivity(LauncherActivity::class.java, tap).setup()
        assertEquals(LoginActivity::class.java.name, session.nextStartedActivity().component?.className)
    }

    @Test
    fun pushesForNoProfileOfThisDeviceOrWithoutDataShowNothing() {
        session.launch()

        // A balance alert for a customer who has no profile saved on this device.
        session.receivePush(mapOf("data" to """{"fonctionnalite":"PFM_SOLDE_BAS","codeAcces":"12345678",""" +
            """"codeEfs":"01","titre":"Solde bas","message":"Votre solde est bas"}"""))
        // A message that carries no data.
        session.receivePush(emptyMap())

        assertTrue(notifications.isEmpty())
    }
}
