/*
 * Displays a scrolling list of proxy accounts driven by a Koin-provided view model. bindViewModels
 * hands the view model to the data binding, subscribes it to the view's lifecycle and routes its
 * toast requests to the context. onViewCreated then sets up the recycler view and feeds each
 * emitted item list into the adapter. It also copies the view model's empty-state and retry button
 * labels into accessibility text, and navigationItem describes this screen to navigation.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.axolotl.android.common.utils.extensions.showToastText
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.ui_common.setAccessibilityText
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.AccessibilityUtils
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.AccountRecyclerViewAdapter
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.ItemSpacingDecoration
import com.evvetia.phenix.android.modules.axa.dashboard.databinding.ProxyAccountsOverviewFragmentBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProxyAccountsOverviewFragment : BaseFragment<ProxyAccountsOverviewFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.proxy_accounts_overview_fragment
    /**
     * Resolved lazily through Koin on first access, so it is not created before bindViewModels or
     * onViewCreated touch it.
     */
    private val viewModel by viewModel<ProxyAccountsOverviewFragmentViewModel>()

    override fun bindViewModels(binding: ProxyAccountsOverviewFragmentBinding) {
        binding.setViewModel(viewModel)

        // Registered on the view lifecycle rather than the fragment's, so the view model receives
        // events that follow view creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        // The context is read when the lambda runs; if the fragment is detached by then, the toast
        // is dropped instead of throwing.
        viewModel.showToast = { this.context?.showToastText(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manageAccessibility(view)

        val adapter = AccountRecyclerViewAdapter(
            requireContext(),
            viewLifecycleOwner
        )
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(view.context)
            // Theme dimensions come back as floats and toInt truncates them, e.g. 8.75 becomes 8
            // pixels.
            addItemDecoration(
                ItemSpacingDecoration(
                    context.getDimensionFromAttr(R.attr.uiDimen01x).toInt(),
                    context.getDimensionFromAttr(R.attr.uiDimen03x).toInt()
                )
            )
        }
        // Each emitted list replaces the adapter contents, and observation stops automatically
        // when the view is destroyed.
        viewModel.adapterItems.observe(
            viewLifecycleOwner,
            Observer { list -> adapter.setItems(list) }
        )
    }

    private fun manageAccessibility(view: View) {
        // Null labels are ignored; otherwise the label is applied to the empty_button child of the
        // root view.
        viewModel.noAccountButton.text.observe(
            viewLifecycleOwner,
            Observer { text ->
                text ?: return@Observer

                AccessibilityUtils.updateButtonAccessibility(view, R.id.empty_button, text.toString())
            }
        )
        // Unlike the empty-state label, the retry label is set on the root view itself.
        viewModel.retryButton.text.observe(
            viewLifecycleOwner,
            Observer { text ->
                text ?: return@Observer

                view.setAccessibilityText(text.toString())
            }
        )
    }

    /**
     * Built anew on every read, and getString needs the fragment to be attached.
     */
    override val navigationItem: NavigationItem get() = NavigationItem(
        moduleName = getKoinScope().get<DashboardModule>(),
        screenName = getString(R.string.dashboard_proxy_accounts_overview_fragment_name),
        title = getString(R.string.proxy_accounts_overview_navigation_item_title),
        hasBack = true,
        isFullScreen = false
    )

    companion object {
        // Applies a non-null retry label to the whole root view.
        @JvmStatic
        fun setRetryButtonText(view: View, text: CharSequence?) {
            text ?: return
            view.setAccessibilityText(text.toString())
        }
    }
}
