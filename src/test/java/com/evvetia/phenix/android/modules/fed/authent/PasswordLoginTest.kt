/*
 * Checks the login with a customer number and password, each test against the session's server and
 * its bank. Success means a visible DashboardFragment somewhere in the main activity's fragment
 * tree. A refusal is shown by the error dialog fragment or by the password dialog's own message,
 * and no activity is started. Other tests cover an unreachable server, the JWT request with no
 * network, a customer without a contract, and the carousel's arrows.
 */
package com.evvetia.phenix.android.modules.fed.authent

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.mobile.component.http.http.events.FailureEvent
import com.evvetia.mobile.component.security.services.apigee.ApigeeService
import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog.AuthenticationAlertDialogErrorFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Logging in with a customer number and password on a device where no one is enrolled: the login screen's password
 * dialog, the bank's password check, the enrolment that the app then asks for, then the main screen's dashboard. The
 * login screen's carousel of pictures goes round with its arrows.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    @get:Rule
    val session = AppSession()

    /**
     * Walks the fragment tree depth first, listing each fragment before its children, so fragments
     * nested in child fragment managers are found too. A manager with no fragments yields an empty
     * list, which ends the recursion.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun theRightPasswordOpensTheDashboard() {
        val main = session.logIn("12345678", "azerty12")

        // isVisible is required, so a dashboard that is added but hidden does not count.
        session.waitFor("the dashboard") { main.supportFragmentManager.all().firstOrNull { it is DashboardFragment && it.isVisible } }
    }

    @Test
    fun aWrongPasswordShowsTheLoginErrorAndOpensNothing() {
        val login = session.openLogin()

        session.submitCredentials(login, "12345678", "wrong-password")

        val error = session.waitFor("the error dialog") {
            login.supportFragmentManager.fragments.filterIsInstance<AuthenticationAlertDialogErrorFragment>().firstOrNull()
                ?.dialog?.window?.decorView
        }
        with(session) { assertNotNull(error.withText(R.string.authentication_error_dialog_header)) }
        // No started activity means a wrong password never leaves the login screen.
        assertNull(shadowOf(session.application).nextStartedActivity)
    }

    @Test
    fun anEmptyPasswordIsRefusedWithoutAskingTheBank() {
        val login = session.openLogin()

        session.submitCredentials(login, "12345678", "")

        with(session) {
            waitFor("the empty password's message") {
                login.supportFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>().firstOrNull()?.dialog?.window
                    ?.decorView?.withText(R.string.authentication_input_password_empty_filter)
            }
        }
        // A password sent to the bank, even an empty one, would count as a failed attempt.
        assertEquals(0, session.server.bank.customer("12345678").failedLogins)
    }

    @Test
    fun whenTheBankCannotBeReachedTheTechnicalErrorClosesThePasswordDialog() {
        val login = session.openLogin()
        // The server is stopped before the submit, so the password request cannot reach the bank.
        session.server.stop()

        session.submitCredentials(login, "12345678", "azerty12")

        with(session) {
            val error = waitFor("the error dialog") {
                login.supportFragmentManager.fragments.filterIsInstance<AuthenticationAlertDialogErrorFragment>().firstOrNull()
                    ?.dialog?.window?.decorView?.takeIf { it.withText(R.string.authentication_error_technical_dialog_header) != null }
            }
            click(error.withText(R.string.authentication_error_technical_dialog_button)!!)
            waitFor("the password dialog to close") {
                // none gives true once no PasswordDialogFragment is left, and takeIf turns false
                // into null, so only a closed dialog counts as found.
                login.supportFragmentManager.fragments.none { it is PasswordDialogFragment }.takeIf { it }
            }
        }
    }

    @Test
    fun withoutInternetTheJwtThatThePasswordLoginAsksForEndsInANoInternetFailure() {
        session.openLogin()
        val connectivityManager = session.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // After this the connectivity manager's shadow reports no active network.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)

        // Set by the fail callback; it stays null until the request ends, and the wait below reads
        // it.
        var failure: FailureEvent? = null
        // The service is called directly, outside any screen, and only its failure callback is
        // listened to.
        ApigeeService(session.application).getJWTToken("token").fail { failure = it }

        assertEquals(FailureEvent.Reason.NO_INTERNET, session.waitFor("the JWT request to end") { failure }.reason)
    }

    @Test
    fun aCustomerWithoutContractIsToldSoAndLedBackToTheLoginWhereSheCanOpenAnAccount() {
        val login = session.openLogin()

        // 66778899 is the customer that this test expects to have no contract.
        session.submitCredentials(login, "66778899", "azerty12")

        with(session) {
            waitFor("the no-contract screen") { login.supportFragmentManager.fragments.firstOrNull { it is NoContractFragment } }
            click(login, R.string.authentication_no_contract_button)
            waitFor("the login screen") {
                // The last fragment must be the login one, not merely some fragment, so the
                // no-contract screen has to be gone from the top.
                login.supportFragmentManager.fragments.lastOrNull()?.takeIf { it is AuthenticationFragment }
            }
        }
        // Going back to the login starts no activity.
        assertNull(shadowOf(session.application).nextStartedActivity)

        session.click(login, R.string.authentication_open_account_button)
        assertEquals(session.server.baseUrl() + "/ouvrir-un-compte", session.nextStartedActivity().dataString)
    }

    @Test
    fun theCarouselArrowsGoRoundThePictures() = with(session) {
        val screen = openLogin().window.decorView
        val pager = shown(screen, R.id.carrousel_pager) as ViewPager2
        click(shown(screen, R.id.left_arrow))
        // Starting at index 0, the left arrow wraps round to the last picture, index 2, whose
        // description is the third.
        assertEquals(2, pager.currentItem)
        waitFor("the last picture") { screen.withText(R.string.authentication_carousel_third_description) }
        click(shown(screen, R.id.right_arrow))
        // From the last picture, the right arrow wraps back to index 0.
        assertEquals(0, pager.currentItem)
    }
}
