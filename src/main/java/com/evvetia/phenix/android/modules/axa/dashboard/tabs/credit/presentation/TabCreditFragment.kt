/*
 * Shows the credit tab as a list. The injected view model supplies adapter items, which are pushed
 * into a recycler view adapter. The view model is also bound to the layout and added as a
 * lifecycle observer. The accessibility labels of the empty-state and retry buttons follow the
 * text those buttons expose through the view model.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.AccessibilityUtils
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.AccountRecyclerViewAdapter
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.ItemSpacingDecoration
import com.evvetia.phenix.android.modules.axa.dashboard.databinding.TabCreditFragmentBinding
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.presentation.TabBaseFragment
import com.axabanque.fr.R
import org.koin.core.component.inject

class TabCreditFragment(override val screenName: Int = R.string.dashboard_tab_credit_fragment_name) :
    TabBaseFragment<TabCreditFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.tab_credit_fragment

    private val viewModel: TabCreditFragmentViewModel by inject()

    /**
     * Each observer skips null text, so a button's accessibility label is only updated once that
     * button has text.
     */
    private fun manageAccessibility(view: View) {
        viewModel.noCreditButton.text.observe(
            getLifecycleOwner(),
            Observer { text ->
                text ?: return@Observer
                AccessibilityUtils.updateButtonAccessibility(view, R.id.empty_button, text.toString())
            }
        )
        viewModel.retryButton.text.observe(
            getLifecycleOwner(),
            Observer { text ->
                text ?: return@Observer
                AccessibilityUtils.updateRetryButtonAccessibility(view, text.toString())
            }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        manageAccessibility(view)

        binding.apply {
            recyclerView.apply {
                // The adapter receives the fragment's lifecycle owner along with the context.
                adapter = AccountRecyclerViewAdapter(
                    requireContext(),
                    this@TabCreditFragment.getLifecycleOwner()
                )

                layoutManager = LinearLayoutManager(view.context)

                // Two spacing sizes are read from theme attributes and truncated to whole pixels
                // before being passed to the decoration.
                val spacingValue1 =
                    recyclerView.context.getDimensionFromAttr(R.attr.uiDimen01x).toInt()
                val spacingValue3 =
                    recyclerView.context.getDimensionFromAttr(R.attr.uiDimen03x).toInt()
                val itemDecoration = ItemSpacingDecoration(spacingValue1, spacingValue3)
                addItemDecoration(itemDecoration)
            }
        }
        // The cast relies on the adapter set above; each new item list replaces the adapter's
        // items.
        viewModel.adapterItems.observe(viewLifecycleOwner, { items ->
            val adapter = binding.recyclerView.adapter as AccountRecyclerViewAdapter
            adapter.setItems(items)
        })
    }

    override fun bindViewModels(binding: TabCreditFragmentBinding) {
        binding.setViewModel(viewModel)
        // Registering the view model as an observer lets it receive the owner's lifecycle events.
        getLifecycleOwner().lifecycle.addObserver(viewModel)
    }
}
