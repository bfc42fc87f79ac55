/*
 * Lists the accounts a transfer can credit. A tap records the chosen account in the shared
 * transfer model and moves the flow to the amount step. onViewCreated sets up the recycler view
 * and an observer of viewModel.accounts. It then launches a job that collects creditable accounts
 * from a Koin-scoped CreditTabsSharedModel. The first emission is sorted, mapped into adapter
 * items, posted to accounts, and the job then cancels itself.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.modules.fed.transfer.databinding.AbstractCreditAccountListBinding as TransferFragmentTransferCreditListBinding
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferCreditTarget
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.AccountAdapter
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.buildAccountItems as toCreditableAccounts
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.sortAccounts
import com.axabanque.fr.R
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

class CreditAccountListFragment : BaseFragment<TransferFragmentTransferCreditListBinding>() {

    override fun getLayoutId(): Int = R.layout.transfer_fragment_transfer_credit_list
    /**
     * Resolved through Koin on first access, which onViewCreated triggers before the loading
     * coroutine starts.
     */
    val viewModel: CreditAccountListViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<CreditAccountListViewModel>() }

    private fun initRecyclerView() {
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = AccountAdapter(viewLifecycleOwner)
        }
    }

    private fun setLiveDataObservers() {
        viewModel.accounts.observe(viewLifecycleOwner) { list ->
            val adapter =
                    (binding.recyclerView
                            .adapter as AccountAdapter)
            adapter.apply {
                // Each emission replaces the whole list, and notifyDataSetChanged redraws every
                // row because no diff is computed.
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the observer setup, because the observer casts recyclerView.adapter to
        // AccountAdapter.
        initRecyclerView()
        setLiveDataObservers()

        // The job runs in viewModelScope rather than the view's lifecycle. It therefore ends when
        // the view model is cleared or when it cancels itself below.
        viewModel
                .loadJob = viewModel.viewModelScope.launch(viewModel.dispatcherService.getIoDispatcher()) loadScope@{
            // The shared model comes from the Koin scope with this fixed id, so every caller using
            // the same id gets the same instance and the same flow.
            val flow = KoinJavaComponent.getKoin()
                    .getOrCreateScope(
                            "TRANSFER_CREDIT_TABS_SCOPE_ID",
                            TypeQualifier(CreditTabsSharedModel::class)
                    )
                    .get<CreditTabsSharedModel>().creditableAccounts

            flow.collect { debitAccounts ->
                launch(viewModel.dispatcherService.getMainDispatcher()) {
                    // Sorting and mapping run on the main dispatcher, off the io collector: the
                    // items' view data are LiveData, set there.
                    val result = debitAccounts.sortAccounts(AccountModel.AccountAvailability.CREDIT)
                    // An info card is passed only when its shared flag is exactly true: isLoading
                    // adds savingAccountInfoCard and hasError adds emptyAccountInfoCard. A flag
                    // that is false or null passes null instead.
                    viewModel.accounts.postValue(toCreditableAccounts(
                            result,
                            viewModel.resourceRepository,
                            true,
                            viewModel.getSharedModel().isLoading.value.takeIf { it == true }
                                    ?.let { viewModel.savingAccountInfoCard },
                            viewModel.getSharedModel().hasError.value.takeIf { it == true }
                                    ?.let { viewModel.emptyAccountInfoCard }
                    ) { clickedAccount ->
                        viewModel.getSharedModel().creditAccount =
                                TransferCreditTarget.CreditAccount(clickedAccount)
                        // The credit target is stored before step three starts, so it is already
                        // set when the amount step begins.
                        viewModel.coordinator.startTransferStep(TransferStep.STEP_THREE_AMOUNT)
                    })
                    // The loading flag is cleared only after the mapped list has been posted.
                    viewModel.loading.value = false
                    // Stops the collecting coroutine once the accounts have been mapped
                    this@loadScope.cancel()
                }
            }
        }
    }

    override fun bindViewModels(binding: TransferFragmentTransferCreditListBinding) {
        binding.setViewModel(viewModel)
    }
}
