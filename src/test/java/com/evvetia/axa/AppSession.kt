package com.evvetia.axa

import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import bankserver.BankServer
import com.evvetia.core.data.axa.FunctionalCatalogConfiguration
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LauncherActivity
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The program as the job tests take it (a JUnit rule): the manifest's AxaApplication, the stand-in bank server that
 * every base URL points at, a device online with an ANDROID_ID, then LauncherActivity and the screens it leads to.
 */
class AppSession : ExternalResource() {

    val server = BankServer()

    val application: AxaApplication
        get() = RuntimeEnvironment.getApplication() as AxaApplication

    override fun before() {
        System.setProperty(FunctionalCatalogConfiguration.BASE_URL_PROPERTY, server.start())
        // Android creates the manifest's content providers (Firebase's init, the enrolled users' store) when the
        // process starts; Robolectric leaves that to the test.
        application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers!!.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // A device always has an ANDROID_ID, which the security headers carry; Robolectric's has none.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The device is online: its active network reaches the Internet.
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivityManager).setNetworkCapabilities(
            connectivityManager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
    }

    override fun after() {
        // Each test's application starts Koin again.
        GlobalContext.stopKoin()
        server.stop()
        System.clearProperty(FunctionalCatalogConfiguration.BASE_URL_PROPERTY)
    }

    /** Starts LauncherActivity as the launcher icon does and returns the intent of the next screen it opens. */
    fun launch(): Intent {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        return nextStartedActivity()
    }

    /** The next activity the app starts, waited for. */
    fun nextStartedActivity(): Intent = waitFor("an activity to start") { shadowOf(application).nextStartedActivity }

    /**
     * Runs the main looper while the background work (coroutines, HTTP calls) goes on, until [value] gives a result;
     * fails after [seconds].
     */
    fun <T : Any> waitFor(what: String, seconds: Int = 20, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("Still waiting for $what after $seconds s")
            Thread.sleep(50)
        }
    }
}
