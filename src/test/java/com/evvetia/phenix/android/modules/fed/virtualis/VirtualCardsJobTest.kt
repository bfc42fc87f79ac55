/*
 * Drives the virtual card number screens from a card's detail and then checks what the in-process
 * bank server recorded. Each test opens the card detail, enters the virtual cards entry, types an
 * amount and creates a number. It then polls the card's virtualCards under the bank's lock until
 * the new number appears. The private dialog helper returns the root view of an open dialog
 * fragment, so buttons inside popins can be found and clicked.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import android.content.ClipboardManager
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import bankserver.Bank
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.cardoverview.openCardDetail
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailFragment
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * Virtual card numbers: creating one on a card (a strongly authenticated call) for the months chosen on the slider
 * (its label follows its thumb), seeing and copying it, finding it among the card's active numbers and deleting it,
 * and the card's purchases.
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
        val slider = screen.find { it is Slider && it.isShown } as Slider
        slider.value = 6f
        // Idling the main looper runs the slider's posted callbacks, so the thumb label has its
        // text and position before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val label = screen.find { it.id == R.id.ds_thumb_slider } as TextView
        assertEquals("6 mois", label.text.toString())
        // from 1 to 24 months, 6 lies 5/23 along the track
        assertEquals(slider.trackSidePadding + slider.trackWidth * 5 / 23f, label.x + label.width / 2f, 1.5f)
        click(screen.withText(R.string.virtualis_popin_action_create_number)!!)

        // Read under the bank's lock, which the server holds while it answers.
        val number = waitFor("the new number") { synchronized(server.bank) { visa.virtualCards.firstOrNull { it.amount.compareTo(BigDecimal(25)) == 0 } } }
        // The expiry is six months after the bank's today, matching the slider value of 6 set
        // above.
        assertEquals(Bank.today().plusMonths(6).toString(), number.expiry)
        click(waitFor("the copy button") { screen.withText(R.string.virtualis_popin_action_copy_virtual_number) })
        val clipboard = application.getSystemService(ClipboardManager::class.java)!!
        // Copying puts the full number into the clipboard's first item.
        assertEquals(number.number, clipboard.primaryClip!!.getItemAt(0).text)
        click(dialog(main).withText(R.string.virtualis_popin_action_close)!!)

        // Back leads to the card's number lists, where the new number is found among the active
        // ones by its amount.
        main.onBackPressedDispatcher.onBackPressed()
        tap(waitFor("the active numbers") { screen.withText(R.string.virtualis_tab_cards_virtual_active_header) })
        click(waitFor("the new number") { screen.withTextLike("25,00 €") })
        click(waitFor("the delete button") { screen.withText(R.string.virtualis_popin_action_delete_virtual_number) })
        click(dialog(main).withText(R.string.virtualis_popin_action_delete)!!)
        waitFor("the card's numbers again") { main.supportFragmentManager.fragments.firstOrNull { it is CardDetailFragment } }
        // The status is read on the object fetched earlier, so this passes only if the bank
        // changes that same object in place.
        assertEquals("CANCELED", number.status)

        tap(waitFor("the purchase history") { screen.withText(R.string.virtualis_tab_purchase_history_header) })
        waitFor("the purchase paid with a number") { screen.withTextLike("35,99 €") }
        // The trailing Unit makes the test return Unit instead of the last view, as JUnit needs a
        // void test method.
        Unit
    }

    @Test
    fun aNumberGetsTheAmountWithCentsThatTheCustomerTyped() = with(session) {
        val visa = server.bank.customer("12345678").cards[0]
        val screen = openCardDetail().window.decorView
        click(waitFor("the virtual cards entry") { screen.withText(R.string.card_overview_detail_redirection_virtualis) })
        // The comma is typed as the decimal separator.
        type(waitFor("the amount") { screen.find { it is EditText && it.isShown } }, "25,30")
        click(screen.withText(R.string.virtualis_popin_action_create_number)!!)

        // The new number is told apart from the card's others by having no merchant set.
        val number = waitFor("the new number") { synchronized(server.bank) { visa.virtualCards.firstOrNull { it.merchant == null } } }
        // BigDecimal equality compares scale too, so a stored 25.30 would fail against 25.3.
        assertEquals(BigDecimal("25.3"), number.amount)
    }

    /**
     * Returns the decor view of the first dialog fragment whose dialog has a window, waiting until
     * one exists.
     */
    private fun AppSession.dialog(main: PhenixActivity) = waitFor("the dialog") {
        main.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? DialogFragment)?.dialog?.window?.decorView }
    }
}
