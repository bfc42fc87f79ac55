package com.evvetia.phenix.android.modules.fed.virtualis

import android.content.ClipboardManager
import androidx.fragment.app.DialogFragment
import bankserver.Bank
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

/** Virtual card numbers: a card's purchases and active numbers, one number's detail, copying it and deleting it. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardsJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theCustomerCopiesAnActiveVirtualNumberThenDeletesIt() = with(session) {
        val number = Bank.VirtualCard().apply {
            this.number = "4970105555444433"; id = this.number; cvv = "123"; amount = BigDecimal("50.00")
            created = Bank.today().minusDays(1).toString(); expiry = Bank.today().plusMonths(3).toString()
        }
        server.bank.customer("12345678").cards[0].virtualCards.add(0, number)
        val main = openCardDetail()
        val screen = main.window.decorView
        click(waitFor("the virtual cards entry") { screen.withText(R.string.card_overview_detail_redirection_virtualis) })
        tap(waitFor("the purchase history") { screen.withText(R.string.virtualis_tab_purchase_history_header) })
        waitFor("the purchase paid with a number") { screen.withText("AMAZON EU") }
        tap(screen.withText(R.string.virtualis_tab_cards_virtual_active_header)!!)
        click(waitFor("the unused number") { screen.withTextLike("50,00 €") })

        click(waitFor("the copy button") { screen.withText(R.string.virtualis_popin_action_copy_virtual_number) })
        val clipboard = application.getSystemService(ClipboardManager::class.java)!!
        assertEquals("4970105555444433", clipboard.primaryClip!!.getItemAt(0).text)
        click(dialog(main).withText(R.string.virtualis_popin_action_close)!!)

        click(waitFor("the delete button") { screen.withText(R.string.virtualis_popin_action_delete_virtual_number) })
        click(dialog(main).withText(R.string.virtualis_popin_action_delete)!!)
        waitFor("the card's numbers again") { main.supportFragmentManager.fragments.firstOrNull { it is CardDetailFragment } }
        assertEquals("CANCELED", number.status)
    }

    private fun AppSession.dialog(main: PhenixActivity) = waitFor("the dialog") {
        main.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? DialogFragment)?.dialog?.window?.decorView }
    }
}
