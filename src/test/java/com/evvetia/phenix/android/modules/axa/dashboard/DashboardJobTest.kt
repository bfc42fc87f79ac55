package com.evvetia.phenix.android.modules.axa.dashboard

import com.evvetia.axa.AppSession
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home dashboard after login: the customer's first name from the person API, then the accounts tab with the
 * accounts and balances of the account API.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theDashboardGreetsTheCustomerAndListsHerAccounts() {
        val main = session.logIn()

        with(session) {
            waitFor("the customer's first name") { main.window.decorView.withText("Claire") }
            waitFor("the checking account") { main.window.decorView.withText("Compte joint") }
        }
    }
}
