package com.evvetia.phenix.android.modules.fed.dsp2

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.activity.EnrollmentAndValidationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * A third-party provider files a payment, then sends the customer to the app with its validation link: she logs in
 * (enrolling the device), the app shows her the payment to validate, with its amount, the provider's name and its
 * execution date, and she validates it with her secret code.
 */
@RunWith(RobolectricTestRunner::class)
class Dsp2PaymentJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun afterTheLoginTheCustomerValidatesThePaymentOfTheLinkWithHerSecretCode() {
        with(session) {
            val login = openPayment()
            assertNotNull(login.window.decorView.withText("Demande de paiement de Agrégateur Démo"))
            val today = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            assertNotNull(login.window.decorView.withText("Date d'exécution : $today"))
            val balance = server.bank.customer("12345678").accounts[0].balance

            val (validation, intent) = validate(login, "12345")
            waitFor("the validation's end") { validation.takeIf { it.isFinishing } }
            assertEquals(EnrollmentAndValidationActivity.VALIDATION_OK, shadowOf(validation).resultCode)
            shadowOf(login).receiveResult(intent, shadowOf(validation).resultCode, shadowOf(validation).resultIntent)

            waitFor("the confirmation") { login.window.decorView.find { it.id == R.id.confirmationText && it.isShown } }
            assertEquals(balance - BigDecimal("42.50"), server.bank.customer("12345678").accounts[0].balance)
        }
    }
}
