package com.evvetia.phenix.android.modules.fed.dsp2

import android.content.Intent
import android.net.Uri
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment
import com.evvetia.phenix.android.modules.fed.dsp2.payment.presentation.Dsp2PaymentFragment
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * A third-party provider files a payment, then sends the customer to the app with its validation link: she logs in
 * (enrolling the device) and the app shows her the payment to validate, with its amount and the provider's name.
 */
@RunWith(RobolectricTestRunner::class)
class Dsp2PaymentJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun afterTheLoginThePaymentLinkShowsThePaymentToValidate() {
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
        with(session) {
            assertNotNull(waitFor("the amount") { login.window.decorView.withText("42.50 €") })
            assertNotNull(login.window.decorView.withText("Demande de paiement de Agrégateur Démo"))
        }
    }
}
