package com.evvetia.phenix.android.modules.fed.virtualis

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.cardoverview.openCardDetail
import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The virtual card entry's rules: a card with no virtual number yet leads to the virtual card home, where the
 * customer picks one of her cards, and a number's amount must be between 1 and 999 999,99 euros; a number that has
 * paid its purchase lists it and can't be deleted.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualisRulesTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun aCardWithNoNumberYetLeadsToTheHomeOfVirtualCardsAndANumberNeedsAnAmount() = with(session) {
        val main = logIn()
        val screen = main.window.decorView
        openTab(main, R.string.navigation_tabbar_card)
        // The customer scrolls down the card list to her second card.
        val cards = generateSequence(waitFor("the cards") { screen.withText("Visa Classic") }) { it.parent as? View }
            .first { it is RecyclerView } as RecyclerView
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        click(waitFor("the Visa Premier card") { screen.withText("Visa Premier") })
        click(waitFor("the virtual cards entry") { screen.withText(R.string.card_overview_detail_redirection_virtualis) })

        waitFor("the customer's cards") { screen.withText(R.string.virtualis_my_cards_title) }
        click(waitFor("the Visa Premier") { screen.withText("Carte n° 4970 XXXX XXXX 4321") })
        waitFor("its virtual numbers") { main.supportFragmentManager.fragments.firstOrNull { it is CardDetailFragment } }
        val create = waitFor("the new number's form") { screen.withText(R.string.virtualis_popin_action_create_number) }

        type(screen.find { it is EditText && it.isShown }!!, "0")
        click(create)
        waitFor("the amount's rule") { screen.withText(R.string.virtualis_whole_number_invalid_number_rule_text) }
        assertTrue(server.bank.customer("12345678").cards[1].virtualCards.isEmpty())
    }

    @Test
    fun aSpentNumbersPurchaseIsListedAndItCannotBeDeleted() = with(session) {
        val main = openCardDetail()
        val screen = main.window.decorView
        click(waitFor("the virtual cards entry") { screen.withText(R.string.card_overview_detail_redirection_virtualis) })
        tap(waitFor("the active numbers") { screen.withText(R.string.virtualis_tab_cards_virtual_active_header) })
        click(waitFor("the spent number") { screen.withText("AMAZON EU") })
        waitFor("the copy button") { screen.withText(R.string.virtualis_popin_action_copy_virtual_number) }
        waitFor("its purchase") { screen.find { it.id == R.id.ds_operation_name && it.isShown } }
        assertNull(screen.withText(R.string.virtualis_popin_action_delete_virtual_number))
    }
}
