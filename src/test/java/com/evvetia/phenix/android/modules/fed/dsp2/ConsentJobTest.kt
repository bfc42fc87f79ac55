package com.evvetia.phenix.android.modules.fed.dsp2

import android.content.Intent
import android.net.Uri
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.activity.EnrollmentAndValidationActivity
import com.evvetia.commons.android.anrlib.dsp2.ConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A third-party provider asks for access to the customer's accounts and sends her to the app with its consent link:
 * she logs in (enrolling the device), reads which provider asks, consents with her secret code, and the app sends her
 * back to the provider with an authorization code.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun afterTheLoginTheCustomerConsentsWithHerSecretCodeAndGoesBackToTheProvider() {
        with(session) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/openbanking/consent/authorize" +
                "?client_id=tpp-demo&redirect_uri=https://tpp.example/callback&scope=AISP&response_type=code&state=s1"))
            val login = openLogin(link)
            submitCredentials(login, "12345678", "azerty12")
            enrol(login, "12345678")
            waitFor("the provider's name") { login.window.decorView.withTextLike("Agrégateur Démo demande l'accès à vos comptes. Autorisez-vous cet accès ?") }

            click(shown(login.window.decorView, R.id.authorizeBtn))
            val intent = nextStartedActivity()
            val validation = Robolectric.buildActivity(EnrollmentAndValidationActivity::class.java, intent).setup().get()
            type(shown(validation.window.decorView, R.id.mcode_input), "12345")
            click(shown(validation.window.decorView, R.id.validate_btn))
            waitFor("the validation's end") { validation.takeIf { it.isFinishing } }
            shadowOf(login).receiveResult(intent, shadowOf(validation).resultCode, shadowOf(validation).resultIntent)

            val back = nextStartedActivity().data.toString()
            assertTrue(back, Regex("https://tpp.example/callback\\?code=[^&]+&state=s1").matches(back))
            assertTrue(login.isFinishing)
            assertEquals(ConsentManager.FUNCTIONALITIES_AISP, server.bank.customer("12345678").consents["tpp-demo"])
        }
    }
}
