/*
 * Drives a logged-in customer from a card's detail to the Paylib information screen. Each step
 * waits on the shared session until the view or fragment it expects is there.
 */
package com.evvetia.phenix.android.modules.fed.paylib

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.cardoverview.openCardDetail
import com.evvetia.phenix.android.modules.fed.paylib.presentation.PaylibInfoFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paylib from a card's detail: the customer taps the card's Paylib entry and reads the Paylib information screen. */
@RunWith(RobolectricTestRunner::class)
class PaylibJobTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theCardDetailOpensThePaylibInformation() {
        with(session) {
            val main = openCardDetail()
            // The entry is awaited before the tap, because the card's detail can still be filling
            // when openCardDetail returns.
            click(waitFor("the Paylib entry") { main.window.decorView.withText(R.string.card_overview_detail_redirection_paylib) })
            shown(main.window.decorView, R.id.paylib_icon_paylib)
            // Requiring isResumed means the screen is the one in front, not merely added to the
            // fragment manager.
            waitFor("the Paylib screen") { main.supportFragmentManager.fragments.firstOrNull { it is PaylibInfoFragment && it.isResumed } }
        }
    }
}
