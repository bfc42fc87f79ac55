package com.evvetia.axa

import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start: the manifest's AxaApplication starts Koin with every part's modules, then
 * LauncherActivity runs the pre-login checks (network, update layer, DSP2 link) and opens the login.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val session = AppSession()

    @Test
    fun theLauncherOpensTheLoginScreenAfterThePreLoginChecks() {
        val next = session.launch()

        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }
}
