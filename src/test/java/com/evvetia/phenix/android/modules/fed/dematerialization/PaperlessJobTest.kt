/*
 * Drives the documents screen's paperless and Digiposte flows from start to end against the
 * session's fake bank, then checks the customer record that the bank holds. Each test first sets
 * the customer's flags through apply, before logIn, so the app loads that state. It then opens the
 * documents through openDocuments, clicks by string resource and waits for each next screen's
 * title before going on. The final assertions read the record fetched before the login, so they
 * depend on the fake bank changing that same object when the app's request arrives.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization

import android.widget.TextView
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Paperless statements switched off, or on for a customer who has them on paper, and the Digiposte subscription
 * cancelled, from the documents screen, through their screen and confirmation. A tall screen shows whole lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PaperlessJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun paperlessStatementsGoOffAndTheConfirmationLeadsBackHome() {
        with(session) {
            // No flag is set here, so the deactivation link the test clicks must be on offer for
            // this customer as the bank first serves her.
            val customer = server.bank.customer("12345678")
            val main = logIn()

            openDocuments(main)
            click(main, R.string.dematerialization_overview_deactivate_dematerialization)
            // Waiting for the title makes the next click look for the button on the deactivation
            // screen, not on the overview that may still be shown.
            waitFor("the deactivation screen") { main.window.decorView.withText(R.string.dematerialization_deactivation_title) }
            click(main, R.string.dematerialization_deactivation_button_text)
            waitFor("the confirmation") { main.window.decorView.withText(R.string.dematerialization_confirmation_demat_deactivation_title) }
            // The flag is read only once the confirmation's title shows, the point at which the
            // test expects the bank's record to have changed.
            assertFalse(customer.paperless)

            click(main, R.string.dematerialization_confirmation_button)
            // The safe cast gives null until the router's current fragment is the dashboard, so
            // waitFor keeps polling until the confirmation's button has led home.
            waitFor("the home screen") { KoinJavaComponent.get<FragmentRouter>(FragmentRouter::class.java).currentFragment as? DashboardFragment }
            // Back on the documents, paperless statements are offered again.
            openDocuments(main)
            // With paperless now off, the overview shows the activation link where the
            // deactivation link was, which proves that the app reloaded her state.
            waitFor("the activation offer") { main.window.decorView.withText(R.string.dematerialization_overview_activate_dematerialization) }
        }
    }

    @Test
    fun paperlessStatementsGoOnWithTheCustomersEmailAddress() {
        with(session) {
            // Turning paperless off before the login makes the overview offer activation rather
            // than deactivation.
            val customer = server.bank.customer("12345678").apply { paperless = false }
            val main = logIn()

            openDocuments(main)
            click(main, R.string.dematerialization_overview_activate_dematerialization)
            // The address that the bank has for her, where the new statements are announced.
            waitFor("her e-mail address") { main.window.decorView.withText(customer.email) }
            click(main, R.string.dematerialization_activation_button_text)
            waitFor("the confirmation") { main.window.decorView.withText(R.string.dematerialization_confirmation_demat_activation_title) }
            // The app has sent the activation, so the record that was false at the start now reads
            // true.
            assertTrue(customer.paperless)
        }
    }

    @Test
    fun aCustomerWithNoEmailAddressIsSentToHerAdvisor() {
        with(session) {
            // Paperless is off and her address is cleared, so the activation screen has no address
            // to show.
            val customer = server.bank.customer("12345678").apply { paperless = false; email = "" }
            val main = logIn()

            openDocuments(main)
            click(main, R.string.dematerialization_overview_activate_dematerialization)
            waitFor("the missing address") { main.window.decorView.withText(R.string.dematerialization_card_email_second_line_no_address) }
            waitFor("the advisor's button") { main.window.decorView.withText(R.string.dematerialization_activation_contact_advisor) }
            // withText finds no view with the activation button's text, so she has no way to
            // switch paperless on from this screen.
            assertNull(main.window.decorView.withText(R.string.dematerialization_activation_button_text))
            // The record is left as apply set it.
            assertFalse(customer.paperless)
        }
    }

    @Test
    fun herDigiposteSubscriptionIsCancelledFromTheDocuments() {
        with(session) {
            // The bank's Digiposte safe is subscribed: the documents offer its cancellation.
            val customer = server.bank.customer("12345678").apply { digiposte = true }
            val main = logIn()

            openDocuments(main)
            click(main, R.string.dematerialization_overview_deactivate_digiposte)
            // The screen's button (its title reads the same)
            val cancel = application.getString(R.string.dematerialization_deactivation_digiposte_button_text)
            // The match needs the id, the shown state and the exact text together to pick the
            // button over the title; the cast assumes the button_primary view is a TextView.
            click(waitFor("the cancellation's button") {
                main.window.decorView.find { it.id == R.id.button_primary && it.isShown && (it as TextView).text == cancel }
            })
            waitFor("the confirmation") { main.window.decorView.withText(R.string.dematerialization_confirmation_digiposte_deactivation_title) }
            assertFalse(customer.digiposte)
        }
    }

    @Test
    fun paperlessStatementsGoOffWithHerDigiposteSubscription() {
        with(session) {
            // With digiposte on, the deactivation screen offers the button that ends both services
            // rather than the plain one.
            val customer = server.bank.customer("12345678").apply { digiposte = true }
            val main = logIn()

            openDocuments(main)
            click(main, R.string.dematerialization_overview_deactivate_dematerialization)
            // Her Digiposte safe files the paperless statements: both end together.
            click(main, R.string.dematerialization_deactivation_with_digiposte_button_text)
            waitFor("the confirmation") { main.window.decorView.withText(R.string.dematerialization_confirmation_demat_digiposte_deactivation_title) }
            assertFalse(customer.digiposte)
            // Both flags must be false; one left on would mean that only half of the combined
            // request reached the bank.
            assertFalse(customer.paperless)
        }
    }
}

/** Opens the customer's documents from the menu's header. */
internal fun AppSession.openDocuments(main: androidx.appcompat.app.AppCompatActivity) {
    // The menu tab belongs to the activity that logIn returns, so callers log in before opening
    // the documents.
    openTab(main, R.string.navigation_menu)
    click(main, R.string.menu_header_documents_item)
}
