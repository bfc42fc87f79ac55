package com.evvetia.commons.android.anrlib

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.axabanque.fr.R
import com.evvetia.anrlib.core.utils.device.DeviceEnv
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.database.UtilisateurDao
import com.evvetia.commons.android.anrlib.fragments.EnrollmentQrCodeFragment
import com.evvetia.mobile.component.ui.views.qrcode.QRCodeScannerEvent
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Enrolling this device after a first password login: by bank card, with the code the bank sends by SMS, the card's
 * digits and, for a customer with no other enrolled device, the creation of her secret code; by the activation code of
 * a letter for a customer whom the bank allows no enrolment by card (a scanned code that is not one is left out); not
 * beyond the number of devices that the bank allows.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun aCustomerWithNoOtherDeviceEnrolsThisOneAndCreatesHerSecretCode() {
        val paul = session.server.bank.customer("87654321")
        assertTrue(paul.devices.isEmpty())

        session.logIn("87654321", "motdepasse")

        assertEquals(1, paul.devices.size)
        assertEquals("13579", paul.mcode)
        // His profile, stored on this device, gives back the person number saved with it.
        val profiles = UtilisateurDao(session.application)
        profiles.setNumeroPersonne("87654321", "0042")
        assertEquals("0042", profiles.getNumeroPersonne(profiles.find("87654321")))
    }

    @Test
    fun aCustomerWhoNeverLoggedInHereHasNoProfileOnThisDevice() {
        session.launch()
        assertNull(UtilisateurDao(session.application).find("87654321"))
    }

    @Test
    fun aWrongSmsCodeOrCardNumberIsRefusedAndEnrolsNothing() {
        val login = session.openLogin()
        session.submitCredentials(login, "87654321", "motdepasse")
        val paul = session.server.bank.customer("87654321")
        val screen = login.window.decorView
        with(session) {
            val popup = { text: Int ->
                login.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                    .firstNotNullOfOrNull { it.dialog?.window?.decorView?.withText(text) }
            }
            click(shown(screen, R.id.enrollment_button))
            val otp = shown(screen, R.id.enrollment_bank_card_otp_input)
            val sent = paul.smsCode!!
            type(otp, if (sent == "000000") "111111" else "000000")
            click(shown(screen, R.id.enrollment_bank_card_otp_validate_button))
            waitFor("the wrong code's message") { popup(R.string.otp_bankcard_bad_secret) }

            type(shown(screen, R.id.enrollment_bank_card_otp_input), sent)
            click(shown(screen, R.id.enrollment_bank_card_otp_validate_button))
            type(shown(screen, R.id.enrollment_bank_card_infos_input), "00000000")
            click(shown(screen, R.id.enrollment_bank_card_infos_validate_button))
            click(shown(screen, R.id.biometrie_no))
            waitFor("the wrong card's message") { popup(R.string.error_validate_bankcard_enrollment_bad_secret) }
        }
        assertTrue(paul.devices.isEmpty())
    }

    @Test
    fun aRootedDeviceIsNotEnrolled() {
        val login = session.openLogin()
        // The security library's check left on: it finds the host's file system, a rooted device's.
        DeviceEnv.setEnabled(true)

        session.submitCredentials(login, "87654321", "motdepasse")

        with(session) { waitFor("the refusal") { login.window.decorView.withText(R.string.anr_step5_infos_DEVICE_TECHNICAL_ISSUE) } }
        assertTrue(session.server.bank.customer("87654321").devices.isEmpty())
    }

    @Test
    fun aCustomerAtTheDeviceLimitIsToldSoThenEnrolsThisPhoneOnceSheHasRemovedAnOldOne() {
        val lea = session.server.bank.customer("55667788")
        val login = session.openLogin()
        with(session) {
            submitCredentials(login, "55667788", "azerty12")
            val limit = application.getString(R.string.enrollment_max_number_achieved_message, lea.devices.size)
            val popup = waitFor("the limit's message") {
                login.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                    .firstNotNullOfOrNull { it.dialog?.window?.decorView?.takeIf { view -> view.withText(limit) != null } }
            }
            click(popup.withText(R.string.anr_continue_btn)!!)
        }
        assertNull(shadowOf(session.application).nextStartedActivity)
        assertEquals(3, lea.devices.size)
        login.finish()

        // She removes her old phone from her trusted devices on another channel, starts the app again and logs in.
        lea.devices.removeIf { it.name == "Ancien téléphone de Léa" }
        session.logIn("55667788", "azerty12")

        assertTrue(lea.devices.any { it.id == "a1b2c3d4e5f60718" })
    }

    @Test
    fun aCustomerWithoutABankCardEnrolsThisDeviceWithTheCodeOfHerLetter() {
        val nina = session.server.bank.customer("44556677")
        val letter = nina.pendingSeed!!
        val login = session.openLogin()
        with(session) {
            submitCredentials(login, "44556677", "azerty12")
            val screen = login.window.decorView
            click(shown(screen, R.id.enrollment_button))
            // She has received her codes: she types the one of her letter, no fingerprint, then her secret code.
            click(shown(screen, R.id.received_code_btn))
            type(shown(screen, R.id.qrcode), letter)
            click(shown(screen, R.id.validate_btn))
            click(shown(screen, R.id.biometrie_no))
            type(shown(screen, R.id.mcode_input), nina.mcode)
            click(shown(screen, R.id.validate_btn))
            finishEnrolment(screen)
            // (the camera's permission request of the code's screen comes first)
            waitFor("the main screen") {
                shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == PhenixActivity::class.java.name }
            }
        }
        assertEquals(letter, nina.devices.single().seed)
    }

    @Test
    fun aScannedQrCodeThatIsNotHerLettersLeavesTheCodeToType() {
        val login = session.openLogin()
        with(session) {
            submitCredentials(login, "44556677", "azerty12")
            val screen = login.window.decorView
            click(shown(screen, R.id.enrollment_button))
            click(shown(screen, R.id.received_code_btn))
            val code = shown(screen, R.id.qrcode) as EditText
            // The camera reads a shop's web link, as the scanner hands it over.
            login.supportFragmentManager.fragments.filterIsInstance<EnrollmentQrCodeFragment>().single()
                .onQRCodeScannerEvent(QRCodeScannerEvent("https://www.example.com/"))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("", code.text.toString())
        }
    }
}
