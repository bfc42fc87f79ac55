/*
 * Fills the trusted-beneficiary screen from state held outside its view model. On view creation it
 * finds or creates a named Koin scope and reads the selected beneficiary from
 * TrustedBeneficiaryState. With a beneficiary it builds a clickable arrow card; without one it
 * hides the cards and shows the empty-information card. Tapping the card stores the beneficiary in
 * TransferSharedModel from a second named scope, then asks the coordinator to open the amount
 * step. The loading flag is cleared in both branches.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.bindArrowDescription
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.BeneficiaryClickListener
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TrustedBeneficiaryBinding
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferCreditTarget
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.TransferSharedModel
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

class TrustedBeneficiaryFragment : BaseFragment<TrustedBeneficiaryBinding>() {
    override fun getLayoutId(): Int = R.layout.transfer_fragment_beneficiary_trusted
    val viewModel: TrustedBeneficiaryViewModel by viewModel()

    override fun bindViewModels(binding: TrustedBeneficiaryBinding) {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The selected beneficiary is shared between the credit tabs through this Koin scope
        val koin = KoinJavaComponent.getKoin()
        // Reuses the scope if another tab created it first; Koin refuses to create a second scope
        // with an id that is already in use.
        val creditTabsScope = koin.getScopeOrNull("TRANSFER_CREDIT_TABS_SCOPE_ID")
            ?: koin.createScope("TRANSFER_CREDIT_TABS_SCOPE_ID", TypeQualifier(TrustedBeneficiaryState::class))
        // When selectedBeneficiary is null the let block is skipped and the run branch below shows
        // the empty state instead.
        creditTabsScope.get<TrustedBeneficiaryState>().selectedBeneficiary?.let { beneficiary ->
            viewModel.trustedBeneficiaryCard.value =
                ClickableCardViewData.Arrow().let {
                    it.primaryLabel.text.value = beneficiary.name
                    val typedValue = TypedValue()
                    // The name style comes from the current theme, so each theme can style the
                    // beneficiary name differently.
                    viewModel.resourcesRepository.resolveThemeAttribute(R.attr.TransferBeneficiaryNameStyle, typedValue, true)
                    // The attribute must resolve to a reference; if the theme lacks it, view
                    // creation throws IllegalStateException rather than showing unstyled text.
                    if (typedValue.type != TypedValue.TYPE_REFERENCE) {
                        throw IllegalStateException("attribute AuthenticationEnrolledUserMenuLabel not found")
                    }
                    // For a reference type, TypedValue.data holds the resource id, which here
                    // becomes the label's text appearance.
                    it.primaryLabel.textAppearance.value = typedValue.data
                    bindArrowDescription(beneficiary.bankCountry, beneficiary.iban.value, beneficiary.bban.value, it, viewModel.resourcesRepository)
                    it.messageMarginTop.value = R.attr.uiDimen01x
                    it.onClick = (
                        BeneficiaryClickListener(
                            {
                                // The shared-model scope is looked up at tap time, so the tap uses
                                // whichever scope exists then, creating it if none does.
                                val sharedKoin = KoinJavaComponent.getKoin()
                                val sharedModelScope = sharedKoin.getScopeOrNull("TRANSFER_SHARED_MODEL")
                                    ?: sharedKoin.createScope("TRANSFER_SHARED_MODEL", TypeQualifier(TransferSharedModel::class))
                                val transferSharedModel = sharedModelScope.get<TransferSharedModel>()
                                // The shared model is updated before navigation is requested, so
                                // the chosen beneficiary is already stored when the amount step is
                                // started.
                                transferSharedModel.creditAccount = TransferCreditTarget.BeneficiaryTarget(beneficiary)
                                viewModel.coordinator.startTransferStep(TransferStep.STEP_THREE_AMOUNT)
                            },
                            beneficiary
                        )
                    )
                    it
                }
            viewModel.emptyInformationCard.isVisible.value = false
        } ?: run {
            // A fresh hidden card replaces any earlier content. Only the empty-information card
            // stays visible in this state.
            viewModel.trustedBeneficiaryCard.value = ClickableCardViewData.Arrow().apply { isVisible.value = false }
            viewModel.informationCard.isVisible.value = false
            viewModel.emptyInformationCard.isVisible.value = true
        }
        // Runs after either branch, so the loading state ends whether or not a beneficiary was
        // found.
        viewModel.isLoading.value = false
    }
}
