package com.evvetia.phenix.android.modules.fed.dsp2

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.activity.EnrollmentAndValidationActivity
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment
import com.evvetia.phenix.android.modules.fed.dsp2.payment.presentation.Dsp2PaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL

/**
 * A third-party provider files a payment, then sends the customer to the app with its validation link: she logs in
 * (enrolling the device), the app shows her the payment to validate, with its amount and the provider's name, and she
 * validates it with her secret code.
 */
@RunWith(RobolectricTestRunner::class)
class Dsp2PaymentJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun afterTheLoginTheCustomerValidatesThePaymentOfTheLinkWithHerSecretCode() {
        val login = openPayment()
        with(session) {
            assertNotNull(login.window.decorView.withText("Demande de paiement de Agrégateur Démo"))
            val balance = server.bank.customer("12345678").accounts[0].balance

            val validation = validate(login, "12345")
            waitFor("the validation's end") { validation.first.takeIf { it.isFinishing } }
            assertEquals(EnrollmentAndValidationActivity.VALIDATION_OK, shadowOf(validation.first).resultCode)
            shadowOf(login).receiveResult(validation.second, shadowOf(validation.first).resultCode, shadowOf(validation.first).resultIntent)

            waitFor("the confirmation") { login.window.decorView.find { it.id == R.id.confirmationText && it.isShown } }
            assertEquals(balance - BigDecimal("42.50"), server.bank.customer("12345678").accounts[0].balance)
        }
    }

    @Test
    fun aWrongSecretCodeIsRefusedAndThePaymentWaits() {
        val login = openPayment()
        with(session) {
            val balance = server.bank.customer("12345678").accounts[0].balance

            val validation = validate(login, "54321")

            val error = waitFor("the error") {
                (validation.first.supportFragmentManager.findFragmentByTag("ErrorDialog") as DialogFragment?)?.dialog?.window?.decorView
            }
            assertNotNull(waitFor("its message") { error.withText(R.string.otp_error_bad_secret) })
            assertFalse(validation.first.isFinishing)
            assertEquals(balance, server.bank.customer("12345678").accounts[0].balance)
        }
    }

    /** Files a payment with the provider, opens its link, logs in and returns the login screen showing its summary. */
    private fun openPayment(): AppCompatActivity {
        val connection = URL(session.server.baseUrl() + "/stet/payment-requests").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(("""{"clientId":"tpp-demo","amount":"42.50","creditorName":"Boutique",""" +
                """"creditorIban":"FR7630006000011234567890189","remittanceInformation":"Commande 12"}""").toByteArray())
        }
        val prid = Regex("\"PRid\":\"([^\"]+)\"").find(connection.inputStream.use { it.readBytes().decodeToString() })!!.groupValues[1]
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/payment-confirmation/public?PRid=$prid" +
            "&client_id=tpp-demo&state=s1&redirect_uri=https://tpp.example/callback"))

        val login = session.openLogin(link)
        session.submitCredentials(login, "12345678", "azerty12")
        session.enrol(login, "12345678")

        val payment = session.waitFor("the payment screen") {
            login.supportFragmentManager.fragments.firstOrNull { it is Dsp2PaymentFragment }
        }
        session.waitFor("the payment's summary") {
            payment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is PaymentSummaryFragment }
        }
        session.waitFor("the amount") { with(session) { login.window.decorView.withText("42.50 €") } }
        session.waitFor("the accounts to debit") { login.findViewById<RecyclerView>(R.id.accountList)?.adapter }
        return login
    }

    /** Taps the payment's validation and types this secret code on the screen that asks for it. */
    private fun validate(login: AppCompatActivity, secretCode: String): Pair<EnrollmentAndValidationActivity, Intent> =
        with(session) {
            click(shown(login.window.decorView, R.id.validateBtn))
            val intent = nextStartedActivity()
            val validation = Robolectric.buildActivity(EnrollmentAndValidationActivity::class.java, intent).setup().get()
            type(shown(validation.window.decorView, R.id.mcode_input), secretCode)
            click(shown(validation.window.decorView, R.id.validate_btn))
            validation to intent
        }
}
