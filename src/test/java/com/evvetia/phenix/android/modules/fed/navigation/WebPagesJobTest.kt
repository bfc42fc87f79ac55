package com.evvetia.phenix.android.modules.fed.navigation

import android.view.View
import android.webkit.WebView
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.phenix.android.core.sso.presentation.fragment.SSOFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bank's web pages that the app opens in its SSO screen: the messaging tab (with the count of unread messages on
 * it), the upcoming transfers and the advisor appointment from the transfer tab, and the support tabs before login.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesJobTest {

    @get:Rule
    val session = AppSession()

    /** The address that the SSO screen shown loads, once it shows. */
    private fun pageUrl(): String? = with(session) {
        val router = KoinJavaComponent.get<FragmentRouter>(FragmentRouter::class.java)
        val page = waitFor("the web page") { (router.currentFragment as? SSOFragment)?.view?.find { it is WebView } }
        shadowOf(page as WebView).lastLoadedUrl
    }

    @Test
    fun theMessagingTabCountsTheUnreadMessagesAtTheBankOpensTheInboxAndCountsAgainOnLeavingIt() {
        with(session) {
            server.bank.customer("12345678").unreadMessages = 5
            val main = logIn()
            val tab = generateSequence(waitFor("the tab") { main.window.decorView.withText(R.string.navigation_tabbar_messaging) }) { it.parent as? View }
                .first { it is TabLayout.TabView }
            waitFor("the unread count on the tab") { tab.withText("5") }

            openTab(main, R.string.navigation_tabbar_messaging)
            assertEquals(application.getString(R.string.menu_sso_url_advisor_messaging), pageUrl())
            // She reads four of them on the bank's page, then leaves it: the tab counts again.
            server.bank.customer("12345678").unreadMessages = 1
            main.onBackPressed()
            waitFor("the new count on the tab") { tab.withText("1") }
        }
    }

    @Test
    fun theTransferTabOpensTheUpcomingTransfersAndTheCeilingsContactOpensTheAdvisorAppointment() {
        with(session) {
            val main = logIn()
            openTab(main, R.string.navigation_tabbar_transfer)
            click(main, R.string.navigation_transfer_upcoming)
            assertEquals(application.getString(R.string.transfer_sso_url_upcoming), pageUrl())

            openTab(main, R.string.navigation_tabbar_transfer)
            click(main, R.string.navigation_transfer_ceiling)
            click(main, R.string.transfer_navigation_fragment_ceiling_overview_france_action_update)
            click(main, R.string.transfer_ceiling_update_step_input_contact)
            // The bank's appointment page, on its site (the test's bank).
            assertEquals(server.baseUrl() + "/rendez-vous", pageUrl())
        }
    }

    @Test
    fun beforeLoginTheSupportTabsOpenTheirPages() {
        with(session) {
            val login = openLogin()
            click(login, R.string.authentication_tabbar_connection_help)
            assertEquals(application.getString(R.string.home_sso_url_connection_help), pageUrl())
            login.onBackPressed()
            click(login, R.string.authentication_tabbar_service_support)
            assertEquals(application.getString(R.string.home_sso_url_service_support), pageUrl())
        }
    }
}
