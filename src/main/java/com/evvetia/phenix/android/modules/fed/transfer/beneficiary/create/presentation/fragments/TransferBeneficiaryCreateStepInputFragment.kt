/*
 * Form step of beneficiary creation: it reads an optional beneficiary id from its arguments and
 * hands it to the view model's load. Load also gets a callback that switches between the IBAN/BIC
 * and RIB input containers. The layout receives both the view model and the parent fragment
 * manager. Backing out first closes the shared creation model, then defers to the base fragment.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepInputBinding
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class TransferBeneficiaryCreateStepInputFragment : BaseFragment<TransferBeneficiaryCreateStepInputBinding>() {

    override fun getLayoutId(): Int = R.layout.transfer_fragment_beneficiary_create_step_input

    private val viewModel: TransferBeneficiaryCreateStepInputViewModel by viewModel()
    /**
     * Lazy, so arguments are read on first use in onViewCreated; the value is null when there are
     * no arguments or no string under the key.
     */
    private val beneficiaryId: String? by lazy { arguments?.getString(TransferModule.BeneficiaryIdKey.beneficiaryId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load(beneficiaryId, this::selectCoordType)
    }

    /**
     * Keeps exactly one of the two containers visible; it touches binding, so the view model must
     * only call it while the view exists.
     */
    private fun selectCoordType(coordType: BankAccountFormat) {
        when (coordType) {
            BankAccountFormat.IBAN_BIC -> {
                binding.ibanBicContainer.visibility = View.VISIBLE
                binding.ribContainer.visibility = View.GONE
            }
            BankAccountFormat.RIB -> {
                binding.ibanBicContainer.visibility = View.GONE
                binding.ribContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Closes the shared creation model first, then returns whatever the base handler decides.
        viewModel.closeCreateSharedModel()
        return super.onBackPressed()
    }

    override fun bindViewModels(binding: TransferBeneficiaryCreateStepInputBinding) {
        binding.setViewModel(viewModel)
        binding.setFragmentManager(parentFragmentManager)
    }

    override val navigationItem: NavigationItem get() {
        return NavigationItem(
            get<TransferModule>(),
            TransferBeneficiaryCreateStepInputFragment::class.java.simpleName,
            getString(R.string.transfer_navigation_fragment_beneficiary_creation_navigation_title),
            hasBack = true
        )
    }
}
