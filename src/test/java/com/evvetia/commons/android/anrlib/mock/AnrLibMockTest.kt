package com.evvetia.commons.android.anrlib.mock

import android.content.Context
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.mobile.component.http.utils.application.ApplicationUtils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The legacy HTTP library's mock mode (R.bool.mock_enabled, off in the app) switched on: the security library's calls
 * are answered from the assets anrlib_*mock_responses.json, not by the bank. The assets' customer, whom the bank doesn't
 * know, gets past the password to the enrolment that the app then asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnrLibMockTest.MockEnabled::class], instrumentedPackages = ["com.evvetia.mobile.component.http.utils.application"])
class AnrLibMockTest {

    /** The mock flag on. */
    @Implements(ApplicationUtils::class)
    class MockEnabled {
        companion object {
            @JvmStatic
            @Implementation
            fun isMockEnabled(context: Context) = true
        }
    }

    @get:Rule
    val session = AppSession()

    @Test
    fun withTheMockFlagOnTheLoginIsAnsweredFromTheAssets() {
        // The app's own APIs, which this mock doesn't answer, are the bank's: it knows the session that the assets open.
        session.server.bank.sessions["mock-access-token"] = session.server.bank.customer("12345678")
        val login = session.openLogin()
        session.submitCredentials(login, "70000001", "azerty12")

        session.shown(login.window.decorView, R.id.enrollment_button)
    }
}
