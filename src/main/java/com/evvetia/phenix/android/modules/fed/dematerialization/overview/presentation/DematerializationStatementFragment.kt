/*
 * Shows the statement list in a RecyclerView and connects it to its view model through two
 * callbacks. Documents go to the adapter's updateData, and resource ids sent through
 * positionCallback become toasts. The callbacks are set when the view is created and set to null
 * when it is destroyed, so the view model holds no reference to a dead adapter or view. In
 * onStart, the view model's observer is attached to the shared load state with observeForever,
 * which is not bound to any lifecycle, so the isObserving flag keeps it to a single registration
 * for the view model.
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
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.adapter.DematerializationAdapter
import com.evvetia.phenix.android.modules.fed.dematerialization.databinding.OverviewSummaryBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class DematerializationStatementFragment :
    BaseFragment<OverviewSummaryBinding>() {

    private val viewModel: DematerializationStatementViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.dematerialization_overview_statement_fragment

    override fun bindViewModels(binding: OverviewSummaryBinding) {
        binding.setViewModel(viewModel)
    }

    override fun onDestroyView() {
        viewModel.documentsCallback = null
        viewModel.positionCallback = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Start observing the shared state only once and only if it is not in error
        if (viewModel.sharedModel.state.value != LoadState.ERROR && !viewModel.isObserving) {
            // If the state was ERROR, nothing is registered now, and the next onStart checks
            // again.
            viewModel.sharedModel.state.observeForever(viewModel.stateObserver)
            viewModel.isObserving = true
        }
    }

    override val navigationItem: NavigationItem get() {
        val module: DematerializationModule = getKoinScope().get()
        val title = getString(R.string.dematerialization_dematerialization_statement_fragment_name)
        val toolbarTitle = resources.getString(R.string.dematerialization_navigation_fragment_title)

        return NavigationItem(module, title, toolbarTitle, true, null, false, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = DematerializationAdapter(viewLifecycleOwner)
        val adapter = binding.recycler.adapter as DematerializationAdapter
        viewModel.documentsCallback = adapter::updateData
        // The context is null once the fragment is detached, and in that case the message is
        // dropped instead of shown.
        viewModel.positionCallback = {
            context?.let { ctx ->
                ctx.showToastResId(it)
            }
        }
    }
}
