/*
 * Drives payment validation through openPayment and validate from this package, then checks both
 * the screens and the ledger of the session's fake bank. Every test reads the first account's
 * balance after the payment is opened and before acting on it. It then asserts that the balance is
 * unchanged (wrong code, declined) or lower by exactly the 42.50 that openPayment files. The
 * fingerprint test turns on biometric login in an earlier login and finishes that main screen
 * first, because its login lambda replaces the default password login.
 */
package com.evvetia.phenix.android.modules.fed.dsp2

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.activity.EnrollmentAndValidationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

/**
 * A payment's validation: the bank checks the one-time code made with the secret code, or with the fingerprint on a
 * phone whose biometry is on, and asks for none when the creditor is one of the customer's trusted beneficiaries; a
 * customer who declines goes back to the provider.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentValidationRulesTest {

    /**
     * Each test gets its own AppSession, with its fake bank server; the tests reach its helpers
     * through with(session).
     */
    @get:Rule
    val session = AppSession()

    @Test
    fun aWrongSecretCodeIsRefusedAndThePaymentWaits() {
        with(session) {
            val login = openPayment()
            // Read once the payment is opened, so the later comparison measures only what the
            // validation does to this account.
            val balance = server.bank.customer("12345678").accounts[0].balance

            // A code the bank is expected to refuse; the intent that started the validation screen
            // is not needed here.
            val (validation, _) = validate(login, "54321")

            // The error comes as a DialogFragment tagged "ErrorDialog" on the validation activity;
            // the block gives null until that dialog exists and has a window.
            val error = waitFor("the error") {
                (validation.supportFragmentManager.findFragmentByTag("ErrorDialog") as DialogFragment?)?.dialog?.window?.decorView
            }
            assertNotNull(waitFor("its message") { error.withText(R.string.otp_error_bad_secret) })
            // The validation screen stays open after the refusal: the payment still waits for a
            // code.
            assertFalse(validation.isFinishing)
            // No debit: the refused code left the balance as it was.
            assertEquals(balance, server.bank.customer("12345678").accounts[0].balance)
        }
    }

    @Test
    fun aPaymentToATrustedBeneficiaryIsValidatedWithoutCode() {
        with(session) {
            val customer = server.bank.customer("12345678")
            // The payment goes to the IBAN of her first trusted beneficiary; first throws if she
            // has none.
            val login = openPayment(customer.beneficiaries.first { it.trusted }.iban)
            val balance = customer.accounts[0].balance

            // The validation is tapped directly rather than through validate(), since no code
            // screen is expected here.
            click(shown(login.window.decorView, R.id.validateBtn))
            waitFor("the confirmation") { login.window.decorView.find { it.id == R.id.confirmationText && it.isShown } }
            // The same customer object, read again: it is debited by exactly the filed 42.50.
            assertEquals(balance - BigDecimal("42.50"), customer.accounts[0].balance)
        }
    }

    @Test
    fun onAPhoneWhoseBiometryIsOnThePaymentIsValidatedWithTheFingerprint() {
        with(session) {
            // Must come before the first login, so that biometric login can be turned on from the
            // main screen.
            useFingerprintPhone()
            val main = logIn()
            turnOnBiometricLogin(main)
            // The first main screen is closed before the payment's link opens a new login.
            main.finish()
            val login = openPayment { login ->
                logInWithFingerprint(login)
            }
            val balance = server.bank.customer("12345678").accounts[0].balance

            click(shown(login.window.decorView, R.id.validateBtn))
            // Kept to hand the validation's result back to the login screen below.
            val intent = nextStartedActivity()
            val validation = Robolectric.buildActivity(EnrollmentAndValidationActivity::class.java, intent).setup().get()
            // No code is typed: the sensor's touch alone has to end the validation.
            touchFingerprintSensor()
            waitFor("the validation's end") { validation.takeIf { it.isFinishing } }
            assertEquals(EnrollmentAndValidationActivity.VALIDATION_OK, shadowOf(validation).resultCode)
            // The result is delivered by hand to the login screen, with the intent that started
            // the validation, as the login would get it from the system.
            shadowOf(login).receiveResult(intent, shadowOf(validation).resultCode, shadowOf(validation).resultIntent)

            waitFor("the confirmation") { login.window.decorView.find { it.id == R.id.confirmationText && it.isShown } }
            assertEquals(balance - BigDecimal("42.50"), server.bank.customer("12345678").accounts[0].balance)
        }
    }

    @Test
    fun aDeclinedPaymentGoesBackToTheProviderAndStaysUnpaid() {
        with(session) {
            val login = openPayment()
            val balance = server.bank.customer("12345678").accounts[0].balance

            // The customer declines instead of validating.
            click(shown(login.window.decorView, R.id.cancelBtn))
            waitFor("the refusal's message") {
                login.window.decorView.find { it is TextView && it.isShown && it.text.startsWith("Votre paiement n'a pas pu être validé.") }
            }
            // The return to the provider comes only after the refusal has been shown; moving the
            // main looper's clock 5 seconds runs it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // The redirect_uri carried by the link that openPayment built.
            assertEquals("https://tpp.example/callback", nextStartedActivity().data.toString())
            assertTrue(login.isFinishing)
            // Declining debits nothing.
            assertEquals(balance, server.bank.customer("12345678").accounts[0].balance)
        }
    }
}
