/*
 * Shows the screens and overlays of the authentication flow through a shared FragmentRouter, and
 * sends navigation out of the module through a Navigator. showAuthentication replaces the whole
 * back stack with one of two authentication fragments, chosen by a configuration feature flag. The
 * dialog methods stack an overlay on top without clearing anything. The companion holds static
 * helpers that act on a coordinator passed in, and a top-level extension forwards to one of them,
 * so subclasses such as the flow coordinator can call either form.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter.FragmentRouterDefaults
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogFragment
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentNoCarousel
import com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog.AuthenticationAlertDialogErrorFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.AuthenticationXCanalFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationFragment
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import org.koin.core.qualifier.TypeQualifier

/**
 * AuthenticationCoordinator: act as a generic coordinator for the authentication flow
 * It contains the logic for showing the different screen of the authentication flow
 *
 */
open class AuthenticationCoordinator constructor(
    val resourcesRepository: ResourceProvider,
    val configuration: AuthenticationConfiguration,
    val router: FragmentRouter,
    val outgoing: AppLauncher,
    val outgoingUrl: OutgoingUrl,
    val navigator: Navigator,
    val configurationRepository: FunctionalCatalogModules.FunctionalCatalogModule
) {

    companion object {

        /**
         * Takes the flow subclass rather than the base type, but only reads its router; it shows
         * the XCanal fragment with no arguments and leaves the back stack as it is.
         */
        fun showXCanalFragment(flowCoordinator: AuthenticationFlowCoordinator) {
            flowCoordinator.router.show(AuthenticationXCanalFragment::class.java, emptyMap<String, Any>())
        }

        /**
         * Always routes through FunctionalCatalogModules.MainRoutes with no arguments; only the
         * target varies.
         */
        fun navigateToModule(moduleCoordinator: AuthenticationCoordinator, target: NavigationTarget) {
            moduleCoordinator.navigator.navigateTo(
                FunctionalCatalogModules.MainRoutes,
                target,
                emptyMap<String, Any>()
            )
        }
    }

    fun showAuthentication(arguments: LinkedHashMap<String, Any?>) {
        // Clearing first makes the authentication fragment the only entry, so back cannot return
        // to screens shown before it; both branches pass the same arguments and the same true
        // flag.
        router.clearBackStack()
        // With CAROUSEL_PAGE_USED enabled the carousel fragment is shown, otherwise
        // AuthenticationFragmentNoCarousel.
        if (configuration.isFeatureEnabled(FunctionalCatalogModules.AuthenticationFeature.CAROUSEL_PAGE_USED)) {
            router.show(AuthenticationFragment::class.java, arguments, true)
        } else {
            router.show(
                AuthenticationFragmentNoCarousel::class.java,
                arguments,
                true
            )
        }
    }

    fun showProgressDialog() {
        // The overlay arguments are built from a fixed string key, and the screen underneath stays
        // in place.
        router.showOverlayDefault(
            ProgressDialogFragment::class.java,
            ProgressDialogFragment.ProgressDialogArgs.createArguments(
                "PROGRESS_CUSTOM_CONNEXION"
            )
        )
    }

    fun showConfirmationDialog() {
        // Full-screen dialog arguments pair a fixed name with a Koin TypeQualifier made from the
        // ConfirmationFragment class.
        router.showOverlayDefault(
            ConfirmationFragment::class.java,
            FullScreenDialogFragment.FullScreenDialogArguments.newArguments(
                "CONFIRMATION_SHARED_MODEL",
                TypeQualifier(ConfirmationFragment::class)
            )
        )
    }

    fun showPasswordDialog() {
        // Passes null arguments, so the password dialog receives nothing from the coordinator.
        router.showOverlayDefault(
            PasswordDialogFragment::class.java,
            null
        )
    }

    fun showErrorDialog() {
        // Same null-argument overlay pattern as showPasswordDialog.
        router.showOverlayDefault(
            AuthenticationAlertDialogErrorFragment::class.java,
            null
        )
    }
}

/**
 * Routes to [target] through this coordinator, as the companion's navigateToModule does.
 */
fun AuthenticationCoordinator.navigateToModule(target: NavigationTarget) {
    AuthenticationCoordinator.navigateToModule(this, target)
}
