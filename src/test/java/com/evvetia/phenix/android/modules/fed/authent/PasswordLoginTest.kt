package com.evvetia.phenix.android.modules.fed.authent

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog.AuthenticationAlertDialogErrorFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Logging in with a customer number and password on a device where no one is enrolled: the login screen's password
 * dialog, the bank's password check, then the main screen.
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

    @Test
    fun aWrongPasswordShowsTheLoginErrorAndOpensNothing() {
        val login = session.openLogin()

        session.submitCredentials(login, "12345678", "wrong-password")

        val error = session.waitFor("the error dialog") {
            login.supportFragmentManager.fragments.filterIsInstance<AuthenticationAlertDialogErrorFragment>().firstOrNull()
                ?.dialog?.window?.decorView
        }
        with(session) { assertNotNull(error.withText(R.string.authentication_error_dialog_header)) }
        assertNull(shadowOf(session.application).nextStartedActivity)
    }
}
