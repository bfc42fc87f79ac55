/*
 * Logs in, then follows the checking account's tile and its RIB action on the main activity's view
 * tree. The first test checks the RIB's content and its PDF share. The second removes the account
 * from the fake bank before the tap and checks that no RIB screen opens.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import android.content.Intent
import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogFragment
import com.evvetia.phenix.android.modules.fed.ibanbic.presentation.IbanBicFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The IBAN/BIC of an account and its PDF, from the account's detail. */
@RunWith(RobolectricTestRunner::class)
class IbanBicJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun anAccountsRibShowsItsIbanAndSharesItsPdf() {
        // screen is the decor view, searched anew at each step, so it also finds views added after
        // this line.
        val main = session.logIn()
        val screen = main.window.decorView

        with(session) {
            click(waitFor("the checking account's tile") { screen.withText("Compte courant") })
            click(waitFor("the RIB action") { screen.withText("RIB") })
            // withTextLike, not withText: the IBAN is shown in groups of four.
            waitFor("the IBAN") { screen.withTextLike("FR22 1789 0123 4567 8901 0000 100") }
            waitFor("the holder") { screen.withText("MME Claire Martin") }
            click(screen.withText("Partager mon RIB")!!)
            // The shadow gives null until the share starts an activity, hence the wait.
            val chooser = waitFor("the apps to send the RIB to") { shadowOf(main).nextStartedActivity }
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser carries the real share intent in EXTRA_INTENT; its MIME type shows the
            // shared file is a PDF.
            assertEquals("application/pdf", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)
        }
    }

    @Test
    fun anAccountMissingFromTheBanksSummaryOpensNoRib() {
        val main = session.logIn()
        val screen = main.window.decorView

        with(session) {
            click(waitFor("the checking account's tile") { screen.withText("Compte courant") })
            // Found while the account is still listed, so the tap below reaches the detail screen
            // that stays open on it.
            val rib = waitFor("the RIB action") { screen.withText("RIB") }
            // The bank closes the account while its detail is open: its summary no longer lists it.
            server.bank.customer("12345678").accounts.removeIf { it.id == "A10001" }
            click(rib)
            // The RIB request is over once no progress dialog is left; takeIf turns false into
            // null so the wait goes on.
            waitFor("the progress to close") { main.supportFragmentManager.fragments.none { it is ProgressDialogFragment }.takeIf { it } }
        }
        // The request's failure added no RIB fragment.
        assertTrue(main.supportFragmentManager.fragments.none { it is IbanBicFragment })
    }
}
