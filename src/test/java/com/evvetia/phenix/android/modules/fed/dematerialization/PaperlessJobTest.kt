package com.evvetia.phenix.android.modules.fed.dematerialization

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardFragment
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Paperless statements switched off from the documents screen, through its screen and its confirmation. A tall screen
 * shows whole lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PaperlessJobTest {

    @get:Rule
    val session = AppSession()

    private fun AppSession.openDocuments(main: androidx.appcompat.app.AppCompatActivity) {
        openTab(main, R.string.navigation_menu)
        click(main, R.string.menu_header_documents_item)
    }

    @Test
    fun paperlessStatementsGoOffAndTheConfirmationLeadsBackHome() {
        with(session) {
            val customer = server.bank.customer("12345678")
            val main = logIn()

            openDocuments(main)
            click(main, R.string.dematerialization_overview_deactivate_dematerialization)
            waitFor("the deactivation screen") { main.window.decorView.withText(R.string.dematerialization_deactivation_title) }
            click(main, R.string.dematerialization_deactivation_button_text)
            waitFor("the confirmation") { main.window.decorView.withText(R.string.dematerialization_confirmation_demat_deactivation_title) }
            assertFalse(customer.paperless)

            click(main, R.string.dematerialization_confirmation_button)
            waitFor("the home screen") { KoinJavaComponent.get<FragmentRouter>(FragmentRouter::class.java).currentFragment as? DashboardFragment }
            // Back on the documents, paperless statements are offered again.
            openDocuments(main)
            waitFor("the activation offer") { main.window.decorView.withText(R.string.dematerialization_overview_activate_dematerialization) }
        }
    }
}
