package com.evvetia.phenix.android.modules.axa.dashboard

import com.evvetia.axa.AppSession
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home dashboard after login: the accounts tab with the customer's accounts and their total, then the credits and insurance tabs. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theDashboardShowsTheAccountsCreditsAndInsurance() {
        val screen = session.logIn().window.decorView

        with(session) {
            waitFor("the joint account") { screen.withText("Compte joint") }
            // Her own accounts, checking and savings, not the one she holds by proxy.
            waitFor("the total of her accounts") { screen.withTextLike("Total : 20 080,45 €") }
            tap(screen.withText("Crédits")!!)
            waitFor("the loan") { screen.withText("Prêt personnel") }
            tap(screen.withText("Assurances")!!)
            waitFor("the link to the insurance contracts") { screen.withText("Voir mes contrats d'assurance") }
        }
    }
}
