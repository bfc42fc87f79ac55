package com.evvetia.phenix.android.modules.fed.cardoverview

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailOptionsDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card tab: the customer's cards, a card's detail and the change of one of its options. */
@RunWith(RobolectricTestRunner::class)
class CardOptionsJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theCustomerSwitchesHerCardsGeoblockingOnAndIsToldSo() {
        with(session) {
            val main = openCardDetail()

            option(main, R.string.card_overview_detail_option_description_geoblocking).performClick()

            val dialog = waitFor("the geoblocking confirmation") {
                main.supportFragmentManager.fragments.filterIsInstance<CardDetailOptionsDialogFragment>().firstOrNull()?.dialog?.window?.decorView
            }
            waitFor("its title") { dialog.withText(R.string.card_overview_detail_geoblocking_popin_title_enable) }
            assertTrue(server.bank.customer("12345678").cards[0].geoBlocking)
        }
    }
}
