/*
 * Reads the timeout from an integer resource in milliseconds and drives the main looper's clock
 * past it in steps. A touch in the middle shows that the count restarts. The check looks both at
 * the started login activity and at the bank's session for the token read after login.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import android.os.Looper
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A customer who leaves the main screen untouched for the inactivity timeout is logged out: her session ends at the
 * bank and the login opens. Each touch gives her the whole timeout again.
 */
@RunWith(RobolectricTestRunner::class)
class InactivityLogoutTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun leftUntouchedForTheTimeoutTheMainScreenLogsOutToTheLogin() {
        // The resource holds milliseconds.
        val timeout = Duration.ofMillis(session.application.resources.getInteger(R.integer.phenix_disconnect_task_timeout).toLong())
        val main = session.logIn()
        // The token that the bank must stop knowing after the logout.
        val token = AndroidSecurityLib.getSecurityContext().currentOauthToken.value
        assertNotNull(session.server.bank.session(token))

        // With a timeout T, the first idle runs to T−30 s and the touch restarts the count. The
        // second idle runs T−30 s more, so 2T−60 s have passed but only T−30 s since the touch:
        // nothing is started yet.
        shadowOf(Looper.getMainLooper()).idleFor(timeout.minusSeconds(30))
        main.onUserInteraction()
        shadowOf(Looper.getMainLooper()).idleFor(timeout.minusSeconds(30))
        assertNull(shadowOf(session.application).nextStartedActivity)

        // 30 s more makes T since the touch, so the logout happens now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(LoginActivity::class.java.name, session.nextStartedActivity().component?.className)
        // The end at the bank may come after the login opens, hence the wait.
        session.waitFor("the session's end at the bank") { token.takeIf { session.server.bank.session(it) == null } }
    }
}
