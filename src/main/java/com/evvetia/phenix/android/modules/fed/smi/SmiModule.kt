/*
 * Routes navigation targets to SMI screens through the router held by the shared SmiCoordinator.
 * start compares the incoming target with the four AuthenticationBlockingEvent targets. The two
 * SMI targets go through showSmi, which builds the screen's argument map. The two not-allowed
 * targets show FeatureNotAllowedFragment with pluralKey true or false. Any other target throws.
 */
package com.evvetia.phenix.android.modules.fed.smi

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.ArgumentKeys
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.AuthenticationBlockingEvent
import com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule.Target
import com.evvetia.phenix.android.modules.fed.smi.presentation.fragments.FeatureNotAllowedFragment
import com.evvetia.phenix.android.modules.fed.smi.presentation.fragments.SmiFragment

class SmiModule(
    private val coordinator: SmiCoordinator
) : com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule {

    override fun getSource(): String = "SmiModule"

    /**
     * Every AuthenticationBlockingEvent value is declared as a target, so start must handle each
     * one; every Target value is an external.
     */
    override fun getTargets(): List<NavigationTarget> = AuthenticationBlockingEvent.values().toList()

    override fun getExternals(): List<NavigationTarget> = Target.values().toList()

    private fun showSmi(args: Map<String, *>, isCalledForLogin: Boolean) {
        // A missing key yields true; a value that is not a Boolean throws ClassCastException.
        val setBackButton = args[ArgumentKeys.hideBackKey] as Boolean? ?: true

        // Looked up only when the screen gets a back button; the result is not used.
        if (!setBackButton) {
            coordinator.router.currentFragment
        }

        // HasBack is the inverse of setBackButton, so an absent key gives HasBack false. Blocking
        // is true only for SMI_BLOCKING.
        val arguments = mapOf(
            "SmiCoordinator.HasBack" to !setBackButton,
            "SmiCoordinator.Title" to null,
            "SmiCoordinator.Blocking" to isCalledForLogin
        )

        // The flag that was inverted for HasBack is passed to show unchanged as its third
        // argument.
        coordinator.router.show(SmiFragment::class.java, arguments, setBackButton)
    }

    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        // Matching compares target values, not enum instances.
        when (target.target) {
            AuthenticationBlockingEvent.SMI.target ->
                showSmi(
                    args = arguments,
                    isCalledForLogin = false
                )
            AuthenticationBlockingEvent.SMI_BLOCKING.target ->
                showSmi(
                    args = arguments,
                    isCalledForLogin = true
                )
            AuthenticationBlockingEvent.FEATURES_NOT_ALLOWED.target ->
                coordinator.router.show(
                    FeatureNotAllowedFragment::class.java,
                    mapOf(ArgumentKeys.pluralKey to true),
                    true
                )
            AuthenticationBlockingEvent.FEATURE_NOT_ALLOWED.target ->
                coordinator.router.show(
                    FeatureNotAllowedFragment::class.java,
                    mapOf(ArgumentKeys.pluralKey to false),
                    true
                )
            else -> throw IllegalArgumentException("Target $target is not handled by this module")
        }
    }
}
