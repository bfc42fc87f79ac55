package com.evvetia.phenix.android.modules.fed.navigation

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragment
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LauncherActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The checks that the launcher makes before the login: the network, then the version that the remote configuration
 * publishes (the update layer).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchChecksTest {

    @get:Rule
    val session = AppSession()

    @After
    fun unpublish() = FirebaseRemoteConfig.publish(emptyMap())

    @Test
    fun withoutInternetTheLauncherShowsTheOfflineScreenWhoseButtonClosesTheApp() {
        val connectivityManager = session.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, ShadowNetworkCapabilities.newInstance())

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        with(session) {
            click(launcher, R.string.network_error_button)
        }
        assertTrue(launcher.isFinishing)
        assertNull(shadowOf(session.application).nextStartedActivity)
    }

    @Test
    fun aVersionThatTheRemoteConfigurationRequiresLeadsToTheStoreInsteadOfTheLogin() {
        FirebaseRemoteConfig.publish(mapOf("android_current_version" to "2099010101", "android_force_update_required" to "true"))

        val login = session.openLogin()

        val store = with(session) {
            waitFor("the update screen") { login.window.decorView.withText("Mettre à jour") }
        }
        assertNull(login.window.decorView.let { with(session) { it.withText(R.string.update_layer_action_continue) } })
        session.click(store)
        val next = session.nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.axabanque.fr", next.dataString)
    }

    @Test
    fun anOptionalUpdateCanBeLeftForTheLogin() {
        FirebaseRemoteConfig.publish(mapOf("android_current_version" to "2099010101"))

        val login = session.openLogin()

        with(session) { click(login, R.string.update_layer_action_continue) }
        session.waitFor("the login screen") {
            login.supportFragmentManager.fragments.firstOrNull { it is AuthenticationFragment }
        }
    }
}
