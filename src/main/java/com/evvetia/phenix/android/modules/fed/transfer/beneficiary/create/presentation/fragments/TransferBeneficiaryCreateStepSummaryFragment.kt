/*
 * Summary step of beneficiary creation: it binds its Koin-provided view model to the layout, asks
 * it to load whenever the view is created, and routes the back press to the view model instead of
 * the base fragment.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepSummaryViewModel
import com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepSummaryBinding
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class TransferBeneficiaryCreateStepSummaryFragment : BaseFragment<TransferBeneficiaryCreateStepSummaryBinding>() {

    override fun getLayoutId(): Int = R.layout.transfer_fragment_beneficiary_create_step_summary

    private val viewModel: TransferBeneficiaryCreateStepSummaryViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
    }

    override fun onBackPressed(): Boolean {
        // Back navigation is left to viewModel.back(); returning true without calling super keeps
        // the base handler out of it, while the navigation item still shows a back arrow.
        viewModel.back()
        return true
    }

    override fun bindViewModels(binding: TransferBeneficiaryCreateStepSummaryBinding) {
        binding.setViewModel(viewModel)
    }

    /**
     * Same title string as the other creation steps; only the tag, taken from the class simple
     * name, tells them apart.
     */
    override val navigationItem: NavigationItem get() {
        return NavigationItem(
            get<TransferModule>(),
            TransferBeneficiaryCreateStepSummaryFragment::class.java.simpleName,
            getString(R.string.transfer_navigation_fragment_beneficiary_creation_navigation_title),
            hasBack = true
        )
    }
}
