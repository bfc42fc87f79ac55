package com.evvetia.phenix.android.modules.fed.navigation

import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When the bank no longer takes the customer's token, her next call logs her out to the login. */
@RunWith(RobolectricTestRunner::class)
class TokenExpiryLogoutTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun aCallRefusedForAnExpiredTokenLeadsBackToTheLogin() {
        val main = session.logIn()
        session.server.bank.closeSession(AndroidSecurityLib.getSecurityContext().currentOauthToken.value)

        // She taps the cards tab (its tab view takes the touch).
        session.openTab(main, R.string.navigation_tabbar_card)

        assertEquals(LoginActivity::class.java.name, session.nextStartedActivity().component?.className)
    }
}
