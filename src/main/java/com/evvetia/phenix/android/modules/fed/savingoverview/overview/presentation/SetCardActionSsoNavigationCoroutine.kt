/*
 * Opens the SSO screen for a saving account url. It passes the encoded url, a navigation bar title
 * read through the coordinator's resourcesRepository, and a flag that shows a back button. A null
 * url calls navigateToSmi instead.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.axabanque.fr.R

internal class SetCardActionSsoNavigationCoroutine(
    private val url: String?,
    private val viewModel: SavingOverviewViewModel
) {

    suspend operator fun invoke() {
        if (url != null) {
            val coordinator = viewModel.coordinator
            // Spaces are not allowed in the SSO URL
            val encodedUrl = url.replace(" ", "%20")
            // Only spaces are rewritten, so "a b" becomes "a%20b"; every other character is passed
            // through unchanged.
            coordinator.navigator.navigateTo(
                CatalogModule.Source,
                SsoModule.SsoTarget.SSO,
                mapOf(
                    SsoModule.SsoModuleKeys.urlKey to encodedUrl,
                    SsoModule.SsoModuleKeys.navBarTitleKey to coordinator.resourcesRepository.fetchString(
                        R.string.saving_overview_suravenir_sso_screen_navigation_title
                    ),
                    SsoModule.SsoModuleKeys.navBarHasBackKey to true
                )
            )
        } else {
            viewModel.coordinator.navigateToSmi()
        }
        // This is set after either branch, including the null-url path that goes to navigateToSmi.
        viewModel.callStatus.setValue(CallStatus.SUCCESS)
    }
}
