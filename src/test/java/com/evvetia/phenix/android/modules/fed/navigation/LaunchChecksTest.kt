/*
 * Covers what the launcher does before the login. It shows an offline screen when the network has
 * no capabilities. It reads versions published in the remote configuration and offers an update,
 * either forced or one that can be skipped. It handles starts from another app of the bank, whose
 * one-time SSO token is read back at the fake bank. ssoLink plays the other app's part and returns
 * the intent it starts. session.launch returns the intent the launcher starts next, which is the
 * main screen or the login. The concurrency test holds the bank's monitor, so both token reads are
 * in flight together.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.webkit.WebView
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.axolotl.android.anrlib.domain.SessionHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.mobile.component.http.model.OauthToken
import com.evvetia.mobile.component.security.utils.sso.SSOUtils
import com.evvetia.phenix.android.core.sso.presentation.fragment.SSOFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragment
import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationRepository
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LauncherActivity
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.concurrent.thread

/**
 * The checks that the launcher makes before the login: the network, then the version that the remote configuration
 * publishes (the update layer); and the start from another of the bank's apps (app-to-app SSO), which skips the login.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchChecksTest {

    /**
     * A fresh session and fake bank for each test.
     */
    @get:Rule
    val session = AppSession()

    /**
     * Values published by a test would otherwise stay for the next one.
     */
    @After
    fun unpublish() = FirebaseRemoteConfig.publish(emptyMap())

    @Test
    fun withoutInternetTheLauncherShowsTheOfflineScreenWhoseButtonClosesTheApp() {
        val connectivityManager = session.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Empty capabilities on the active network: the launcher finds no internet.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, ShadowNetworkCapabilities.newInstance())

        // Built directly, since the network check is the launcher's own.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        with(session) {
            click(launcher, R.string.network_error_button)
        }
        assertTrue(launcher.isFinishing)
        // The button closes the app without starting anything.
        assertNull(shadowOf(session.application).nextStartedActivity)
    }

    @Test
    fun aVersionThatTheRemoteConfigurationRequiresLeadsToTheStoreInsteadOfTheLogin() {
        // A current version with the forced-update flag.
        FirebaseRemoteConfig.publish(mapOf("android_current_version" to "2099010101", "android_force_update_required" to "true"))

        val login = session.openLogin()

        val store = with(session) {
            waitFor("the update screen") { login.window.decorView.withText("Mettre à jour") }
        }
        // A forced update offers no way on to the login.
        assertNull(login.window.decorView.let { with(session) { it.withText(R.string.update_layer_action_continue) } })
        session.click(store)
        val next = session.nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, next.action)
        // The store page for the app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.axabanque.fr", next.dataString)
    }

    @Test
    fun anOptionalUpdateCanBeLeftForTheLogin() {
        // Without the forced flag, the update can be left.
        FirebaseRemoteConfig.publish(mapOf("android_current_version" to "2099010101"))

        val login = session.openLogin()

        with(session) { click(login, R.string.update_layer_action_continue) }
        session.waitFor("the login screen") {
            login.supportFragmentManager.fragments.firstOrNull { it is AuthenticationFragment }
        }
    }

    /**
     * How another of the bank's apps, where the customer is logged in, opens this one: with the one-time token that the
     * bank cyphers her SSO data into (as that app asks for it) and the page to open, through the security library's
     * SSOUtils.
     */
    private fun ssoLink(customer: String, page: String): Intent {
        // The session that the other app holds for her at the bank.
        val theirSession = session.server.bank.openSession(session.server.bank.customer(customer))
        // The bank's answer holds the one-time sso_token that the bundle carries.
        val answer = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI(session.server.baseUrl() + "/oauth-ssocypher-mobile/assertion"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(JSONObject().put("efs", "17890").put("access_token", theirSession)
                    .put("accesscode", customer).toString())).build(),
            HttpResponse.BodyHandlers.ofString()
        )
        // SSOUtils builds and starts the intent aimed at this app's package; nextStartedActivity
        // picks it up.
        SSOUtils.openAppWithSSO(session.application, session.application.packageName, Bundle().apply {
            putString("EXTRA_SSO_TOKEN_VALUE", JSONObject(answer.body()).getString("sso_token"))
            putString("EXTRA_SSO_TOKEN_TYPE", "Bearer")
            putString("EXTRA_TARGET_PAGE", page)
        })
        return session.nextStartedActivity()
    }

    @Test
    fun aSerializedSsoMessageReadsBackTheTokenItCarriesButNoObjectOfAnotherKind() {
        // Two objects are serialized into the same bundle: the token, and a URI, which is not a
        // token.
        val token = OauthToken().apply { type = "Bearer"; value = "abc" }
        val bundle = Bundle().apply {
            putByteArray("token", SSOUtils.serialize(token))
            putByteArray("address", SSOUtils.serialize(URI("https://example.org/")))
        }

        // The token reads back equal.
        assertEquals(token, SSOUtils.deserializeAndCast<OauthToken>(bundle, "token"))
        // deserialize gives null for the URI's bytes.
        assertNull(SSOUtils.deserialize(bundle, "address"))
    }

    @Test
    fun anotherAppOfTheBankOpensTheMainScreenOnItsPageInTheCustomersSession() {
        val page = session.server.baseUrl() + "/web/mes-documents"

        // The launcher reads the token back and leads to the main screen, which is then built with
        // that intent.
        val next = session.launch(ssoLink("12345678", page))
        Robolectric.buildActivity(PhenixActivity::class.java, next).setup()

        val web = session.waitFor("the web page") {
            with(session) {
                (KoinJavaComponent.get<FragmentRouter>(FragmentRouter::class.java).currentFragment as? SSOFragment)?.view?.find { it is WebView }
            }
        }
        // The SSO page opened in the app's WebView is the link's page.
        assertEquals(page, shadowOf(web as WebView).lastLoadedUrl)
        // The app's session is the one that the bank opened for her on reading the token back.
        assertEquals(session.server.bank.customer("12345678"), session.server.bank.session(SessionHolder.token))
    }

    @Test
    fun aSecondStartFromAnotherAppReadsItsOwnTokenBack() {
        val page = session.server.baseUrl() + "/web/mes-documents"
        session.launch(ssoLink("12345678", page))
        // The second link carries a new token, and reading it back leads again to the main screen,
        // not to the login.
        assertEquals(PhenixActivity::class.java.name, session.launch(ssoLink("12345678", page)).component?.className)
    }

    @Test
    fun twoStartsFromOtherAppsAtOnceReadEachTheirOwnTokenBack() {
        // The app is open, in front: the results of the reads are handed over at once.
        session.openLogin()
        // The repository's validateToken is called directly, from two threads.
        val repository = KoinJavaComponent.get<NavigationRepository>(NavigationRepository::class.java)
        val clientId = session.application.getString(R.string.clientIdApigee)
        val tokens = listOf("12345678", "87654321").map {
            // Each link's token, taken from the bundle that the started intent carries.
            ssoLink(it, "").getBundleExtra("EXTRA_SSO_BUNDLE")!!.getString("EXTRA_SSO_TOKEN_VALUE")
        }
        // Per index: the access code read back, or the throwable that the read ended with.
        val customers = arrayOfNulls<Any>(2)
        // The bank answers neither until both wait for their answer.
        val reads = synchronized(session.server.bank) {
            tokens.mapIndexed { i, token ->
                thread {
                    // The exception is kept instead of thrown, so the assertion below shows it.
                    customers[i] = runCatching { runBlocking { repository.validateToken(clientId, token).first()?.accessCode } }
                        .getOrElse { it }
                }.also { read ->
                    session.waitFor<Thread>("the read of token ${i + 1} to wait for the bank") {
                        // The thread counts as waiting for the bank when its stack shows both an
                        // await and validateToken; only then does the next thread start.
                        read.takeIf { it.stackTrace.any { it.methodName == "await" } && it.stackTrace.any { it.methodName.startsWith("validateToken") } }
                    }
                }
            }
        }
        // Leaving the synchronized block lets the bank answer; the test waits for both threads to
        // end.
        session.waitFor("both reads") { reads.none { it.isAlive }.takeIf { it } }
        // Each read got its own customer's access code, in order.
        assertEquals(listOf("12345678", "87654321"), customers.toList())
    }

    @Test
    fun withoutAPageOrWithATokenTheBankNoLongerKnowsTheLauncherLeadsToTheLogin() {
        val withoutPage = ssoLink("12345678", "")
        // Kept to look for it at the bank after the launch.
        val token = withoutPage.getBundleExtra("EXTRA_SSO_BUNDLE")!!.getString("EXTRA_SSO_TOKEN_VALUE")
        assertEquals(LoginActivity::class.java.name, session.launch(withoutPage).component?.className)
        // Without a page the token is not read back: it is still unused at the bank.
        assertTrue(token in session.server.bank.ssoTokens)

        // Nor with a token that the bank no longer knows (read back once already, or gone).
        val link = ssoLink("12345678", session.server.baseUrl() + "/web/mes-documents")
        // The bank forgets every pending token, this link's one included.
        session.server.bank.ssoTokens.clear()
        assertEquals(LoginActivity::class.java.name, session.launch(link).component?.className)
    }
}
