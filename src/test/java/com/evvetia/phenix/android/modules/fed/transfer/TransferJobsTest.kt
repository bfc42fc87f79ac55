package com.evvetia.phenix.android.modules.fed.transfer

import android.view.View
import android.widget.TextView
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The transfer tab's jobs from the program's start: a customer logs in, taps the transfer tab and one item of its
 * menu. A tall screen lays the lists out whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TransferJobsTest {

    @get:Rule
    val session = AppSession()

    /** Logs in, taps the transfer tab, then the item of its menu, and returns the main screen's views. */
    private fun openTransferItem(item: Int): View = with(session) {
        val main = logIn()
        val screen = main.window.decorView
        openTab(main, R.string.navigation_tabbar_transfer)
        click(waitFor("the transfer menu") { screen.withText(item) })
        screen
    }

    /** The shown text that reads as the given one, whatever its spaces (amounts have narrow no-break spaces). */
    private fun View.waitForText(text: String): View = session.waitFor("'$text'") {
        with(session) { find { it is TextView && it.isShown && it.text.toString().replace(Regex("[\\s\u00a0\u202f]"), " ") == text } }
    }

    @Test
    fun aTransferToABeneficiaryGoesThroughItsStepsToTheSummary(): Unit = with(session) {
        val screen = openTransferItem(R.string.navigation_transfer_new)

        click(screen.waitForText("COMPTE JOINT"))
        click(screen.waitForText("Paul Durand"))
        type(shown(screen, R.id.amount_input_edit_text), "50")
        click(shown(screen, R.id.button_primary))
        type(shown(screen, R.id.search_input_edit_text), "Loyer")
        click(shown(screen, R.id.button_primary))

        screen.waitForText("50,00 €")
        screen.waitForText("Compte à créditer : PAUL DURAND")
        screen.waitForText("Compte à débiter : COMPTE JOINT")
        screen.waitForText("Libellé complémentaire : Loyer")
        Unit
    }

    @Test
    fun theBeneficiaryListOpensABeneficiarysDetail(): Unit = with(session) {
        val screen = openTransferItem(R.string.navigation_beneficiary)

        screen.waitForText("Paul Durand")
        // The customer holds her accounts in her own name (the bank's role for her, MAJOR): she may add beneficiaries.
        waitFor("the add-beneficiary button") { screen.withText(R.string.transfer_beneficiary_overview_add_beneficiary) }
        click(screen.waitForText("Jeanne Petit"))

        screen.waitForText("FR42 3000 4000 0300 0012 3456 789")
        screen.waitForText("BNPAFRPPXXX")
        Unit
    }

    @Test
    fun theCeilingsPageShowsEachPeriodsCeiling() {
        val screen = openTransferItem(R.string.navigation_transfer_ceiling)

        screen.waitForText("1 000 €")
        screen.waitForText("2 000 €")
        screen.waitForText("3 000 €")
        // and may change them
        session.waitFor("the change button") {
            with(session) { screen.withText(R.string.transfer_navigation_fragment_ceiling_overview_france_action_update) }
        }
    }
}
