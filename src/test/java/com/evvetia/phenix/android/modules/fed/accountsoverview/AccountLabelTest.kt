/*
 * Renames the checking account to an empty string through the rename helper and waits for the
 * refusal toast. It then checks that both the screen and the bank keep the old name.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview

import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.customAccountLabelDialog.CustomAccountLabelDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** An account's name can't be emptied: the bank refuses it, the app says so and the account keeps its name. */
@RunWith(RobolectricTestRunner::class)
class AccountLabelTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun anEmptyNameIsRefusedAndTheAccountKeepsItsName() {
        val main = session.logIn()

        with(session) {
            click(waitFor("the checking account's tile") { main.window.decorView.withText("Compte courant") })
            rename<CustomAccountLabelDialogFragment>(main, "")
            // Only the latest toast is read, and takeIf keeps the block at null until that toast
            // carries the refusal text.
            waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Le nom du compte n'a pas pu être modifié." } }
            waitFor("the account's name") { main.window.decorView.withText("Compte courant") }
        }
        // The bank's stored label is checked too, so a screen that merely failed to refresh would
        // not pass.
        assertEquals("Compte courant", session.server.bank.customer("12345678").accounts[0].label)
    }
}
