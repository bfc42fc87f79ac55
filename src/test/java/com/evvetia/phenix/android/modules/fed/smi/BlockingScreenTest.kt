package com.evvetia.phenix.android.modules.fed.smi

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragment
import com.evvetia.phenix.android.modules.fed.smi.presentation.fragments.SmiFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A customer whose contracts the bank does not serve at login gets the blocking "service unavailable" screen, whose
 * only way out disconnects her back to the login.
 */
@RunWith(RobolectricTestRunner::class)
class BlockingScreenTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun aLoginThatTheBankCannotCompleteShowsTheBlockingScreenWhichLeadsBackToTheLogin() {
        val login = session.openLogin()

        session.submitCredentials(login, "11223344", "azerty12")

        with(session) {
            waitFor("the blocking screen") { login.supportFragmentManager.fragments.firstOrNull { it is SmiFragment } }
            click(login, R.string.smi_action_authentication)
            waitFor("the login screen") {
                login.supportFragmentManager.fragments.lastOrNull()?.takeIf { it is AuthenticationFragment }
            }
        }
    }
}
