/*
 * Shows the account tab as a scrolling list. It binds a Koin-injected view model to the layout and
 * registers that view model as a lifecycle observer. The list is filled from the view model's
 * adapterItems LiveData. The accessibility text of the empty and retry buttons is kept in step
 * with those buttons' live labels. In onViewCreated, the binding and the view are used only after
 * super.onViewCreated has run.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.axolotl.android.common.utils.extensions.showToastText
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.AccessibilityUtils
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.AccountRecyclerViewAdapter
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.ItemSpacingDecoration
import com.evvetia.phenix.android.modules.axa.dashboard.databinding.TabAccountFragmentBinding
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.presentation.TabBaseFragment
import com.axabanque.fr.R
import org.koin.core.component.inject

class TabAccountFragment(
    override val screenName: Int = R.string.dashboard_tab_account_fragment_name
) : TabBaseFragment<TabAccountFragmentBinding>() {

    /**
     * Koin's inject delegate is lazy, so the view model is resolved on first access.
     */
    private val viewModel: TabAccountFragmentViewModel by inject()

    /**
     * A null label is skipped, so the previous accessibility message stays in place until a
     * non-null text arrives.
     */
    private fun manageAccessibility(view: View) {
        // Manage empty button accessibility
        viewModel.noAccountButton.text.observe(getLifecycleOwner()) { text ->
            text?.let {
                AccessibilityUtils.updateButtonAccessibility(
                    view = view,
                    id = R.id.empty_button,
                    message = it.toString()
                )
            }
        }
        // Manage retry button accessibility
        viewModel.retryButton.text.observe(getLifecycleOwner()) { text ->
            text?.let {
                AccessibilityUtils.updateRetryButtonAccessibility(
                    view = view,
                    message = it.toString()
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.tab_account_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Manage view accessibility
        manageAccessibility(view)
        // Manage list setup
        binding.recyclerView.run {
            // The adapterItems observer below casts the adapter back to
            // AccountRecyclerViewAdapter, so swapping in another adapter type would make that cast
            // throw.
            adapter = AccountRecyclerViewAdapter(
                context = requireContext(),
                lifecycleOwner = getLifecycleOwner()
            )
            layoutManager = LinearLayoutManager(view.context)
            // The theme dimensions are floats, and toInt truncates them to whole pixels, so for
            // example 7.8 becomes 7.
            addItemDecoration(
                ItemSpacingDecoration(
                    horizontalSpacing = context.getDimensionFromAttr(R.attr.uiDimen01x)
                        .toInt(),
                    verticalSpacing = context.getDimensionFromAttr(R.attr.uiDimen03x).toInt()
                )
            )
        }
        // Manage list items
        viewModel.adapterItems.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as AccountRecyclerViewAdapter).setItems(it)
        }
    }

    override fun bindViewModels(binding: TabAccountFragmentBinding) {
        binding.setViewModel(viewModel)
        // This lets the view model receive the lifecycle events of getLifecycleOwner().
        getLifecycleOwner().lifecycle.addObserver(viewModel)
        // When the fragment has no context, as when it is detached, the toast is dropped silently.
        viewModel.showToast = { content ->
            context?.let { it.showToastText(content) }
        }
    }
}
