/*
 * Final confirmation screen of beneficiary creation: it binds its Koin-provided view model to the
 * layout, asks it to load once the view is created, and describes itself for navigation with no
 * back arrow.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepConfirmationViewModel
import com.evvetia.phenix.android.modules.fed.transfer.databinding.BeneficiaryCreateStepConfirmationBinding
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class TransferBeneficiaryCreateStepConfirmationFragment : BaseFragment<BeneficiaryCreateStepConfirmationBinding>() {

    override fun getLayoutId(): Int = R.layout.transfer_fragment_beneficiary_create_step_confirmation

    private val viewModel: TransferBeneficiaryCreateStepConfirmationViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment from the back stack calls
        // load again.
        viewModel.load()
    }

    /**
     * Returns true without calling super or the view model, unlike the input step, so the base
     * back handling is never reached from this screen.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun bindViewModels(binding: BeneficiaryCreateStepConfirmationBinding) {
        binding.bindViewModel(viewModel)
    }

    /**
     * A getter, so the item and its title string are rebuilt on each access; the class simple name
     * serves as the screen tag.
     */
    override val navigationItem: NavigationItem get() {
        return NavigationItem(
            get<TransferModule>(),
            TransferBeneficiaryCreateStepConfirmationFragment::class.java.simpleName,
            getString(R.string.transfer_navigation_fragment_beneficiary_creation_navigation_title),
            hasBack = false
        )
    }
}
