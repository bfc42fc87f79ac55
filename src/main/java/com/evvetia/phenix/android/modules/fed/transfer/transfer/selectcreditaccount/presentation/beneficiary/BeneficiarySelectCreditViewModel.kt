/*
 * Adapts the beneficiary overview screen for picking the credit target of a transfer, passing
 * fixed strings and flags up to BeneficiaryOverviewViewModel. load() resets the search text and
 * then defers to the base class. Domain beneficiaries become adapter items whose click either
 * records the beneficiary in the shared transfer model and moves to the amount step, or shows a
 * toast when the beneficiary is inactive. createBeneficiary() runs the delay check off the main
 * thread, then navigates on the main dispatcher. The shared model is resolved through a Koin scope
 * identified by "TRANSFER_SHARED_MODEL".
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary

import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data.BeneficiaryDataSource
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.usecases.HasBeneficiaries
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.TransferBeneficiaryOverviewAdapter.BeneficiariesAdapterItem as BeneficiaryItem
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.toBeneficiaryItems
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferCreditTarget
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

abstract class BeneficiarySelectCreditViewModel(
    monitor: TechnicalLogger,
    dispatcherService: IDispatcherService,
    transferBeneficiaryOverviewRepository: BeneficiaryDataSource,
    coordinator: TransferCoordinator,
    private val resourceRepository: ResourceProvider,
    configuration: TransferConfiguration,
    isTitleVisibleInitially: Boolean,
    isIBANCheckVisible: Boolean,
    beneficiaryGetHasDelayToAddUseCase: HasBeneficiaries
) : BeneficiaryOverviewViewModel(
    monitor,
    dispatcherService,
    transferBeneficiaryOverviewRepository,
    coordinator,
    resourceRepository,
    configuration,
    beneficiaryGetHasDelayToAddUseCase,
    isTitleVisibleInitially,
    resourceRepository.fetchString(R.string.transfer_select_credit_beneficiaries_fragment),
    false,
    resourceRepository.fetchString(R.string.transfer_navigation_fragment_new_transfer_navigation_title),
    true,
    isIBANCheckVisible,
) {

    /**
     * The search text is cleared before the base load, so the list loads with an empty search
     * text; the base result is returned unchanged.
     */
    override fun load(showToast: (Int) -> Unit): Boolean {
        initControls()
        return super.load(showToast)
    }

    /**
     * A null list produces an empty item list rather than null.
     */
    override fun List<BeneficiaryOverviewModel>?.transformDomainToPresentation(): List<BeneficiaryItem> {
        return this?.let {
            it.toBeneficiaryItems(
                resourceRepository = resourceRepository,
                withBic = shouldDisplayBIC,
                onClick = { beneficiary ->
                    if (beneficiary.active == true) {
                        // The target is stored before the step change, so the amount step can read
                        // creditAccount as soon as it starts.
                        transferSharedModel.creditAccount =
                            TransferCreditTarget.BeneficiaryTarget(beneficiary)
                        coordinator.startTransferStep(TransferStep.STEP_THREE_AMOUNT)
                    } else {
                        showToast(R.string.transfer_create_credit_beneficiary_inactive)
                    }
                }
            )
        } ?: listOf()
    }

    /**
     * Not cached: every read looks up the scope again and fetches the model from it.
     */
    private val transferSharedModel: TransferSharedModel
        get() = getTransferSharedModelScope().get()

    // The shared transfer model lives in its own Koin scope, created on first access
    private fun getTransferSharedModelScope(): Scope {
        val koin = KoinJavaComponent.getKoin()
        val qualifier = TypeQualifier(TransferSharedModel::class)
        // The existing scope is looked up first, because Koin rejects creating a second scope with
        // an id already in use.
        return koin.getScopeOrNull("TRANSFER_SHARED_MODEL")
            ?: koin.createScope(
                "TRANSFER_SHARED_MODEL",
                qualifier
            )
    }

    private fun initControls() {
        searchInputViewData.text = null
    }

    override fun createBeneficiary() {
        // The use case runs on the default dispatcher, so its work stays off the main thread.
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            val hasDelay = beneficiaryGetHasDelayToAddUseCase.produce()

            // The inner launch is a child of the outer coroutine, so clearing viewModelScope
            // cancels the navigation as well; coordinator calls happen on the main dispatcher.
            launch(dispatcherService.getMainDispatcher()) {
                // Both conditions must hold for the error. For example, hasDelay true with
                // BENEFICIARY_FEATURES_DELAYED disabled still opens the create-beneficiary step.
                if (hasDelay &&
                    configuration.isFeatureEnabled(TransferModule.TransferFeature.BENEFICIARY_FEATURES_DELAYED)
                ) {
                    coordinator.showBeneficiaryHasDelayError("BENEFICIARY_FEATURE_ADD")
                } else {
                    coordinator.startTransferStep(TransferStep.STEP_TWO_CREATE_CREDIT_BENEFICIARY)
                }
            }
        }
    }
}
