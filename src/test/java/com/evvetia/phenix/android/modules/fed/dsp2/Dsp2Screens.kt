package com.evvetia.phenix.android.modules.fed.dsp2

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.activity.EnrollmentAndValidationActivity
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment
import com.evvetia.phenix.android.modules.fed.dsp2.payment.presentation.Dsp2PaymentFragment
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.net.URL

// A provider's payment as the customer validates it in the app.

/**
 * A provider files a payment of 42.50 € and sends the customer to the app with its validation link: she logs in
 * ([logIn]: by default with her password, enrolling the device), and the login screen shows the payment's summary,
 * ready to validate.
 */
fun AppSession.openPayment(
    creditorIban: String = "FR7630006000011234567890189",
    logIn: (AppCompatActivity) -> Unit = { submitCredentials(it, "12345678", "azerty12"); enrol(it, "12345678") }
): AppCompatActivity {
    val connection = URL(server.baseUrl() + "/stet/payment-requests").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use {
        it.write(("""{"clientId":"tpp-demo","amount":"42.50","creditorName":"Boutique",""" +
            """"creditorIban":"$creditorIban","remittanceInformation":"Commande 12"}""").toByteArray())
    }
    val prid = Regex("\"PRid\":\"([^\"]+)\"").find(connection.inputStream.use { it.readBytes().decodeToString() })!!.groupValues[1]
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/payment-confirmation/public?PRid=$prid" +
        "&client_id=tpp-demo&state=s1&redirect_uri=https://tpp.example/callback"))

    val login = openLogin(link)
    logIn(login)

    val payment = waitFor("the payment screen") {
        login.supportFragmentManager.fragments.firstOrNull { it is Dsp2PaymentFragment }
    }
    waitFor("the payment's summary") {
        payment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is PaymentSummaryFragment }
    }
    waitFor("the amount") { login.window.decorView.withText("42.50 €") }
    waitFor("the accounts to debit") { login.findViewById<RecyclerView>(R.id.accountList)?.adapter }
    return login
}

/** Taps the payment's validation and types this secret code on the screen that asks for it. */
fun AppSession.validate(login: AppCompatActivity, secretCode: String): Pair<EnrollmentAndValidationActivity, Intent> {
    click(shown(login.window.decorView, R.id.validateBtn))
    val intent = nextStartedActivity()
    val validation = Robolectric.buildActivity(EnrollmentAndValidationActivity::class.java, intent).setup().get()
    type(shown(validation.window.decorView, R.id.mcode_input), secretCode)
    click(shown(validation.window.decorView, R.id.validate_btn))
    return validation to intent
}
