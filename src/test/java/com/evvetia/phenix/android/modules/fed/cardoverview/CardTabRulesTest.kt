package com.evvetia.phenix.android.modules.fed.cardoverview

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailOptionsDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card tab's rules: a card sent but not yet activated offers its activation on the first showing of the list, and
 * a card's geoalerting can't be changed while its geoblocking is on.
 */
@RunWith(RobolectricTestRunner::class)
class CardTabRulesTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun activationIsOfferedAndGeoalertingIsLockedUnderGeoblocking() {
        with(session) {
            val cards = server.bank.customer("12345678").cards
            cards[1].state = "ENVOYE_CLIENT"
            cards[0].geoBlocking = true
            val main = logIn()
            openTab(main, R.string.navigation_tabbar_card)
            waitFor("the activation button") { main.window.decorView.withText(R.string.card_overview_activate_card_button) }

            click(waitFor("the Visa Classic card") { main.window.decorView.withText("Visa Classic") })
            option(main, R.string.card_overview_detail_option_description_geoalerting).performClick()
            waitFor("the screen to settle") { true }

            assertFalse(cards[0].geoAlerting)
            assertTrue(main.supportFragmentManager.fragments.none { it is CardDetailOptionsDialogFragment })
        }
    }
}
