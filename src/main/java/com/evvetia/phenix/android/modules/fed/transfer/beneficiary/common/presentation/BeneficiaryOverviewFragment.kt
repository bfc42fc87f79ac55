package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation

import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.TransferBeneficiaryOverviewAdapter
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.TransferBeneficiaryOverviewAdapter.BeneficiariesAdapterItem
import com.evvetia.phenix.android.modules.fed.transfer.databinding.BeneficiaryOverviewBinding
import com.evvetia.phenix.android.modules.fed.transfer.databinding.BeneficiaryOverviewHeaderBinding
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
        // The list's first row is the header (title, search field, IBAN/BIC check box) while the
        // view model shows it; the beneficiaries follow.
        val adapter = TransferBeneficiaryOverviewAdapter(viewLifecycleOwner) { parent ->
            DataBindingUtil.inflate<BeneficiaryOverviewHeaderBinding>(
                LayoutInflater.from(parent.context), R.layout.transfer_fragment_beneficiary_overview_header, parent, false
            ).apply {
                setViewModel(viewModel)
                setLifecycle(viewLifecycleOwner)
                lifecycleOwner = viewLifecycleOwner
            }.root
        }
        binding.beneficiariesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.beneficiariesRecyclerView.adapter = adapter
        // The header comes with a loaded list (its search field filters that list as soon as it binds).
        val showItems = { _: Any? ->
            adapter.getDiffer().submitList(viewModel.beneficiaries.value?.let { items ->
                if (viewModel.showSearchFilterHeader.value == true) listOf(BeneficiariesAdapterItem.Placeholder) + items else items
            })
        }
        viewModel.beneficiaries.observe(viewLifecycleOwner, showItems)
        viewModel.showSearchFilterHeader.observe(viewLifecycleOwner, showItems)
        viewModel.accessibilityAnnounce = { view.announceForAccessibility(it) }
        viewModel.load { messageId ->
            Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
        }
    }
}
