package com.evvetia.phenix.android.modules.fed.sensitiveoperation

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailOptionsDialogFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.openCardDetail
import com.evvetia.phenix.android.modules.fed.cardoverview.option
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A sensitive call: turning a card's contactless payments on. The app announces it to the bank, gets the operation's
 * seed, signs it with the one-time code of the enrolled device, and the bank runs it.
 */
@RunWith(RobolectricTestRunner::class)
class SensitiveOperationJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theCustomerTurnsHerCardsContactlessPaymentsOnThroughAStronglyAuthenticatedCall() {
        with(session) {
            val card = server.bank.customer("12345678").cards[0]
            card.contactless = false
            val main = openCardDetail()

            option(main, R.string.card_overview_detail_option_description_contactless_payment).performClick()

            val dialog = waitFor("the contactless confirmation") {
                main.supportFragmentManager.fragments.filterIsInstance<CardDetailOptionsDialogFragment>().firstOrNull()?.dialog?.window?.decorView
            }
            waitFor("its title") { dialog.withText(R.string.card_overview_detail_contactless_popin_title_enable) }
            assertTrue(card.contactless)
        }
    }
}
