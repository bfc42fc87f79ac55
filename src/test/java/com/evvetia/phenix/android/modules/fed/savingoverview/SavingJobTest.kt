/*
 * Checks what the savings screens show and change against the test bank's customers and accounts.
 * openSavings logs in, navigates straight to the savings overview, and clears the queue of started
 * activities, so that a later nextStartedActivity sees only a launch made from the savings. Tests
 * either seed the bank before opening the savings or read it back afterwards, with accounts[1]
 * being the Livret A they tap. A bank page opens in one of two ways: inside the app, in the SSO
 * fragment's WebView, or outside it, as an ACTION_VIEW intent.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import android.content.Intent
import android.webkit.WebView
import bankserver.Bank
import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.sso.presentation.fragment.SSOFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.rename
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views.CustomAccountLabelDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.LocalDate

/**
 * The savings: the overview of the saving accounts and a saving account's operations (a tablet's screen shows the
 * whole list).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class SavingJobTest {

    @get:Rule
    val session = AppSession()

    /** Logs in and opens the savings, as the savings total of the list of accounts does. */
    private fun openSavings(customer: String = "12345678", password: String = "azerty12"): PhenixActivity =
        session.logIn(customer, password).also {
            KoinJavaComponent.get<Navigator>(Navigator::class.java)
                .navigateTo(FunctionalCatalogModule.Source, CatalogModule.Target.OVERVIEW, emptyMap<String, Any>())
            // The activities started before (the notification permission's request) are not the savings'.
            shadowOf(session.application).clearNextStartedActivities()
        }

    @Test
    fun theSavingsListTheSavingAccountsAndOneShowsItsOperations() {
        // Each waitFor polls its block until it yields a view, since the screens fill from the
        // test bank after the navigation.
        val screen = openSavings().window.decorView

        with(session) {
            waitFor("the savings total") { screen.withTextLike("16 800,00 €") }
            waitFor("the LDDS") { screen.withText("LDDS") }
            click(waitFor("the Livret A") { screen.withText("Livret A") })
            waitFor("the Livret A's deposit") { screen.withText("VIR EPARGNE") }
        }
    }

    @Test
    fun aSavingAccountShowsTheTotalOfItsUpcomingDeposits() {
        // The deposit is added before openSavings, so the app reads it on its first load. Its date
        // is two days ahead, so it counts as upcoming. label is assigned before longLabel copies
        // it.
        session.server.bank.customer("12345678").accounts[1].upcoming.add(Bank.Tx().apply {
            id = "U-LA"; label = "VIR PERMANENT LIVRET A"; longLabel = label; family = "VIR"
            date = LocalDate.now().plusDays(2).toString(); amount = BigDecimal("50.00")
        })
        val screen = openSavings().window.decorView

        with(session) {
            click(waitFor("the Livret A") { screen.withText("Livret A") })
            // A single 50.00 deposit makes the total 50,00 €, written in the French format.
            waitFor("the upcoming total") { screen.withTextLike("À venir : 50,00 €") }
        }
    }

    @Test
    fun aRenamedSavingAccountReadsRenamedBackInTheList() {
        val main = openSavings()
        val screen = main.window.decorView

        with(session) {
            click(waitFor("the Livret A") { screen.withText("Livret A") })
            rename<CustomAccountLabelDialogFragment>(main, "Mon livret")
            waitFor("the saving's new name") { screen.withText("Mon livret") }
            main.onBackPressedDispatcher.onBackPressed()
            // The list's LDDS row is awaited first, because the detail already shows "Mon livret".
            // Without this wait, the next check could pass on the detail screen.
            waitFor("the savings list") { screen.withText("LDDS") }
            waitFor("the saving's new name in the list") { screen.withText("Mon livret") }
        }
        // The bank's own label must change too, so the rename has to reach the server, not only
        // the screen.
        assertEquals("Mon livret", session.server.bank.customer("12345678").accounts[1].label)
    }

    @Test
    fun anEmptyNameIsRefusedAndTheSavingKeepsItsName() {
        val main = openSavings()

        with(session) {
            click(waitFor("the Livret A") { main.window.decorView.withText("Livret A") })
            rename<CustomAccountLabelDialogFragment>(main, "")
            // takeIf gives null until the latest toast is the refusal, which keeps waitFor
            // polling.
            waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Le nom du compte n'a pas pu être modifié." } }
            waitFor("the saving's name") { main.window.decorView.withText("Livret A") }
        }
        // The refused empty name leaves the bank's label untouched.
        assertEquals("Livret A", session.server.bank.customer("12345678").accounts[1].label)
    }

    @Test
    fun theSavingsOpenTheBanksPagesTheLongTermRangeInTheBrowserAndScheduledDepositsInTheApp() {
        val main = openSavings()
        val screen = main.window.decorView

        with(session) {
            // The long-term section, empty for this customer, is the last to offer the bank's range.
            click(waitFor("the long-term range") {
                // Several sections offer the same text. all gathers every shown one and lastOrNull
                // picks the long-term section's; an empty match gives null and keeps the wait
                // going.
                screen.all { it is android.widget.TextView && it.isShown && it.text.toString() == "Découvrir notre gamme" }.lastOrNull()
            })
            // This works only because openSavings cleared the activities started earlier, so the
            // browser intent is the next one.
            val browser = nextStartedActivity()
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(server.baseUrl() + "/epargne-retraite/bourse.html", browser.dataString)

            click(waitFor("the Livret A") { screen.withText("Livret A") })
            click(waitFor("the scheduled deposits") { screen.withText("Virement programmé") })
            val router = KoinJavaComponent.get<FragmentRouter>(FragmentRouter::class.java)
            // The scheduled deposits stay in the app: the page is the WebView of the SSO fragment
            // that the router shows.
            val page = waitFor("the web page") { (router.currentFragment as? SSOFragment)?.view?.find { it is WebView } }
            assertEquals(server.baseUrl() + "/gestionvirement", shadowOf(page as WebView).lastLoadedUrl)
        }
    }

    @Test
    fun aLifeInsuranceOpensTheInsurersPageInTheAppAndSecuritiesTheStockExchangeInTheBrowser() {
        // Paul holds a life insurance and a securities account among his savings.
        val main = openSavings("87654321", "motdepasse")
        val screen = main.window.decorView

        with(session) {
            click(waitFor("the life insurance") { screen.withText("Assurance vie") })
            val router = KoinJavaComponent.get<FragmentRouter>(FragmentRouter::class.java)
            val page = waitFor("the insurer's page") { (router.currentFragment as? SSOFragment)?.view?.find { it is WebView } }
            assertEquals(server.baseUrl() + "/web/epargne/A11003", shadowOf(page as WebView).lastLoadedUrl)

            // Back returns from the insurer's page to the savings list, where the securities row
            // can be tapped.
            main.onBackPressedDispatcher.onBackPressed()
            click(waitFor("the securities account") { screen.withText("Compte titres") })
            val browser = nextStartedActivity()
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(server.baseUrl() + "/bridge/bourse", browser.dataString)
        }
    }
}
