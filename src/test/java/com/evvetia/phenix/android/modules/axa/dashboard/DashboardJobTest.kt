package com.evvetia.phenix.android.modules.axa.dashboard

import android.content.Intent
import com.evvetia.axa.AppSession
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home dashboard after login: the greeting with the customer's first name, the accounts tab with her accounts and
 * their total, then the credits tab and the insurance tab, whose link opens the insurer's site.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theDashboardShowsTheAccountsCreditsAndInsurance() {
        val screen = session.logIn().window.decorView

        with(session) {
            waitFor("her first name in the greeting") { screen.withText("Claire") }
            waitFor("the joint account") { screen.withText("Compte joint") }
            // Her own accounts, checking and savings, not the one she holds by proxy.
            waitFor("the total of her accounts") { screen.withTextLike("Total : 20 080,45 €") }
            tap(screen.withText("Crédits")!!)
            waitFor("the loan") { screen.withText("Prêt personnel") }
            tap(screen.withText("Assurances")!!)
            click(waitFor("the link to the insurance contracts") { screen.withText("Voir mes contrats d'assurance") })
            // The insurer's site opens in the browser, signed in with the code that the bank gave.
            assertEquals(Intent.ACTION_VIEW, nextStartedActivity().action)
        }
    }
}
