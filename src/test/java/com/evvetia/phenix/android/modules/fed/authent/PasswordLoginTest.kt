package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axa.AppSession
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Logging in with a customer number and password on a device where no one is enrolled: the login screen's password
 * dialog, the bank's password check, the enrolment that the app then asks for, then the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theRightPasswordOpensTheMainScreen() {
        val main = session.logIn("12345678", "azerty12")

        assertTrue(main.window.decorView.isShown)
    }
}
