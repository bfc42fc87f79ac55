package com.evvetia.phenix.android.modules.fed.authent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog.AuthenticationAlertDialogErrorFragment
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Logging in as a customer enrolled on this device: once she has enrolled it, the app started again offers her
 * profile and takes her secret code, or her fingerprint once she has turned biometric login on; its user menu tells
 * how to remove a device, and its links open the bank's pages.
 */
@RunWith(RobolectricTestRunner::class)
class EnrolledLoginTest {

    @get:Rule
    val session = AppSession()

    /**
     * Enrols the device through a first login, leaves the app and starts it again: the login screen shows her profile
     * (the first four digits of her customer number); types the secret code there and submits it.
     */
    private fun logInAgainWith(secretCode: String): AppCompatActivity = with(session) {
        logIn().finish()
        val login = openLogin()
        val screen = login.window.decorView
        waitFor("her profile") { screen.withText("1234••••") }
        type(shown(screen, R.id.search_input_edit_text), secretCode)
        click(login, R.string.authentication_enrolled_mcode_button_connexion)
        login
    }

    @Test
    fun theSecretCodeOpensTheMainScreenWhenTheAppStartsAgain() {
        logInAgainWith(session.server.bank.customer("12345678").mcode)

        assertEquals(PhenixActivity::class.java.name, session.nextStartedActivity().component?.className)
    }

    /**
     * Turns biometric login on through a first login on a phone with a fingerprint, leaves the app, lets [meanwhile]
     * happen and starts the app again: she taps the fingerprint button of her profile (the prompt doesn't open by itself
     * while the consent question of her first start waits for an answer) and lays her finger.
     */
    private fun logInAgainWithFingerprint(meanwhile: () -> Unit = {}): AppCompatActivity = with(session) {
        useFingerprintPhone()
        val main = logIn()
        turnOnBiometricLogin(main)
        main.finish()
        meanwhile()
        val login = openLogin()
        logInWithFingerprint(login)
        login
    }

    @Test
    fun herFingerprintOpensTheMainScreenOnceBiometricLoginIsOn() {
        logInAgainWithFingerprint()

        assertEquals(PhenixActivity::class.java.name, session.nextStartedActivity().component?.className)
    }

    @Test
    fun aFingerprintThatTheBankNoLongerAcceptsIsRefused() {
        // She has turned biometric login off for this phone on another channel.
        val login = logInAgainWithFingerprint { session.server.bank.customer("12345678").devices[1].biometry = false }

        val error = session.waitFor("the error dialog") {
            login.supportFragmentManager.fragments.filterIsInstance<AuthenticationAlertDialogErrorFragment>().firstOrNull()
                ?.dialog?.window?.decorView
        }
        with(session) { error.withText(R.string.authentication_enrolled_error_dialog_body_biometry)!! }
        assertNull(shadowOf(session.application).nextStartedActivity)
    }

    @Test
    fun aWrongSecretCodeIsRefused() {
        val login = logInAgainWith("24680")

        val error = session.waitFor("the error dialog") {
            login.supportFragmentManager.fragments.filterIsInstance<AuthenticationAlertDialogErrorFragment>().firstOrNull()
                ?.dialog?.window?.decorView
        }
        with(session) { error.withText(R.string.authentication_enrolled_error_dialog_body)!! }
        assertNull(shadowOf(session.application).nextStartedActivity)
    }

    @Test
    fun anEnrolmentThatTheBankNoLongerKnowsIsDroppedAtTheNextStart() {
        session.logIn().finish()
        // She has removed this device from her trusted devices on another channel.
        session.server.bank.customer("12345678").devices.removeIf { it.id == "a1b2c3d4e5f60718" }

        val login = session.openLogin()

        session.waitFor("the login by password") { login.supportFragmentManager.fragments.firstOrNull { it is AuthenticationFragment } }
    }

    @Test
    fun theUserMenuTellsHowToRemoveADeviceCallsTheBankAndOpensItsPages() {
        session.logIn().finish()
        val login = session.openLogin()
        with(session) {
            click(login, R.string.authentication_enrolled_blocked_access)
            assertEquals(server.baseUrl() + "/acces-bloque", nextStartedActivity().dataString)
            click(login, R.string.authentication_enrolled_change_user)
            click(login, R.string.authentication_enrolled_users_suppress_device)
            val screen = login.window.decorView
            val how = application.getString(R.string.authentication_handle_enrolled_device_info,
                application.getString(R.string.authentication_handle_enrolled_device_info_website))
            waitFor("the way to remove a device") { screen.withText(how) }
            val phone = application.getString(R.string.authentication_accessibility_handle_enrolled_device_cristal_number)
            click(screen.find { it.contentDescription == phone }!!)
        }

        val call = session.nextStartedActivity()
        assertEquals(Intent.ACTION_DIAL, call.action)
        val number = session.application.getString(R.string.authentication_handle_enrolled_device_cristal_number)
        assertEquals(number.replace(" ", ""), call.data?.schemeSpecificPart?.replace(" ", ""))

        session.click(login, R.string.authentication_handle_enrolled_device_button)
        val browser = session.nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(session.server.baseUrl() + "/espace-client/mes-appareils", browser.dataString)
    }
}
