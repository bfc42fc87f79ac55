/*
 * Shows the contract documents as a list in a RecyclerView, fed by
 * DematerializationOverviewViewModel. onViewCreated installs the view model's document and error
 * callbacks against the adapter, onStart registers the view model's state observer on the shared
 * load state, and onDestroyView clears the callbacks again.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.utils.extensions.showToastResId
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.LoadState
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.OverviewListBinding
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationAdapter
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class DematerializationContractFragment :
    BaseFragment<OverviewListBinding>() {

    /**
     * Built by ContractViewModelFactory, which OverviewModules registers with Koin.
     */
    private val viewModel: DematerializationOverviewViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.dematerialization_overview_contract_fragment
    }

    override fun bindViewModels(binding: OverviewListBinding) {
        binding.setViewModel(viewModel)
    }

    /**
     * A new NavigationItem is built on every read, and the DematerializationModule must be
     * resolvable from this fragment's Koin scope.
     */
    override val navigationItem: NavigationItem get() {
        return NavigationItem(
            getKoinScope().get<DematerializationModule>(),
            getString(R.string.dematerialization_dematerialization_contract_fragment_name),
            resources.getString(R.string.dematerialization_navigation_fragment_title),
            true
        )
    }

    override fun onStart() {
        super.onStart()

        // Set the callback for the loading
        if (viewModel.sharedModel.state.value != LoadState.ERROR && !viewModel.observingState) {
            viewModel.sharedModel.state.observeForever(viewModel.stateObserver)
            viewModel.observingState = true
        }
    }

    override fun onDestroyView() {
        // The lambdas capture the adapter and the fragment, so clearing them keeps the view model
        // from holding the destroyed view.
        viewModel.onDocumentsLoaded = null
        viewModel.onErrorCallback = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets viewLifecycleOwner, not the fragment itself.
            adapter = DematerializationAdapter(viewLifecycleOwner)
        }

        (binding.recycler.adapter as DematerializationAdapter).run {

            // Set the callback for the loading
            viewModel.onDocumentsLoaded = {
                updateData(it)
            }

            // Set the error callback
            viewModel.onErrorCallback = { stringRes: Int ->
                context?.showToastResId(
                    stringRes
                )
            }
        }
    }
}
