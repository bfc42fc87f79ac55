package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules

/**
 *
 * A module of functionality should provide an entrypoint to the developers responsible of implementing the
 * execution context and take advantage of the module features.
 *
 * @property coordinator this entry point forward to the coordinator the request
 * to invoke the corresponding flow.
 */
class AuthenticationModuleEntry(val coordinator: AuthenticationFlowCoordinator) :
    FunctionalCatalogModules {

    /**
     * Fixed source name identifying this module.
     */
    override fun getSource(): String {
        return "AuthenticationModule"
    }

    override fun getTargets(): List<NavigationTarget> {
        return FunctionalCatalogModules.NavigationEvent.values().toList()
    }

    override fun getExternals(): List<NavigationTarget> {
        return FunctionalCatalogModules.AuthenticationFunctionalEvent.values().toList()
    }

    override fun start(
        target: NavigationTarget,
        arguments: Map<String, *>
    ) {
        // Only the AUTHENT target is accepted, compared by its target value. Any other target
        // throws IllegalArgumentException. The arguments map is never used.
        require(target.target == FunctionalCatalogModules.NavigationEvent.AUTHENT.target) {
            "AuthenticationModuleEntry cannot be started to $target"
        }
        // The coordinator decides between the notification flow and the normal authentication
        // screen.
        coordinator.handleIncomingAuthentication()
    }
}
