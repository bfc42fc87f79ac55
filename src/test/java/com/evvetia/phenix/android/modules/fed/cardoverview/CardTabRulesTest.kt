package com.evvetia.phenix.android.modules.fed.cardoverview

import android.view.View
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailOptionsDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card tab's rules: a card's geoalerting can't be changed while its geoblocking is on. */
@RunWith(RobolectricTestRunner::class)
class CardTabRulesTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun geoalertingIsLockedUnderGeoblocking() {
        with(session) {
            val card = server.bank.customer("12345678").cards[0]
            card.geoBlocking = true
            val main = openCardDetail()
            // The option shows its state in place of its switch, and her tap on it changes nothing.
            val option = waitFor("the option") { main.window.decorView.withText(R.string.card_overview_detail_option_description_geoalerting) }.parent as View
            val state = shown(option, R.id.switch_option_read_only_state)
            assertFalse(option.findViewById<View>(R.id.switch_option_switch_button)!!.isShown)
            state.performClick()
            waitFor("the screen to settle") { true }

            assertFalse(card.geoAlerting)
            assertTrue(main.supportFragmentManager.fragments.none { it is CardDetailOptionsDialogFragment })
        }
    }
}
