/*
 * Base launcher screen that cancels any biometric or fingerprint prompt still pending, watches
 * network changes for its whole life and points the fragment router at its own fragment manager.
 * Each resume then calls the subclass's load(), either at once or after first starting enrollment
 * if the authentication, security and HTTP libraries are not yet ready. All collaborators are
 * pulled lazily from the Koin scope on first use. The network callback is registered in onCreate
 * and must be unregistered in onDestroy with the same instance.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.BaseActivity
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.mobile.component.http.AndroidHttpLib
import com.evvetia.mobile.component.security.AndroidSecurityLib
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.FunctionalCatalogModule
import com.evvetia.phenix.android.modules.fed.authent.utils.BiometricAuthenticator
import com.evvetia.phenix.android.modules.fed.navigation.services.ConnectivityCallback
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope

abstract class BaseLauncherActivity<VB : ViewDataBinding> : BaseActivity<VB>() {

    /**
     * Resolved on first access, in practice inside the enrollment block of onResume; SYNCHRONIZED
     * makes concurrent first reads share one lookup.
     */
    private val authenticationConfigurationRepository: FunctionalCatalogModule by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<FunctionalCatalogModule>()
    }

    private val router: FragmentRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<FragmentRouter>()
    }

    private val activityHolder: ActivityHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ActivityHolder>()
    }

    private val securityAction: EnrollmentSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<EnrollmentSource>()
    }

    private val biometricPromptDialog: BiometricAuthenticator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<BiometricAuthenticator>()
    }

    /**
     * Left public, unlike the other lazy collaborators, so it can be read from outside this class.
     */
    val monitor: TechnicalLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<TechnicalLogger>()
    }

    /**
     * One instance per activity, because unregisterNetworkCallback only removes the exact object
     * that was registered.
     */
    private val networkCallback = ConnectivityCallback()

    private fun handleAlreadyOpenBiometricPrompt() {
        // The prompt stays null until it has been created: only cancel it once it exists
        biometricPromptDialog.biometricPrompt?.cancelAuthentication()
        // The fingerprint manager is read only when areLibsInitialized() passed, so
        // AuthenticationManager.getInstance() is known non-null here; otherwise the cancel below
        // is skipped.
        val fingerPrintManager = if (areLibsInitialized()) {
            AuthenticationManager.getInstance().fingerprintManager
        } else {
            null
        }
        fingerPrintManager?.cancelAuthentication()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any setup so authentication left pending is cancelled before this launcher
        // starts its own flow.
        handleAlreadyOpenBiometricPrompt()
        val connectivityManager =
            baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A builder with no criteria added gives the default request, so the callback hears about
        // any network that request matches.
        val networkRequest = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(
            networkRequest,
            networkCallback
        )
        // The router gets this activity's support fragment manager and a container id under string
        // keys, so fragment navigation lands in this activity.
        router.init(
            mapOf(
                "IRouter.FragmentManager" to supportFragmentManager,
                "IRouter.ContainerID" to io.didomi.sdk.R.id.container
            )
        )
    }

    override fun onDestroy() {
        // The nullable cast lets a missing service skip unregistering instead of throwing, and it
        // runs before super.onDestroy().
        val connectivityManager =
            baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        monitor.logD("Load viewModel on resume in case we returns from outside the app with back button")
        // Runs on every resume, including a return from another app, so load() may be called many
        // times per activity.
        if (areLibsInitialized()) {
            load()
        } else {
            // Until the libraries are ready, enrollment and load() are deferred until the holder
            // reports an available activity.
            activityHolder.invokeWhenActivityIsAvailable {
                monitor.logD("initializeLegacyAnrLibs")

                // Every value but technicalCheck comes from a fresh getConfiguration() call;
                // technicalCheck is read from a boolean resource.
                securityAction.startEnrollment(
                    mapOf(

                        "IAuthenticationTechnical.technicalCheck" to resources.getBoolean(
                            R.bool.technical_check
                        ),
                        "IAuthenticationTechnical.tokenUnauthorized" to { },

                        "IAuthenticationTechnical.appIdentity" to authenticationConfigurationRepository.getConfiguration().appIdentity,
                        "IAuthenticationTechnical.appCode" to authenticationConfigurationRepository.getConfiguration().appCode,
                        "IAuthenticationTechnical.clientId" to authenticationConfigurationRepository.getConfiguration().clientId,
                        "IAuthenticationTechnical.clientSecret" to authenticationConfigurationRepository.getConfiguration().clientSecret,
                        "IAuthenticationTechnical.efs" to authenticationConfigurationRepository.getConfiguration().efs,
                        "IAuthenticationTechnical.si" to authenticationConfigurationRepository.getConfiguration().si,
                        "IAuthenticationTechnical.paylibapiUrl" to authenticationConfigurationRepository.getConfiguration().paylibapiUrl,
                        "IAuthenticationTechnical.anrlibDomiapiUrl" to authenticationConfigurationRepository.getConfiguration().anrlibDomiapiUrl,
                        "IAuthenticationTechnical.domiapiUrl" to authenticationConfigurationRepository.getConfiguration().domiapiUrl,
                        "IAuthenticationTechnical.anrlibOauthUrl" to authenticationConfigurationRepository.getConfiguration().anrlibOauthUrl,
                        "IAuthenticationTechnical.anrlibEdrapiUrl" to authenticationConfigurationRepository.getConfiguration().anrlibEdrapiUrl,
                        "IAuthenticationTechnical.s2pUrlDomiapi" to authenticationConfigurationRepository.getConfiguration().s2pUrlDomiapi,
                        "IAuthenticationTechnical.notificationapiUrl" to authenticationConfigurationRepository.getConfiguration().notificationapiUrl,
                        "IAuthenticationTechnical.anrlibApigeeUrl" to authenticationConfigurationRepository.getConfiguration().anrlibApigeeUrl,
                        "IAuthenticationTechnical.anrlibSecurityapiUrl" to authenticationConfigurationRepository.getConfiguration().anrlibSecurityapiUrl,
                        "IAuthenticationTechnical.timeout" to authenticationConfigurationRepository.getConfiguration().timeout,
                        "IAuthenticationTechnical.anrlibOauthPasswordPath" to authenticationConfigurationRepository.getConfiguration().anrlibOauthPasswordPath
                    )
                )

                // Called only after startEnrollment returns, so load() follows enrollment start on
                // this path.
                load()
            }
        }
    }

    /**
     * True only when all three checks pass; && stops at the first false, so the security and HTTP
     * checks are skipped once getInstance() returns null.
     */
    fun areLibsInitialized(): Boolean {
        return AuthenticationManager.getInstance() != null &&
            AndroidSecurityLib.isInitialized() &&
            AndroidHttpLib.isInitialized()
    }

    /**
     * Supplied by subclasses and invoked from onResume on both the ready and the deferred path.
     */
    abstract fun load()

    /**
     * Empty on purpose: this launcher binds no view models to the layout.
     */
    override fun bindViewModels(binding: VB) { /* do nothing */ }
}
