/*
 * Entry step of the launcher flow. It first checks that the active network reports internet
 * capability, and shows the network-unavailable screen and stops if not. Otherwise it initializes
 * the update layer. Then, on the IO dispatcher, it hands off to SSO handling when the intent
 * carries an SSO bundle, or to DSP2 handling when it does not.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.modules.fed.navigation.presentation.network.NetworkUnavailableFragment
import kotlinx.coroutines.withContext

internal class LoadAction(private val viewModel: LauncherActivityViewModel) {

    suspend operator fun invoke() {
        // No Internet Connection
        val connectivityManager = viewModel.activitySupplier
            .getActivity()?.applicationContext
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        // Without a connectivity service the connection is assumed available
        val hasInternetConnectivity: Boolean = if (connectivityManager != null) {
            // A null active network or null capabilities gives null here, and "== true" turns that
            // into false, so the offline screen is shown.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) == true
        } else {
            true
        }

        if (!hasInternetConnectivity) {
            QuickMonitorLogging.logE("no Internet Connection")
            viewModel.navigationCoordinator.router.show(NetworkUnavailableFragment::class.java, null)
            // Returning here skips initializeUpdateLayer and both handlers; this method does not
            // retry.
            return
        }

        // Runs before either handler, and both handlers can go on to call startUpdateCheck.
        viewModel.initializeUpdateLayer()

        when (viewModel.intent?.extras?.getBundle("EXTRA_SSO_BUNDLE")) {
            // HandleDsp2Action gets the withContext scope, so the status request receives the
            // IO-bound scope.
            null -> withContext(viewModel.dispatchers.getIoDispatcher()) { HandleDsp2Action(this, viewModel).invoke() }
            else -> withContext(viewModel.dispatchers.getIoDispatcher()) { HandleAppToAppSsoAction(viewModel = viewModel).invoke() }
        }
    }
}
