/*
 * Drives the logged-in app from the dashboard's proxy tile to the list of accounts held by proxy.
 * It checks that the holder who gave the proxy is named there, then opens one account's detail.
 */
package com.evvetia.phenix.android.modules.axa.dashboard

import com.evvetia.axa.AppSession
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The accounts that the customer holds under a power of attorney, from the dashboard's tile, and one's detail. */
@RunWith(RobolectricTestRunner::class)
class ProxyJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theAccountsHeldByProxyOpenFromTheDashboardAndOneShowsItsDetail() {
        val screen = session.logIn().window.decorView

        with(session) {
            click(waitFor("the proxy accounts tile") { screen.withText("Voir tous mes comptes") })
            waitFor("the accounts held by proxy") { screen.withText("Comptes en procuration") }
            waitFor("the holder who gave the proxy") { screen.withText("Lucie Martin") }
            // The list is already shown by this point, so the account is looked up without
            // waiting; the !! fails the test if it is absent.
            click(screen.withText("Compte courant")!!)
            waitFor("the account's detail") { screen.withText("Détail du compte") }
        }
    }
}
