/*
 * Looks up the SSO url for one account and passes it to SetCardActionSsoNavigationCoroutine on the
 * main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class SetCardActionUrlCoroutine(
    private val scope: CoroutineScope,
    private val domainModel: AccountModel,
    private val viewModel: SavingOverviewViewModel
) {

    suspend operator fun invoke() {
        val accountUrl = with(domainModel) {
            // The lookup needs both ids. If either one is null, the url is null and the navigation
            // step then calls navigateToSmi.
            if (accountId == null || contractId == null) {
                null
            } else {
                viewModel.savingOverviewRepository.getSavingSsoUrl(
                    accountId,
                    contractId
                ).first()
            }
        }

        // Because this uses launch, invoke returns before the navigation step runs.
        scope.launch(viewModel.dispatcherService.getMainDispatcher()) {
            SetCardActionSsoNavigationCoroutine(accountUrl, viewModel).invoke()
        }
    }
}
