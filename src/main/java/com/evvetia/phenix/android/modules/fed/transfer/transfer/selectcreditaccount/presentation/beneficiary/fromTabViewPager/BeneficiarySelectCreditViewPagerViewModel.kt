/*
 * Builds the view-pager variant of the beneficiary select-credit view model. All dependencies go
 * straight to the base constructor with both boolean flags false. An init block then sets
 * showAddBeneficiaryButton from the transfer configuration. Kotlin runs the superclass constructor
 * before this init block, so any value the base assigned to that property is overwritten here.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.fromTabViewPager

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data.BeneficiaryDataSource
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.usecases.HasBeneficiaries
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.BeneficiarySelectCreditViewModel

class BeneficiarySelectCreditViewPagerViewModel(
    monitor: TechnicalLogger,
    dispatcherService: IDispatcherService,
    transferBeneficiaryOverviewRepository: BeneficiaryDataSource,
    coordinator: TransferCoordinator,
    resourceRepository: ResourceProvider,
    configuration: TransferConfiguration,
    beneficiaryGetHasDelayToAddUseCase: HasBeneficiaries
) : BeneficiarySelectCreditViewModel(
    monitor,
    dispatcherService,
    transferBeneficiaryOverviewRepository,
    coordinator,
    resourceRepository,
    configuration,
    false,
    false,
    beneficiaryGetHasDelayToAddUseCase
) {

    /**
     * Runs once per instance, after the base constructor has finished, so the configuration lookup
     * always has the final say on the button.
     */
    init {
        // With IS_ADD_BENEFICIARY_ALLOWED_DURING_TRANSFER disabled the button flag becomes false,
        // whatever the base set; with it enabled it becomes true.
        showAddBeneficiaryButton = configuration.isFeatureEnabled(TransferModule.TransferFeature.IS_ADD_BENEFICIARY_ALLOWED_DURING_TRANSFER)
    }
}
