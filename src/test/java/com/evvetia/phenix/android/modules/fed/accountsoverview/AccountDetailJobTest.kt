/*
 * Walks one account's detail screen from its dashboard tile, then checks the label that the bank
 * keeps. Ticking the long-labels box must swap each operation's label rather than add a second
 * one. The test then opens the upcoming tab, renames the account through the rename helper, and
 * opens the statements. The helper finds its dialog by fragment type in the activity's fragment
 * manager, so any screen whose name dialog is a DialogFragment can use it.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.customAccountLabelDialog.CustomAccountLabelDialogFragment
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An account's detail from its dashboard tile: its recorded operations, with their long labels once the box asks for
 * them, its upcoming ones, a new name for it, and its statements.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDetailJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun anAccountShowsItsOperationsAndTakesANewName() {
        val main = session.logIn()
        val screen = main.window.decorView

        with(session) {
            click(waitFor("the checking account's tile") { screen.withText("Compte courant") })
            waitFor("a recorded operation's short label") { screen.withText("CB CARREFOUR LYON") }
            // Before the box is ticked only the short label is present, so the swap is checked in
            // both directions.
            assertNull(screen.withText("CARTE X1234 CARREFOUR LYON PART DIEU"))
            tap(screen.withText("Libellés complets")!!)
            waitFor("its long label, once the box is ticked") { screen.withText("CARTE X1234 CARREFOUR LYON PART DIEU") }
            assertNull(screen.withText("CB CARREFOUR LYON"))
            tap(waitFor("the upcoming operations' tab") { screen.withTextLike("Opérations à venir : - 232,39 €") })
            waitFor("an upcoming operation") { screen.withText("PRLV FREE MOBILE") }
            waitFor("the deferred card's operation") { screen.withText("CB DIFFEREE") }

            rename<CustomAccountLabelDialogFragment>(main, "Compte perso")
            waitFor("the account's new name") { screen.withText("Compte perso") }

            click(screen.withText("Relevés")!!)
            waitFor("her statements") { screen.withText("Relevé de compte") }
        }
        // The new name has to reach the bank held by the session's server, not only the screen.
        assertEquals("Compte perso", session.server.bank.customer("12345678").accounts[0].label)
    }
}

/** Opens the shown account's name dialog (a [D]) with its pencil, types the name and confirms. */
internal inline fun <reified D : DialogFragment> AppSession.rename(main: PhenixActivity, name: String) {
    click(shown(main.window.decorView, R.id.account_pencil))
    val dialog = waitFor("the name dialog") {
        // The chain yields null until the dialog fragment is attached and its window exists, so
        // nothing is typed into a dialog that is not there yet.
        main.supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull()?.dialog?.window?.decorView
    }
    // The name goes into the first EditText among the dialog's views; the !! fails the call if
    // there is none.
    type(dialog.find { it is EditText }!!, name)
    click(dialog.withText("Valider")!!)
}
