/*
 * Each test logs in and opens the menu tab through openMenu, then taps an item by its label's
 * string resource. It checks what follows: an intent started, a dialog shown, a URL loaded in an
 * in-app WebView, or state read from Koin-provided objects, Airship's privacy manager or the fake
 * bank. openMenu empties the started-activity queue first, so that each nextStartedActivity read
 * belongs to the menu. The list-driven tests pair each label with the string resource of the URL
 * it must open.
 */
package com.evvetia.phenix.android.modules.fed.menu

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.anrlib.domain.SessionHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.technicalcatalog.FlagSupplier
import com.evvetia.axolotl.android.common.technicalcatalog.MapListener
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.core.sso.presentation.fragment.SSOFragment
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.CommitmentsAndRightsFragment
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The menu tab after login: its products and services, each doing what the app's menu provider gives it, its header
 * pages and the disconnection.
 */
@RunWith(RobolectricTestRunner::class)
class MenuJobTest {

    /**
     * A fresh session and fake bank for each test.
     */
    @get:Rule
    val session = AppSession()

    /**
     * Returns the main activity, with the menu tab open and no pending started activities.
     */
    private fun openMenu() = session.logIn().also {
        session.openTab(it, R.string.navigation_menu)
        // The activities started before (the notification permission's request) are not the menu's.
        shadowOf(session.application).clearNextStartedActivities()
    }

    @Test
    fun theStockExchangeOpensTheBrokerWithTheCustomersCypher() {
        val main = openMenu()

        session.click(main, R.string.menu_product_service_stock_exchange_item)
        val broker = session.nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, broker.action)
        // The cypher that the bank gave for this customer and the stock exchange service.
        val cypher = broker.data!!.getQueryParameter("cypher")!!
        // The cypher is URL-safe Base64; decoded, it starts with the access code and "bourse", and
        // the rest is not checked.
        assertTrue(String(java.util.Base64.getUrlDecoder().decode(cypher)).startsWith("12345678:bourse:"))
    }

    @Test
    fun whenTheBankCannotGiveTheCypherTheStockExchangeOpensNothingAndTheAppCarriesOn() {
        val main = openMenu()
        // What the main thread lets escape ends the process on a device.
        val crashes = mutableListOf<Throwable>()
        // The handler in place before is restored in finally, so a failed assertion does not leave
        // the test's handler on the thread.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // With the server stopped, the request for the cypher fails.
            session.server.stop()
            session.click(main, R.string.menu_product_service_stock_exchange_item)
            // Lets the background call end, then the main looper run what it posted, so any
            // escaping exception reaches the handler above.
            session.waitForBackgroundWork(calls = true)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }

        // Compared with an empty list so that a failure prints the caught throwables.
        assertEquals(emptyList<Throwable>(), crashes)
        // No browser or other activity is started.
        assertNull(shadowOf(session.application).nextStartedActivity)
    }

    @Test
    fun theConsentItemShowsTheNoticeWhoseAnswerIsKept() {
        val main = openMenu()

        session.click(main, R.string.menu_product_data_processing_item)
        // The block gives null until the latest dialog is an AlertDialog that is showing.
        val notice = session.waitFor("the consent notice") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // Before the answer, the flag supplier gives true; after the positive answer, false.
        assertTrue(KoinJavaComponent.get<FlagSupplier>(FlagSupplier::class.java).invoke())
        session.click(notice.getButton(DialogInterface.BUTTON_POSITIVE))

        // The notice is closed, and the login's consent step, which asks only for an answer not given yet, asks no more.
        assertFalse(KoinJavaComponent.get<FlagSupplier>(FlagSupplier::class.java).invoke())
        // Runs the listener with an empty map and lets the main looper idle: the latest dialog is
        // still the notice, so no new one was shown.
        KoinJavaComponent.get<MapListener>(MapListener::class.java).invoke(emptyMap<String, Any>())
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(notice, ShadowDialog.getLatestDialog())
    }

    @Test
    fun refusingTheConsentNoticeTurnsAirshipsAnalyticsOff() {
        val main = openMenu()

        session.click(main, R.string.menu_product_data_processing_item)
        val notice = session.waitFor("the consent notice") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // The negative answer.
        session.click(notice.getButton(DialogInterface.BUTTON_NEGATIVE))

        // Turned off in the shared Airship instance's privacy manager.
        assertFalse(UAirship.shared().privacyManager.isEnabled(PrivacyManager.FEATURE_ANALYTICS))
    }

    @Test
    fun theProfileAndContactEntriesOpenTheirPagesInTheApp() {
        val main = openMenu()
        // The router's current fragment tells which page the menu entry opened.
        val router = KoinJavaComponent.get<FragmentRouter>(FragmentRouter::class.java)

        for ((label, url) in listOf(R.string.menu_header_profile_item to R.string.menu_sso_url_user_profile,
                R.string.menu_header_help_and_contact_item to R.string.menu_sso_url_contact)) {
            // Reopened on each pass, since the previous entry's page has replaced the menu.
            session.openTab(main, R.string.navigation_menu)
            session.click(main, label)
            // The WebView inside the SSOFragment's view; null until the fragment and its view
            // exist.
            val page = session.waitFor("the web page") { (router.currentFragment as? SSOFragment)?.view?.let { with(session) { it.find { v -> v is WebView } } } }
            // The URL loaded is the entry's string resource.
            assertEquals(session.application.getString(url), shadowOf(page as WebView).lastLoadedUrl)
        }
    }

    @Test
    fun disconnectingEndsTheSessionAtTheBankAndReturnsToTheLogin() {
        val main = openMenu()
        // The token of the session being ended, kept to ask the bank about it afterwards.
        val token = SessionHolder.token

        session.click(main, R.string.menu_header_header_action)

        // The header action starts the login activity.
        assertEquals(LoginActivity::class.java.name, session.nextStartedActivity().component?.className)
        // The bank's session(token) gives null once that session is ended; takeIf turns true into
        // null until then.
        session.waitFor("the session's end at the bank") { true.takeIf { session.server.bank.session(token) == null } }
    }

    @Test
    fun myProfileShowsHerNameAndLastConnectionThenHerDataUsageAndRights() {
        // The same customer object whose lastLogin is formatted below.
        val customer = session.server.bank.customer("12345678")
        val main = openMenu()
        // This bank's menu opens the profile on its web site; the app's own profile page is the menu module's target.
        KoinJavaComponent.get<Navigator>(Navigator::class.java)
            .navigateTo(MenuModule.MenuModuleSource.INSTANCE, MenuModule.MenuTarget.MY_PROFILE, emptyMap<String, Any>())

        with(session) {
            waitFor("her name") { main.window.decorView.withText("Madame Martin") }
            // Her session before this one, as the bank recorded it.
            val last = Instant.ofEpochMilli(customer.lastLogin).atZone(ZoneId.systemDefault())
            // Formatted in the device's default zone with the pattern dd/MM/yyyy 'à' HH:mm, to
            // match the screen's text exactly.
            waitFor("her last connection") { main.window.decorView.withText("Dernière connexion le " +
                    last.format(DateTimeFormatter.ofPattern("dd/MM/yyyy 'à' HH:mm"))) }
            // From her profile, to her data usage, then to her commitments and rights.
            click(main, R.string.menu_my_profile_my_data_usage_item_title)
            click(main, R.string.menu_my_data_usage_commitments_and_rights_item_title)
            // The rights page is the router's current fragment.
            waitFor("her rights") { KoinJavaComponent.get<FragmentRouter>(FragmentRouter::class.java).currentFragment as? CommitmentsAndRightsFragment }
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun theOutgoingItemsOpenTheBanksPagesInTheBrowser() {
        val main = openMenu()

        for ((label, url) in listOf(R.string.menu_product_service_offers_item to R.string.menu_url_offers_and_products,
                R.string.menu_product_credit_simulator_item to R.string.menu_url_credit_simulator,
                R.string.menu_product_personal_data_item to R.string.menu_url_personal_data,
                R.string.menu_product_accessibility_item to R.string.menu_url_accessibility,
                R.string.menu_product_general_conditions_item to R.string.menu_url_general_conditions_and_pricing,
                R.string.menu_product_Legal_notice_item to R.string.menu_url_legal_notice)) {
            // Each label must start a VIEW intent on its own URL resource; one nextStartedActivity
            // read per tap.
            session.click(main, label)
            val page = session.nextStartedActivity()
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals(session.application.getString(url), page.dataString)
        }
    }
}
