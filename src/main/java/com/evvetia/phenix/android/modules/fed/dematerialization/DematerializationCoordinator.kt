/*
 * Turns dematerialization screen requests into navigation: it sends the user to the SSO module or
 * the SMI blocking event through the shared navigator, and hands URIs to the app launcher to open
 * outside the module. Each call is independent, and the class keeps no state beyond its injected
 * services.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization

import android.net.Uri
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule

class DematerializationCoordinator(
    val resourceRepository: ResourceProvider,
    val router: FragmentRouter,
    val outGoingModuleAction: AppLauncher,
    val navigator: Navigator
) {

    /**
     * Both resource ids are resolved to strings at call time and passed to the SSO module under
     * that module's own keys, with the back button always enabled.
     */
    fun navigateToSsoFlow(urlResId: Int, navBarTitleResId: Int) {
        val from = DematerializationModule.DematerializationModuleSource.INSTANCE
        val to = SsoModule.SsoTarget.SSO
        val params: Map<String, Any?> = mapOf(
            SsoModule.SsoModuleKeys.urlKey to resourceRepository.fetchRequiredString(urlResId),
            SsoModule.SsoModuleKeys.navBarTitleKey to resourceRepository.fetchString(navBarTitleResId),
            SsoModule.SsoModuleKeys.navBarHasBackKey to true,
        )
        navigator.navigateTo(from, to, params)
    }

    fun openUri(
        uri: Uri,
        uriType: String
    ): Boolean {
        // The keys are plain string literals, so they must match exactly what the launcher
        // expects; its Boolean result is returned unchanged.
        return outGoingModuleAction.startIntentOpenUri(
            mapOf(
                "IOutgoingTechnicalModule.uri" to uri,
                "IOutgoingTechnicalModule.uriType" to uriType
            )
        )
    }

    /**
     * Unlike the SSO flow, this navigation carries no parameters.
     */
    fun openSmi() {
        val from = DematerializationModule.DematerializationModuleSource.INSTANCE
        val to = FunctionalCatalogModules.AuthenticationBlockingEvent.SMI
        navigator.navigateWithoutParams(from, to)
    }
}
