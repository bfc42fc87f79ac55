/*
 * Shows the accounts as a list fed by AccountsOverviewViewModel. onViewCreated attaches an adapter
 * and observes three streams: the full list replaces the adapter items, a single changed item
 * redraws its row, and the call status swaps the progress view for the list. The fragment itself
 * starts loading by marking the status pending, clearing the view model and fetching on an IO
 * dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import android.view.View
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.modules.fed.accountsoverview.databinding.AccountsFragmentBinding
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AccountsOverviewFragment : BaseFragment<AccountsFragmentBinding>() {

    private val viewModel: AccountsOverviewViewModel by viewModel()

    /**
     * Built anew on each read from the Koin scope's functional catalog module and two screen
     * strings.
     */
    override val navigationItem: NavigationItem get() {
        val functionalCatalogModule = getKoinScope().get<FunctionalCatalogModule>()
        val screenName = getString(R.string.account_overview_account_overview_fragment_name)
        val title = getString(R.string.account_overview_screen_navigation_title)
        return NavigationItem(functionalCatalogModule, screenName, title, false)
    }

    override fun getLayoutId(): Int = R.layout.accounts_overview_fragment_accounts_overview

    override fun bindViewModels(binding: AccountsFragmentBinding) {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = AccountsListRecyclerViewAdapter(requireContext(), lifecycle)

        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(view.context)
        }

        viewModel.items.observe(viewLifecycleOwner) { accounts ->
            adapter.items = accounts
            adapter.notifyDataSetChanged()
        }

        // The row is found by indexOf, so it relies on item equality; an item absent from the
        // current list gives index -1.
        viewModel.singleItem.observe(viewLifecycleOwner) { account ->
            adapter.notifyItemChanged(adapter.items.indexOf(account))
        }

        viewModel.callStatus.observe(viewLifecycleOwner) { callStatus ->
            val isDone = callStatus == CallStatus.SUCCESS || callStatus == CallStatus.ERROR
            binding.progressView.apply {
                visibility =
                    if (isDone) View.GONE else View.VISIBLE
            }
            binding.recyclerView.apply {
                visibility =
                    if (isDone) View.VISIBLE else View.GONE
            }
        }

        // Starts a new load unless one is already pending
        if (viewModel.callStatus.value != CallStatus.PENDING) {
            with(viewModel) {
                // Marking PENDING first shows the progress view. It also makes a later
                // onViewCreated skip a second fetch, such as when the view is recreated mid-load.
                callStatus.value = CallStatus.PENDING
                placeholderViewData.isVisible.value = false
                clear()
                // viewModelScope keeps the fetch running after this view is destroyed.
                viewModelScope.launch(dispatcher.getIoDispatcher()) { fetchAccounts() }
            }
        }
    }
}
