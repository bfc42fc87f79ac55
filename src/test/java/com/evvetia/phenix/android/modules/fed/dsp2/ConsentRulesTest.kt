/*
 * Runs the consent link under its other outcomes against the session's fake bank: a consent
 * already stored, a fingerprint in place of the secret code, a refusal, a refusal interrupted by
 * the app going to the background, and a gateway that fails halfway. consentQuestion opens the
 * link, lets each test choose how to log in and waits for the question, after which the test taps
 * authorize or cancel. When validation is asked for, the test builds the validation activity by
 * hand from the intent that the login started. It then passes that activity's result back to the
 * login with receiveResult, since Robolectric does not deliver activity results by itself. Success
 * is read from the redirect intent that follows and from the consents that the bank stores.
 */
package com.evvetia.phenix.android.modules.fed.dsp2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.platform.app.InstrumentationRegistry
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.commons.android.anrlib.activity.EnrollmentAndValidationActivity
import com.evvetia.commons.android.anrlib.dsp2.ConsentManager
import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentSummaryFragment
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration

/**
 * The consent's other ends: a provider asking again for what the customer has already given it needs no secret code
 * (the bank allows the operation without authentication), a customer whose phone's biometry is on consents with her
 * fingerprint, and a customer who refuses goes back to the provider with nothing given. When the provider's details
 * don't load, the consent ends on the refusal's screen.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentRulesTest {

    @get:Rule
    val session = AppSession()

    /**
     * The tests expect redirect_uri back as the provider's return, with a code and the same state
     * s1 when access is granted and with no parameters when it is refused.
     */
    private val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/openbanking/consent/authorize" +
        "?client_id=tpp-demo&redirect_uri=https://tpp.example/callback&scope=AISP&response_type=code&state=s1"))

    /**
     * The provider's consent link, the login ([logIn]: by default with her password, enrolling the device) and the
     * consent's question, once it shows.
     */
    private fun AppSession.consentQuestion(
        logIn: (AppCompatActivity) -> Unit = { submitCredentials(it, "12345678", "azerty12"); enrol(it, "12345678") }
    ): AppCompatActivity {
        val login = openLogin(link)
        // The lambda only logs in; the question's wait below is the same whichever login the test
        // picks.
        logIn(login)
        waitFor("the provider's name") { login.window.decorView.withTextLike("Agrégateur Démo demande l'accès à vos comptes. Autorisez-vous cet accès ?") }
        return login
    }

    @Test
    fun aRenewalOfGivenConsentsGoesBackToTheProviderWithoutCode() {
        with(session) {
            // Storing a copy of the AISP functionalities makes the stored consent equal to what
            // the link's AISP scope asks for.
            server.bank.customer("12345678").consents["tpp-demo"] = ArrayList(ConsentManager.FUNCTIONALITIES_AISP)
            val login = consentQuestion()

            click(shown(login.window.decorView, R.id.authorizeBtn))
            // The next activity started is the provider's redirect itself; no validation activity
            // comes between the tap and the return.
            val back = nextStartedActivity()
            assertEquals(Intent.ACTION_VIEW, back.action)
            assertTrue(back.data.toString(), Regex("https://tpp.example/callback\\?code=[^&]+&state=s1").matches(back.data.toString()))
            assertTrue(login.isFinishing)
        }
    }

    @Test
    fun onAPhoneWhoseBiometryIsOnTheConsentIsGivenWithTheFingerprint() {
        with(session) {
            // Biometric login is turned on in a first session through its main activity, which is
            // then finished so the consent link opens a login of its own.
            useFingerprintPhone()
            val main = logIn()
            turnOnBiometricLogin(main)
            main.finish()
            val login = consentQuestion { login ->
                logInWithFingerprint(login)
            }

            click(shown(login.window.decorView, R.id.authorizeBtn))
            val intent = nextStartedActivity()
            val validation = Robolectric.buildActivity(EnrollmentAndValidationActivity::class.java, intent).setup().get()
            // The touch on the simulated sensor replaces typing the secret code in the validation
            // activity.
            touchFingerprintSensor()
            waitFor("the validation's end") { validation.takeIf { it.isFinishing } }
            shadowOf(login).receiveResult(intent, shadowOf(validation).resultCode, shadowOf(validation).resultIntent)

            val back = nextStartedActivity().data.toString()
            assertTrue(back, Regex("https://tpp.example/callback\\?code=[^&]+&state=s1").matches(back))
            // The consent stored after the fingerprint is the same AISP list that the code path
            // stores.
            assertEquals(ConsentManager.FUNCTIONALITIES_AISP, server.bank.customer("12345678").consents["tpp-demo"])
        }
    }

    @Test
    fun aRefusalGoesBackToTheProviderWithNothingGiven() {
        with(session) {
            val login = consentQuestion()

            click(shown(login.window.decorView, R.id.cancelBtn))
            waitFor("the refusal's message") {
                login.window.decorView.find { it is TextView && it.isShown && it.text.startsWith("L'autorisation d'accès pour Agrégateur Démo") }
            }
            // The return to the provider comes only after a delay on the refusal's screen; idling
            // the main looper for five seconds lets it run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertEquals("https://tpp.example/callback", nextStartedActivity().data.toString())
            assertTrue(login.isFinishing)
            // A refusal stores nothing for any provider, not even an empty entry for tpp-demo.
            assertTrue(server.bank.customer("12345678").consents.isEmpty())
        }
    }

    @Test
    fun aCustomerWhoLeavesTheRefusalAndComesBackGoesBackToTheProviderOnce() {
        with(session) {
            val login = consentQuestion()
            click(shown(login.window.decorView, R.id.cancelBtn))
            waitFor("the refusal's message") {
                login.window.decorView.find { it is TextView && it.isShown && it.text.startsWith("L'autorisation d'accès pour Agrégateur Démo") }
            }

            // She looks at another app for two seconds, then comes back to the screen.
            with(InstrumentationRegistry.getInstrumentation()) {
                // The pause and stop are driven by hand, with two seconds passing while the screen
                // is stopped, and then the restart, start and resume calls bring it back.
                callActivityOnPause(login)
                callActivityOnStop(login)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                callActivityOnRestart(login)
                callActivityOnStart(login)
                callActivityOnResume(login)
            }
            // Five more seconds cover whatever delay is still left after the screen comes back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertEquals("https://tpp.example/callback", nextStartedActivity().data.toString())
            // A second started activity here would mean that the return to the provider had run
            // twice.
            assertNull(shadowOf(application).nextStartedActivity)
        }
    }

    @Test
    fun whenTheProvidersDetailsDoNotLoadTheConsentEndsOnTheRefusalsScreen() {
        with(session) {
            val login = openLogin(link)
            // As the consent's question opens, the bank's gateway answers that its services are unavailable.
            val address = URI(server.baseUrl()).let { InetSocketAddress(it.host, it.port) }
            var gateway: HttpServer? = null
            // The second argument, true, also registers the callbacks for fragments nested in
            // other fragments.
            login.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    // Only the consent summary's view triggers the switch, so the login and
                    // enrolment before it still reach the fake bank.
                    if (f !is ConsentSummaryFragment) return
                    server.stop()
                    // A backlog of 0 takes the system default, and the length of -1 sends a 503
                    // with no body to every path.
                    gateway = HttpServer.create(address, 0).apply { createContext("/") { it.sendResponseHeaders(503, -1); it.close() }; start() }
                }
            }, true)
            try {
                submitCredentials(login, "12345678", "azerty12")
                enrol(login, "12345678")

                waitFor("the refusal's message") {
                    // The message names no provider, because the provider's details never loaded.
                    login.window.decorView.find { it is TextView && it.isShown && it.text.startsWith("L'autorisation d'accès pour le prestataire") }
                }
            } finally {
                // Stopping the gateway in finally frees the port even when waitFor fails; gateway
                // stays null if the summary's view never appeared.
                gateway?.stop(0)
            }
        }
    }
}
