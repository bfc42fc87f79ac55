/*
 * Shows the accounts a user can debit at the first step of a transfer, driving a list and a
 * progress view from the view model's accounts LiveData. onViewCreated resets that LiveData to
 * null so the progress view shows. It then collects the repository's debit accounts on the default
 * dispatcher and handles each emission on the main dispatcher. Each emission leads to one of three
 * outcomes: routing away, showing an empty list with an information card, or passing the accounts
 * to the view model. The observer registered in setLiveDataObservers turns each accounts value
 * into adapter items and view visibility. Backing out closes the shared transfer scope.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.databinding.AbstractSelectDebitAccountBinding
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.presentation.AccountAdapter
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SelectDebitAccountFragment : BaseFragment<AbstractSelectDebitAccountBinding>() {

    private val viewModel by viewModel<SelectDebitAccountViewModel>()

    override fun getLayoutId(): Int = R.layout.transfer_fragment_transfer_select_debit_account

    override fun bindViewModels(binding: AbstractSelectDebitAccountBinding) {
        binding.setViewModel(viewModel)
    }

    override val navigationItem: NavigationItem get() {
        return NavigationItem(
            getKoinScope().get<TransferModule>(),
            getString(R.string.tracking_transfer_step1_fragment_name),
            getString(R.string.transfer_navigation_fragment_new_transfer_navigation_title),
            false,
            null,
            false,
            null
        )
    }

    override fun onBackPressed(): Boolean {
        // Closing the scope drops the TransferSharedModel kept across transfer steps, so
        // getTransferSharedModelScope creates a fresh scope the next time it is called.
        viewModel.getTransferSharedModelScope().close()
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        setLiveDataObservers()

        // Null means still loading: the observer shows the progress view and hides the list until
        // any list is posted, even an empty one.
        viewModel.accounts.value = null
        viewLifecycleOwner.lifecycleScope.launch(viewModel.dispatcherService.getDefaultDispatcher()) {
            viewModel.repository.observeDebitAccounts().collect { debitAccounts ->
                launch(viewModel.dispatcherService.getMainDispatcher()) {
                    when {
                        debitAccounts == null -> {
                            viewModel.monitor.logE("Accounts from repository is null")
                            // A null result is treated as a technical failure: it is logged and
                            // the user is sent away through goToSmi instead of seeing an empty
                            // screen.
                            viewModel.coordinator.goToSmi()
                        }
                        debitAccounts.isEmpty() -> {
                            viewModel.showNoAccountError()
                            viewModel.accounts.value = listOf()
                        }
                        else -> {
                            // When the capability state is true, every account list is handed to
                            // handleAccounts; otherwise the eligibility rule below applies. For
                            // example, three accounts with none both debitable and available for
                            // DEBIT show the no-eligible card, while three accounts with one such
                            // account go to handleAccounts.
                            viewModel.transferCapabilityRepository.observeState()
                                .collect { isUnivers ->
                                    if (isUnivers == true) {
                                        viewModel.handleAccounts(debitAccounts)
                                    } else if (
                                        // A single account, or several without any debitable one, is not eligible
                                        debitAccounts.size == 1 ||
                                        debitAccounts.size > 1 &&
                                        debitAccounts.count {
                                            // An account counts only if isDebitable() is true and
                                            // availableFor includes DEBIT; a list of exactly one
                                            // account is rejected even when that account passes
                                            // this test.
                                            it.isDebitable() && it.availableFor.contains(AccountModel.AccountAvailability.DEBIT)
                                        } == 0
                                    ) {
                                        // The empty list hides the progress view and shows an
                                        // empty list area, and the card explains why nothing can
                                        // be picked.
                                        viewModel.accounts.value = listOf()
                                        viewModel.informationCard.value =
                                            InformationCardViewData.Basic().apply {
                                                text.value = viewModel.resourceRepository.fetchString(
                                                    R.string.transfer_select_debit_account_no_eligible
                                                )
                                                isVisible.value = true
                                            }
                                    } else {
                                        viewModel.handleAccounts(debitAccounts)
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.accounts.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = AccountAdapter(viewLifecycleOwner)
        }
    }

    private fun setLiveDataObservers() {
        viewModel.accounts.observe(viewLifecycleOwner) { list ->
            val nullFlag = list == null
            // Only a non-empty list replaces the adapter items; an empty list leaves earlier items
            // in place, and only the visibility below changes.
            if (list != null && list.isNotEmpty()) {
                (binding.accounts.adapter as AccountAdapter).apply {
                    items.clear()
                    items.addAll(list)
                    notifyDataSetChanged()
                }
            }
            // The progress view and the list are never visible together: null shows progress, and
            // any list, including an empty one, shows the list.
            binding.progressView.isVisible = nullFlag
            binding.accounts.isVisible = !nullFlag
        }
    }
}
