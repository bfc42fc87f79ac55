/*
 * Builds tab selector data from the login navigation items and routes tab taps. Each item supplies
 * an icon, a label and an accessibility text. When a tab is picked, the item at that index is
 * looked up again and its target decides the route. The payment-mobile info target launches an
 * external application if it is installed, and otherwise goes to the in-app module through the
 * coordinator. Every other target goes through the navigator.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.LoginNavigationItems
import com.evvetia.phenix.android.core.functionalcatalog.modules.PaymentMobileModule
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.android.modules.fed.authent.navigateToModule
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorItemViewData
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayoutData
import com.axabanque.fr.R

class EnrolledUsersTabs(
    private val navigator: Navigator,
    private val resourcesRepository: ResourceProvider,
    private val coordinator: AuthenticationFlowCoordinator,
    private val loginNavigationItems: LoginNavigationItems
) {

    fun createTabLayout() = TabSelectorLayoutData().apply {
        items.setValue(
            loginNavigationItems.items().map { modules ->
                TabSelectorItemViewData().apply {
                    drawable.setValue(resourcesRepository.fetchDrawable(modules.icon))
                    text.setValue(modules.text)
                    textAccessibility.setValue(modules.accessibilityText)
                }
            }
        )
        // -1 means no tab is selected, so no tab starts active, and the handler below ignores this
        // value.
        selected.setValue(-1)
        onNavigationUpdate = { selected, _ ->
            if (selected != -1) {
                // The list is fetched again and indexed by position, so items() must return the
                // same order as when the tabs were built.
                loginNavigationItems.items()[selected].apply {
                    val target = target
                    if (target == PaymentMobileModule.PaymentMobileTarget.INFOS) {
                        coordinator.apply {
                            // The package name comes from resources, and the same map key is
                            // passed to both the install check and the launch.
                            val application = resourcesRepository.fetchRequiredString(R.string.authentication_paylib_application_package)
                            if (outgoing.checkApplicationIsInstall(
                                    mapOf(
                                        "IOutgoingTechnicalModule.packageName" to application
                                    )
                                )
                            ) {
                                outgoing.launchApplication(
                                    mapOf(
                                        "IOutgoingTechnicalModule.packageName" to application
                                    )
                                )
                            } else {
                                // If the external application is not installed, the same target is
                                // opened inside the app instead.
                                navigateToModule(target)
                            }
                        }
                    } else {
                        // Any other target uses the main routes with the item's own arguments.
                        navigator.navigateTo(FunctionalCatalogModules.MainRoutes, target, targetArguments)
                    }
                }
            }
        }
    }
}
