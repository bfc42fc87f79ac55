package com.evvetia.phenix.android.modules.fed.virtualis

import android.content.ClipboardManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.cardoverview.openCardDetail
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * Virtual card numbers: creating one on a card (a strongly authenticated call), seeing and copying it, finding it
 * among the card's active numbers and deleting it, and the card's purchases.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualCardsJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theCustomerCreatesAVirtualNumberCopiesItThenDeletesIt() = with(session) {
        val visa = server.bank.customer("12345678").cards[0]
        val main = openCardDetail()
        val screen = main.window.decorView
        click(waitFor("the virtual cards entry") { screen.withText(R.string.card_overview_detail_redirection_virtualis) })
        type(waitFor("the amount") { screen.find { it is EditText && it.isShown } }, "25")
        click(screen.withText(R.string.virtualis_popin_action_create_number)!!)

        // Read under the bank's lock, which the server holds while it answers.
        val number = waitFor("the new number") { synchronized(server.bank) { visa.virtualCards.firstOrNull { it.amount.compareTo(BigDecimal(25)) == 0 } } }
        click(waitFor("the copy button") { screen.withText(R.string.virtualis_popin_action_copy_virtual_number) })
        val clipboard = application.getSystemService(ClipboardManager::class.java)!!
        assertEquals(number.number, clipboard.primaryClip!!.getItemAt(0).text)
        click(dialog(main).withText(R.string.virtualis_popin_action_close)!!)

        main.onBackPressedDispatcher.onBackPressed()
        tap(waitFor("the active numbers") { screen.withText(R.string.virtualis_tab_cards_virtual_active_header) })
        click(waitFor("the new number") { screen.withTextLike("25,00 €") })
        click(waitFor("the delete button") { screen.withText(R.string.virtualis_popin_action_delete_virtual_number) })
        click(dialog(main).withText(R.string.virtualis_popin_action_delete)!!)
        waitFor("the card's numbers again") { main.supportFragmentManager.fragments.firstOrNull { it is CardDetailFragment } }
        assertEquals("CANCELED", number.status)

        tap(waitFor("the purchase history") { screen.withText(R.string.virtualis_tab_purchase_history_header) })
        waitFor("the purchase paid with a number") { screen.withTextLike("35,99 €") }
        Unit
    }

    private fun AppSession.dialog(main: PhenixActivity) = waitFor("the dialog") {
        main.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? DialogFragment)?.dialog?.window?.decorView }
    }
}
