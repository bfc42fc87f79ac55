package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.modules.fed.transfer.databinding.BeneficiaryOverviewBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Beneficiary list screen. The screen value picks the view model variant (overview, or the credit
 * account step of a transfer) through the Koin definition's first parameter.
 */
open class BeneficiaryOverviewFragment(private val screen: BeneficiaryScreen) :
    BaseFragment<BeneficiaryOverviewBinding>() {

    constructor() : this(BeneficiaryScreen.OVERVIEW)

    private val viewModel: BeneficiaryOverviewViewModel by inject { parametersOf(screen) }

    override fun getLayoutId(): Int = R.layout.transfer_fragment_beneficiary_overview

    override fun bindViewModels(binding: BeneficiaryOverviewBinding) {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load { messageId ->
            Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
        }
    }
}
