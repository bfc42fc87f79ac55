package com.evvetia.phenix.android.modules.fed.navigation

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import com.evvetia.axa.AppSession
import com.evvetia.mobile.component.push.SouscriptionNotificationManager
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.AuthenticationXCanalFragment
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PushActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push notifications: once the customer allows them, the app registers the device, its push token and her access
 * code with the bank, and moves the registration to each new token; a security push then shows a notification whose
 * tap opens the app on it.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun allowingNotificationsRegistersTheDeviceAndATappedSecurityPushOpensItsScreen() {
        session.installPlayServices()
        session.receivePushToken("fcm-token-1")
        val main = session.logIn(allowNotifications = true)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())

        val installed = session.waitFor("the app's registration with her access code") {
            session.server.bank.registrations.map { it["data"] as Map<*, *> }
                .firstOrNull { it["valeurToken"] == "fcm-token-1" && it["codesAcces"] == listOf("12345678") }
        }
        assertEquals("a1b2c3d4e5f60718", (installed["appareil"] as Map<*, *>)["numeroSerie"])

        // Firebase gives the app a new token once the app has taken the bank's answer: the registration moves to it.
        session.waitFor("the app's record of her registration") {
            SouscriptionNotificationManager.isSubscriptionSucceed(session.application, "12345678").takeIf { it }
        }
        session.receivePushToken("fcm-token-2")
        session.waitFor("the registration's new token") { installed.takeIf { it["valeurToken"] == "fcm-token-2" } }

        session.receivePush(mapOf("JSON_MESSAGE" to """{"messagePurpose":"notif crosscanal","pathId":"OP-1",""" +
            """"operationId":"OP-1","accessCode":"12345678","operationTypeCode":"OPP_CB"}"""))
        val notifications = session.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent
        assertEquals(PushActivity::class.java.name, session.application.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
        val push = Robolectric.buildActivity(PushActivity::class.java, tap).setup().get()
        session.waitFor("the operation to approve") {
            push.supportFragmentManager.fragments.firstOrNull { it is AuthenticationXCanalFragment }
        }
    }
}
