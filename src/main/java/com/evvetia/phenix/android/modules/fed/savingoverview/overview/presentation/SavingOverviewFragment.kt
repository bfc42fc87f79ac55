/*
 * Shows a list of saving accounts behind a loading spinner. When the view is created, the fragment
 * sets up the list, subscribes to the view model's accounts and call status, marks the call as
 * pending, hides the header subtitle, and then starts two IO coroutines to load the accounts and
 * the header. New accounts replace the adapter's items, and status changes switch between the
 * spinner and the list. The view model's onIndexChanged callback shows a toast while a context is
 * attached.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.utils.extensions.showToastResId
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.modules.fed.savingoverview.databinding.SavingsOverviewBinding
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class SavingOverviewFragment : BaseFragment<SavingsOverviewBinding>() {

    private val layoutId: Int = R.layout.saving_overview_fragment_overview

    val viewModel: SavingOverviewViewModel by viewModel()

    private fun configureRecyclerView() {
        binding.savingsRecyclerView.apply {
            // The adapter is created once here, and onAccountsChanged casts it back to
            // SavingAccountsAdapter, so this setup must run before any observer delivers data.
            adapter = SavingAccountsAdapter(viewLifecycleOwner)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setLiveDataObservers() {
        // The handlers take the fragment as a parameter, and tying them to viewLifecycleOwner
        // stops delivery once the view is destroyed.
        viewModel.accounts.observe(viewLifecycleOwner) { accounts -> onAccountsChanged(this, accounts) }
        viewModel.callStatus.observe(viewLifecycleOwner) { status -> onCallStatusChanged(this, status) }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override val navigationItem: NavigationItem get() {
        return NavigationItem(
            moduleName = getKoinScope().get<CatalogModule>(),
            screenName = getString(R.string.saving_overview_saving_overview_fragment_name),
            getString(R.string.saving_overview_detail_screen_navigation_title),
            false,
            null,
            false,
            null
        )
    }

    override fun bindViewModels(
        binding: SavingsOverviewBinding
    ) {
        binding.setViewModel(this.viewModel)
        // If the fragment has no context, for example after it is detached, the toast is skipped.
        viewModel.onIndexChanged = { stringResId: Int ->
            context?.let { context ->
                context.showToastResId(stringResId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView()
        setLiveDataObservers()
        val viewModel = this.viewModel
        // Show the loading state, hide the title's subtitle, then load the data in the background
        viewModel.callStatus.value = CallStatus.PENDING
        viewModel.totalHeader.leftTitle.subTitleVisibility.visibility = HideViewData.Visibility.HIDE
        viewModel.updateTitle(viewModel.totalHeader.leftTitle)
        // The accounts and header loads run at the same time with no ordering between them, and
        // because they use viewModelScope they are not cancelled when the view goes away.
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getIoDispatcher()) {
            viewModel.loadAccounts()
        }
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getIoDispatcher()) {
            viewModel.loadHeader()
        }
    }

    companion object {
        // The spinner stays visible until the call has succeeded or failed
        @JvmStatic
        private fun onCallStatusChanged(fragment: SavingOverviewFragment, status: CallStatus?) {
            fragment.binding.apply {
                // PENDING or null shows the spinner, while SUCCESS or ERROR hides it and shows the
                // list, even when the call failed.
                val isLoaded: Boolean = status == CallStatus.SUCCESS || status == CallStatus.ERROR
                spinner.visibility = if (isLoaded) View.GONE else View.VISIBLE
                savingsRecyclerView.visibility = if (isLoaded) View.VISIBLE else View.GONE
            }
        }

        @JvmStatic
        private fun onAccountsChanged(fragment: SavingOverviewFragment, accounts: List<SavingAccountsAdapter.SavingAccountAdapterItem>?) {
            val adapter = fragment.binding.savingsRecyclerView.adapter as SavingAccountsAdapter
            // A null list leaves the adapter empty, and notifyDataSetChanged redraws every row
            // after the full replacement.
            adapter.items.clear()
            accounts?.let { adapter.items.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }
}
