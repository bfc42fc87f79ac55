package com.evvetia.phenix.android.modules.fed.navigation

import android.view.View
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import com.google.android.material.tabs.TabLayout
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
        val cards = with(session) { waitFor("the cards tab") { main.window.decorView.withText(R.string.navigation_tabbar_card) } }
        generateSequence(cards) { it.parent as? View }.first { it is TabLayout.TabView }.performClick()

        assertEquals(LoginActivity::class.java.name, session.nextStartedActivity().component?.className)
    }
}
