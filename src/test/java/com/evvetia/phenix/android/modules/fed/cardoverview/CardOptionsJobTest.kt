/*
 * Drives the card tab's detail through the session's openCardDetail and option helpers. Each test
 * checks both the dialog that the app shows and the card's state in the session's bank. An option
 * is toggled with performClick on the view that option returns, and then optionDialog waits for
 * the options dialog. Blocking and unblocking use the detail's action labels instead. The last
 * test leaves the app for the bank's activation page and checks the intent that is started.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview

import android.content.Intent
import android.view.View
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.core.data.axa.FunctionalCatalogConfiguration
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailOptionsDialogFragment
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailFragment as VirtualCardsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
            // The options' section title stands above the first option, not over it.
            val title = main.window.decorView.withText(R.string.card_overview_detail_option)!!
            val first = main.window.decorView.withText(R.string.card_overview_detail_option_description_internet_blocking)!!
            // getLocationOnScreen fills a two-int array with x, then y. The title's bottom (its y
            // plus its height) must not lie below the first option's top. For example, a title at
            // y 100 with height 40 passes when the option starts at y 140 or more.
            assertTrue(IntArray(2).also(title::getLocationOnScreen)[1] + title.height <= IntArray(2).also(first::getLocationOnScreen)[1])

            option(main, R.string.card_overview_detail_option_description_geoblocking).performClick()

            waitFor("its title") { optionDialog(main).withText(R.string.card_overview_detail_geoblocking_popin_title_enable) }
            // By the time the dialog's title shows, the bank's first card must already have
            // geoblocking on.
            assertTrue(server.bank.customer("12345678").cards[0].geoBlocking)
        }
    }

    /** Blocking asks for a confirmation first; unblocking is a strongly authenticated call. */
    @Test
    fun theCustomerBlocksHerCardOnceSheConfirmsThenUnblocksIt() {
        with(session) {
            // The card is taken from the bank before the flow starts, so its blocked flag can be
            // checked after each step.
            val card = server.bank.customer("12345678").cards[0]
            val main = openCardDetail()
            val screen = main.window.decorView

            click(waitFor("the block action") { screen.withText(R.string.card_overview_detail_action_temporary_blocked) })
            val dialog = optionDialog(main)
            waitFor("the confirmation") { dialog.withText(R.string.card_overview_detail_card_blocking_popin_title_enable) }
            click(dialog.withText(R.string.card_overview_detail_card_blocking_popin_primary_button)!!)

            // The unblock action only appears once blocking has gone through, so the test waits
            // for it before asserting blocked.
            val unblock = waitFor("the unblock action") { screen.withText(R.string.card_overview_detail_action_unblocked) }
            assertTrue(card.blocked)
            click(unblock)
            waitFor("the block action again") { screen.withText(R.string.card_overview_detail_action_temporary_blocked) }
            assertFalse(card.blocked)
        }
    }

    /** Internet payments are blocked by a plain call, and the card's virtual numbers offered in their place. */
    @Test
    fun theCustomerBlocksInternetPaymentsAndIsOfferedVirtualNumbers() {
        with(session) {
            val card = server.bank.customer("12345678").cards[0]
            val main = openCardDetail()

            option(main, R.string.card_overview_detail_option_description_internet_blocking).performClick()
            val dialog = optionDialog(main)
            waitFor("the internet blocking confirmation") { dialog.withText(R.string.card_overview_detail_internet_blocking_popin_title_enable) }
            // The internet flag is checked while the confirmation is still open, before its
            // primary button is clicked.
            assertFalse(card.internet)
            click(dialog.withText(R.string.card_overview_detail_internet_blocking_popin_primary_button)!!)

            // Only a VirtualCardsFragment whose view is shown counts; one that is added but not
            // shown does not.
            waitFor("the card's virtual numbers") { main.supportFragmentManager.fragments.firstOrNull { it is VirtualCardsFragment && it.view?.isShown == true } }
        }
    }

    /**
     * Geoalerting is turned on by a plain call, which tells the customer the (masked) mobile number that the alerts go
     * to, and off by a strongly authenticated one.
     */
    @Test
    fun theCustomerTurnsGeoalertingOnThenOff() {
        with(session) {
            val card = server.bank.customer("12345678").cards[0]
            val main = openCardDetail()

            val geoalerting = option(main, R.string.card_overview_detail_option_description_geoalerting)
            geoalerting.performClick()
            val dialog = optionDialog(main)
            waitFor("the phone the alerts go to") { dialog.withText("Les alertes seront envoyées au XX XX XX 03 04.") }
            assertTrue(card.geoAlerting)
            click(dialog.withText(R.string.card_overview_detail_geoalerting_popin_primary_button)!!)

            // The same option view toggles the setting back, and optionDialog is called again
            // rather than reusing the earlier dialog's view.
            geoalerting.performClick()
            waitFor("the geoalerting's end") { optionDialog(main).withText(R.string.card_overview_detail_geoalerting_popin_title_disable) }
            assertFalse(card.geoAlerting)
        }
    }

    /** A card sent to the customer is activated on the bank's page for that card. */
    @Test
    fun theCustomerActivatesHerNewCardOnTheBanksPage() {
        with(session) {
            // Set before logIn, so the card list loads with the second card already in this state.
            server.bank.customer("12345678").cards[1].state = "ENVOYE_CLIENT"
            val main = logIn()
            openTab(main, R.string.navigation_tabbar_card)
            click(waitFor("the activation button") { main.window.decorView.withText(R.string.card_overview_activate_card_button) })

            val page = nextStartedActivity()
            assertEquals(Intent.ACTION_VIEW, page.action)
            // The expected page is the base URL system property without its trailing slash, plus
            // the activation path and the card's id.
            assertEquals(System.getProperty(FunctionalCatalogConfiguration.BASE_URL_PROPERTY).removeSuffix("/") + "/cartes/activation?carte=C20002", page.dataString)
        }
    }

    /**
     * Waits for the first CardDetailOptionsDialogFragment's window and returns its root view, so
     * the tests search only inside that dialog.
     */
    private fun AppSession.optionDialog(main: PhenixActivity): View = waitFor("the option's dialog") {
        main.supportFragmentManager.fragments.filterIsInstance<CardDetailOptionsDialogFragment>().firstOrNull()?.dialog?.window?.decorView
    }
}
