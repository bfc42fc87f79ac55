/*
 * Displays the proxy overview as a list of title rows and account cards fed by
 * ProxyOverviewViewModel, which Koin scopes to the hosting activity rather than to this fragment.
 * Once the view exists, the fragment attaches an AccountsListAdapter and observes three LiveData
 * sources on the view lifecycle. status switches between spinner and list, accounts replaces the
 * whole list, and account refreshes a single row. bindViewModels also gives the view model a
 * callback that shows toasts from string resources.
 */
package com.evvetia.phenix.android.modules.fed.proxyoverview.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.utils.extensions.showToastResId
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.ProxyOverviewModule
import com.evvetia.phenix.android.modules.fed.proxyoverview.databinding.ProxyOverviewBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProxyOverviewFragment : BaseFragment<ProxyOverviewBinding>() {

    override fun getLayoutId(): Int = R.layout.proxy_overview_fragment_overview

    val viewModel: ProxyOverviewViewModel by sharedViewModel()
    override val navigationItem: NavigationItem get() {
        val module = getKoinScope().get<ProxyOverviewModule>() as NavigationModule
        val operation = getString(R.string.proxy_overview_proxy_overview_fragment_name)
        val category = getString(R.string.proxy_overview_screen_navigation_title)
        return NavigationItem(module, operation, category, hasBack = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built for each view, so after the view is recreated it starts empty
        // until the accounts observer delivers the latest list again.
        val adapter = AccountsListAdapter(requireContext(), this.viewLifecycleOwner)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)

        with(viewModel) {
            status.observe(viewLifecycleOwner) { onCallStatusChanged(it) }
            accounts.observe(viewLifecycleOwner) { items -> onAccountsChanged(adapter, items) }
            account.observe(viewLifecycleOwner) { item -> onAccountChanged(adapter, item) }
        }
    }

    override fun bindViewModels(binding: ProxyOverviewBinding) {
        binding.viewModel = viewModel
        // context is null once the fragment is detached, and then the toast is skipped.
        viewModel.onShowToast = { intValue -> context?.showToastResId(intValue) }
    }

    private fun onAccountsChanged(
        adapter: AccountsListAdapter,
        items: List<AccountsListAdapter.ListItem>
    ) {
        adapter.items = items
        // Every emission redraws the whole list because no diff is computed.
        adapter.notifyDataSetChanged()
    }

    private fun onAccountChanged(
        adapter: AccountsListAdapter,
        item: AccountsListAdapter.ListItem
    ) {
        // indexOf compares ListItem data classes by value, so the emitted item must equal an entry
        // already in items for its row to be found.
        adapter.notifyItemChanged(adapter.items.indexOf(item))
    }

    private fun onCallStatusChanged(status: CallStatus?) {
        // A null status is neither success nor error, so it also keeps the spinner shown and the
        // list hidden.
        val inError = status == CallStatus.ERROR
        val inSuccess = status == CallStatus.SUCCESS

        // The spinner stays shown until the call has finished, successfully or not.
        binding.progressView.isVisible = !(inSuccess || inError)
        binding.recyclerView.isVisible = inSuccess || inError
    }
}
