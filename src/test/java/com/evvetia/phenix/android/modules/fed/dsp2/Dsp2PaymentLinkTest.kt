package com.evvetia.phenix.android.modules.fed.dsp2

import android.content.Intent
import android.net.Uri
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LauncherActivity
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * A third-party provider files a payment with the bank, then sends the customer to the app with a payment
 * validation link (STET 1.4.2): the launcher reads it, registers the provider's redirection and opens the login.
 */
@RunWith(RobolectricTestRunner::class)
class Dsp2PaymentLinkTest {

    @get:Rule
    val session = AppSession()

    private fun call(method: String, path: String, body: String? = null): String {
        val connection = URL(session.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        body?.let {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { out -> out.write(it.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun thePaymentLinkOpensTheLoginAndKeepsThePaymentPending() {
        val filed = call(
            "POST", "/stet/payment-requests", """{"clientId":"tpp-demo","amount":"42.50","creditorName":"Boutique",""" +
                """"creditorIban":"FR7630006000011234567890189","remittanceInformation":"Commande 12"}"""
        )
        val prid = Regex("\"PRid\":\"([^\"]+)\"").find(filed)!!.groupValues[1]
        val link = Uri.parse(
            "https://bank.example/payment-confirmation/public?PRid=$prid&client_id=tpp-demo&state=s1" +
                "&redirect_uri=https://tpp.example/callback"
        )
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()

        assertEquals(LoginActivity::class.java.name, session.nextStartedActivity().component?.className)
        assertEquals(prid, PaymentStorage.instance.PRid)
        assertEquals("tpp-demo", PaymentStorage.instance.clientId)
        val payment = call("GET", "/paymentvalidationapi/payment-validations/$prid")
        assertEquals("PDNG", Regex("\"status\":\"([^\"]+)\"").find(payment)!!.groupValues[1])
    }
}
