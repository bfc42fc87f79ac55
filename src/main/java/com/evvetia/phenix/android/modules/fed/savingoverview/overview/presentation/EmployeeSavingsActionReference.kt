package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.enums.SavingEmployeeType

/**
 * Action of the employee savings MenuListItemViewData: opens the saver or employer space
 * matching the given type, or logs an error when its url configuration is missing.
 *
 * @property viewModel The ViewModel to interact with.
 */
class EmployeeSavingsActionReference(
    private val viewModel: SavingOverviewViewModel
) : (SavingEmployeeType) -> Unit {

    override fun invoke(type: SavingEmployeeType) {
        when (type) {
            SavingEmployeeType.SAVER -> {
                val navigator = viewModel.coordinator
                // The trailing Unit makes the let result non-null, so the error is logged only
                // when getUrl returns null. In that case nothing is opened.
                navigator.configurationRepository.getUrl(CatalogModule.OutgoingUrlKey.SAVER_SPACE)?.let {
                    navigator.outgoingUrl.openUrl(it)
                    Unit
                } ?: QuickMonitorLogging.logE("Can't get url configuration for SAVER_SPACE")
            }
            SavingEmployeeType.EMPLOYER -> {
                val navigator = viewModel.coordinator
                // Same as the SAVER branch, but for EMPLOYER_SPACE.
                navigator.configurationRepository.getUrl(CatalogModule.OutgoingUrlKey.EMPLOYER_SPACE)?.let {
                    navigator.outgoingUrl.openUrl(it)
                    Unit
                } ?: QuickMonitorLogging.logE("Can't get url configuration for EMPLOYER_SPACE")
            }
        }
    }
}
