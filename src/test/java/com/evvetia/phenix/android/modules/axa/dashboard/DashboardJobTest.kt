package com.evvetia.phenix.android.modules.axa.dashboard

import android.content.Intent
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The home dashboard after login: the greeting with the customer's first name, the accounts tab with her accounts and
 * their total, then the credits tab, whose loan opens its page at the bank, and the insurance tab, whose link opens the
 * insurer's site.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    @get:Rule
    val session = AppSession()

    /** The text that a one-time code of the stand-in bank names (its customer and service). */
    private fun decoded(code: String?) = String(java.util.Base64.getUrlDecoder().decode(code!!))

    @Test
    fun theDashboardShowsTheAccountsCreditsAndInsurance() {
        val screen = session.logIn().window.decorView

        with(session) {
            waitFor("her first name in the greeting") { screen.withText("Claire") }
            waitFor("the joint account") { screen.withText("Compte joint") }
            waitFor("the joint account's balance on its card") { screen.withTextLike("830,15 €") }
            // Her own accounts, checking and savings, not the one she holds by proxy.
            waitFor("the total of her accounts") { screen.withTextLike("Total : 20 080,45 €") }
            tap(screen.withText("Crédits")!!)
            click(waitFor("the loan") { screen.withText("Prêt personnel") })
            // The loan's page at the bank opens in the browser.
            assertEquals(server.baseUrl() + "/credits?projet=L60001&credit=L60001", nextStartedActivity().dataString)
            tap(screen.withText("Assurances")!!)
            click(waitFor("the link to the insurance contracts") { screen.withText("Voir mes contrats d'assurance") })
            // The insurer's site opens in the browser, signed in with the code that the bank gave.
            val insurer = nextStartedActivity()
            assertEquals(Intent.ACTION_VIEW, insurer.action)
            assertTrue(decoded(insurer.data!!.getQueryParameter("code")).startsWith("12345678:axf:"))
        }
    }

    @Test
    fun whenTheBankGivesNoCodeForTheInsurerTheInsuranceTabSaysSo() {
        val screen = session.logIn().window.decorView

        with(session) {
            tap(waitFor("the insurance tab") { screen.withText("Assurances") })
            val link = waitFor("the link to the insurance contracts") { screen.withText("Voir mes contrats d'assurance") }
            server.stop()
            click(link)
            val error = application.getString(R.string.common_generic_error)
            waitFor("the error message") { ShadowToast.getTextOfLatestToast()?.takeIf { it == error } }
        }
    }

    @Test
    fun aLifeInsuranceOpensItsDetailASecuritiesAccountTheStockExchangeAndNoLoanTheCreditOffers() {
        // Paul holds a life insurance (a long-term saving) and a securities account (a medium-term one).
        val main = session.logIn("87654321", "motdepasse")
        val screen = main.window.decorView

        with(session) {
            click(waitFor("the life insurance") { screen.withText("Assurance vie") })
            waitFor("the saving's detail") { screen.withText("Détail du compte d'épargne") }
            main.onBackPressedDispatcher.onBackPressed()
            click(waitFor("the securities account") { screen.withText("Compte titres") })
            val broker = nextStartedActivity()
            assertEquals(server.baseUrl() + "/bridge/bourse", broker.data!!.buildUpon().clearQuery().build().toString())
            assertTrue(decoded(broker.data!!.getQueryParameter("cypher")).startsWith("87654321:bourse:"))

            // He has no loan: the credits tab says so and leads to the bank's credit offers.
            tap(screen.withText("Crédits")!!)
            waitFor("the empty credits tab") { screen.withText("Aucun crédit") }
            click(screen.withText("Ouvrir un compte")!!)
            assertEquals(server.baseUrl() + "/credits", nextStartedActivity().dataString)
        }
    }

    @Test
    fun onHerSecondLoginOnAFingerprintPhoneTheDashboardOffersBiometricLogin() {
        val customer = session.server.bank.customer("12345678")
        with(session) {
            useFingerprintPhone()
            // She logs in a first time, leaves the app and logs in again with her secret code.
            logIn().finish()
            val login = openLogin()
            waitFor("her profile") { login.window.decorView.withText("1234••••") }
            type(shown(login.window.decorView, R.id.search_input_edit_text), customer.mcode)
            click(login, R.string.authentication_enrolled_mcode_button_connexion)
            val main = Robolectric.buildActivity(PhenixActivity::class.java, nextStartedActivity()).setup().get()
            answerNotificationQuestion(main, false)
            val screen = main.window.decorView

            // She accepts, agrees to the terms with her finger and confirms with her secret code.
            click(shown(screen, R.id.biometrie_yes))
            tap(shown(screen, R.id.acceptation_empreinte_chkbox))
            touchFingerprintSensor()
            type(shown(screen, R.id.mcode_input), customer.mcode)
            click(shown(screen, R.id.validate_btn))
            click(shown(screen, R.id.confirmation_empreinte_terminer_btn))
            waitFor("the dashboard again") { screen.withText("Compte joint") }
        }
        assertTrue(customer.devices.last().biometry)
    }
}
