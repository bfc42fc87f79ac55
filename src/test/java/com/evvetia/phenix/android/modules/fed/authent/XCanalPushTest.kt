package com.evvetia.phenix.android.modules.fed.authent

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import bankserver.Bank
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.AuthenticationXCanalFragment
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PushActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Approving an operation started on another channel begins with the push that the bank sends: tapped, it opens
 * PushActivity, which routes it through the authentication module to the customer enrolled on this device, who
 * approves it with her secret code, or with her fingerprint once she has turned biometric login on.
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

    /** The push that taps open, for a customer's operation that waits for her approval: its JSON data. */
    private fun tapPush(json: String): AppCompatActivity =
        Robolectric.buildActivity(PushActivity::class.java, Intent(session.application, PushActivity::class.java)
            .putExtra("JSON_MESSAGE", json)).setup().get()

    /** The shown view with this text in one of the screen's dialogs, waited for. */
    private fun AppCompatActivity.inDialog(text: Int): View = session.waitFor(getString(text)) {
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { with(session) { it.dialog?.window?.decorView?.withText(text) } }
    }

    /** Types the secret code in the dialog that asks for it and validates. */
    private fun AppCompatActivity.approveWith(secretCode: String) = with(session) {
        val dialog = generateSequence(inDialog(R.string.authentication_xcanal_dialog_mcode_validation)) { it.parent as? View }.last()
        type(shown(dialog, R.id.search_input_edit_text), secretCode)
        click(inDialog(R.string.authentication_xcanal_dialog_mcode_validation))
    }

    /** A request waiting on the bank's side for the customer's approval on her phone. */
    private fun pending(id: String) = Bank.Operation().also {
        it.id = id
        it.customer = session.server.bank.customer("12345678")
        session.server.bank.operations[id] = it
    }

    @Test
    fun aWebLoginIsApprovedWithTheSecretCodeOnTheEnrolledDevice() {
        session.logIn()
        val webLogin = pending("WEB-SESSION-1")

        val push = tapPush("""{"messagePurpose":"authentication-xcanal","sessionId":"WEB-SESSION-1","clientId":"WEB",""" +
            """"accessCode":"12345678","userAgent":"Firefox","os":"Windows","tstamp":${System.currentTimeMillis()}}""")
        push.approveWith(webLogin.customer.mcode)

        push.inDialog(R.string.authentication_xcanal_confirmation_success)
        assertTrue(webLogin.done)
    }

    @Test
    fun aWebLoginIsApprovedWithTheFingerprintOnTheEnrolledDevice() {
        session.useFingerprintPhone()
        session.turnOnBiometricLogin(session.logIn())
        val webLogin = pending("WEB-SESSION-2")

        val push = tapPush("""{"messagePurpose":"authentication-xcanal","sessionId":"WEB-SESSION-2","clientId":"WEB",""" +
            """"accessCode":"12345678","userAgent":"Firefox","os":"Windows","tstamp":${System.currentTimeMillis()}}""")
        session.touchFingerprintSensor()

        push.inDialog(R.string.authentication_xcanal_confirmation_success)
        assertTrue(webLogin.done)
    }

    @Test
    fun anOperationAuthorizedWithAWrongSecretCodeStaysPending() {
        session.logIn()
        val operation = pending("OP-2")

        val push = tapPush("""{"messagePurpose":"notif crosscanal","pathId":"OP-2","operationId":"OP-2",""" +
            """"accessCode":"12345678","operationTypeCode":"OPP_CB","operationData":"{}","tstamp":${System.currentTimeMillis()}}""")
        session.click(push.inDialog(R.string.authentication_xcanal_dialog_description_authorize))
        push.approveWith("00000")

        push.inDialog(R.string.authentication_xcanal_confirmation_failure)
        assertFalse(operation.done)
    }
}
