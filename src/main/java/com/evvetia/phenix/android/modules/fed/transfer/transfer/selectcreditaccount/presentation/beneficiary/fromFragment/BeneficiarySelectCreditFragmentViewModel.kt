/*
 * Wires the shared beneficiary select-credit view model for the fragment entry point. It forwards
 * every injected dependency to the base class unchanged and adds no members of its own. Its only
 * difference from the view-pager variant is the first boolean constructor flag.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.fromFragment

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data.BeneficiaryDataSource
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.usecases.HasBeneficiaries
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.BeneficiarySelectCreditViewModel

/**
 * The two positional booleans sit between configuration and the use case; this class passes true
 * then false, while the view-pager variant passes false then false, so keep the argument order in
 * step with the base constructor.
 */
class BeneficiarySelectCreditFragmentViewModel(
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
    true,
    false,
    beneficiaryGetHasDelayToAddUseCase
)
