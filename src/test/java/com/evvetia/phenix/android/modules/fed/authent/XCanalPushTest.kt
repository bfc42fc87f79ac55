package com.evvetia.phenix.android.modules.fed.authent

import android.content.Intent
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.AuthenticationXCanalFragment
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PushActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Approving an operation started on another channel begins with the push that the bank sends: tapped, it opens
 * PushActivity, which routes it through the authentication module.
 */
@RunWith(RobolectricTestRunner::class)
class XCanalPushTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun aPushForACustomerNotEnrolledOnThisDeviceLeadsToThePlainLogin() {
        val push = Intent(session.application, PushActivity::class.java).putExtra(
            "JSON_MESSAGE",
            """{"messagePurpose":"notif crosscanal","pathId":"OP-1","operationId":"OP-1","accessCode":"12345678",""" +
                """"operationTypeCode":"OPP_CB","tstamp":${System.currentTimeMillis()}}"""
        )
        val activity = Robolectric.buildActivity(PushActivity::class.java, push).setup().get()

        session.waitFor("the login screen") {
            activity.supportFragmentManager.fragments.firstOrNull { it is AuthenticationFragment }
        }
        assertTrue(activity.supportFragmentManager.fragments.none { it is AuthenticationXCanalFragment })
    }
}
