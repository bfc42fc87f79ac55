/*
 * Screen showing one transfer beneficiary's detail, backed by a Koin-provided
 * BeneficiaryDetailViewModel that is bound to the layout. When the view is created, it copies the
 * beneficiary id from the fragment arguments into the view model and resets the list card to empty
 * data. It then loads the detail on the IO dispatcher inside WithLoadingCoroutine.
 * BeneficiaryActionClickListener and DeleteClickListener read the id from the view model, so the
 * id has to be set here first.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryDetailBinding
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationTwoSectionsListCardViewData
import com.axabanque.fr.R
import java.security.InvalidParameterException
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class TransferBeneficiaryDetailFragment
    : BaseFragment<TransferBeneficiaryDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.transfer_fragment_beneficiary_detail

    private val viewModel: BeneficiaryDetailViewModel by viewModel()

    // Resolved on first access in onViewCreated; a missing argument throws
    // InvalidParameterException instead of loading with no id.
    private val beneficiaryId by lazy {
        arguments?.getString(TransferModule.BeneficiaryIdKey.beneficiaryId)
            ?: throw InvalidParameterException("Fragment should have TransferModule.Params.BENEFICIARY_ID")
    }

    // Rebuilt on every read; getString needs the fragment attached to a context.
    override val navigationItem: NavigationItem
        get() = NavigationItem(
            get<TransferModule>(),
            "TransferBeneficiaryDetailFragment",
            getString(R.string.transfer_navigation_fragment_beneficiary_detail_navigation_title),
            true,
            null,
            false,
            null,
        )

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val viewModel = viewModel
        val beneficiaryId = beneficiaryId
        viewModel.beneficiaryId = beneficiaryId
        // Starts the card empty each time the view is created, before the load fills it.
        viewModel.beneficiaryListCard.value = InformationTwoSectionsListCardViewData()
        val loadDetail: suspend () -> Unit = { viewModel.LoadBeneficiaryCoroutine(beneficiaryId) }
        // Launched in viewModelScope, so the load follows the view model's lifetime, not the
        // view's.
        viewModel.viewModelScope.launch(viewModel.dispatcher.getIoDispatcher()) {
            viewModel.WithLoadingCoroutine(loadDetail)
        }
    }

    override fun bindViewModels(binding: TransferBeneficiaryDetailBinding) {
        // Exposes the view model to the layout's data binding.
        binding.setViewModel(viewModel)
    }

}
