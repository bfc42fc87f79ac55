/*
 * Shows the upcoming transactions of an account in a RecyclerView and keeps that list in step with
 * shared screen state. Data flows from viewModel.transactionsModel through transactionsObserver
 * into filtering and showTransactions. The first update also attaches searchObserver to the shared
 * ExpenseDialogState, so later search text re-filters the list. ExpenseDialogState and
 * ManageExpenseViewModel are taken from Koin scopes opened under fixed ids, which lets other
 * screens using those ids reach the same scope. Tab changes attach or detach the list and search
 * observers, and an isEdit value of true forces a reload.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.ui_common.helpers.AccessibilityAnnouncer
import com.evvetia.phenix.android.modules.fed.accountsoverview.databinding.UpcomingTransactionsFragmentBinding
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums.TransactionTab
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.adapter.UpcomingTransactionListItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.adapter.UpcomingTransactionListAdapter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExpenseDialogState
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ManageExpenseViewModel
import com.axabanque.fr.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class UpcomingTransactionsFragment : BaseFragment<UpcomingTransactionsFragmentBinding>() {

  override fun getLayoutId(): Int {
    return R.layout.account_overview_fragment_upcoming_transactions
  }

  private fun getManageExpenseSharedModel() = getManageExpenseSharedModelScope().get<ManageExpenseViewModel>()

  /**
   * getOrCreateScope with a constant id returns the existing scope if one is open, so instances
   * resolved from it are shared with every caller using that id.
   */
  private fun getManageExpenseSharedModelScope(): Scope {
    return getKoin().getOrCreateScope(
      "ManageExpenseSharedModel.SCOPE.ID", TypeQualifier(ManageExpenseViewModel::class)
    )
  }

  override fun onResume() {
    super.onResume()
    // Forces the root view to be measured and laid out again each time the fragment returns to the
    // foreground.
    binding.root.requestLayout()
  }

  companion object {

    @JvmStatic
    fun UpcomingTransactionsFragment.onSearchTextChanged(searchText: String?) {
      // The emitted text is not read here; the list is re-filtered from the current
      // transactionsModel value, which is null before the first load.
      showTransactions(viewModel.filterUpcomingSearchTransaction(viewModel.transactionsModel.value))
    }

    @JvmStatic
    fun UpcomingTransactionsFragment.onInfoCardVisibilityChanged(visibility: Boolean) {
      // The two views move together: a visible info card (true) hides both the progress indicator
      // and the list, and false shows both.
      binding.progress.visibility = if (visibility) View.GONE else View.VISIBLE
      binding.recyclerView.visibility = if (visibility) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun UpcomingTransactionsFragment.onLoadRequested(onLoadRequested: Boolean) {
      // isEdit is reset to false after the forced reload, so the observer's next dispatch receives
      // false and does nothing instead of reloading again.
      if (onLoadRequested) {
        viewModel.load(true)
        this.getManageExpenseSharedModel().isEdit.value = false
      }
    }

    @JvmStatic
    fun UpcomingTransactionsFragment.onExpensesVisibilityChanged(visibility: Boolean) {
      viewModel.showExpensesButton(visibility)
    }

    @JvmStatic
    fun UpcomingTransactionsFragment.onTransactionsModeChanged(
      tab: TransactionTab?,
      transactionsSharedModel: ExpenseDialogState,
      transactionsObserver: Observer<List<UpcomingTransactionItem>?>,
      searchObserver: Observer<String?>
    ) {
      // Only the upcoming tab keeps the list live; a null or any other tab removes both observers
      // so hidden data stops updating the adapter. Re-observing an observer already attached with
      // the same owner is a no-op in LiveData.
      if (tab == TransactionTab.UPCOMING_TRANSACTIONS) {
        viewModel.transactionsModel.observe(viewLifecycleOwner, transactionsObserver)
        viewModel.load()
      } else {
        viewModel.transactionsModel.removeObserver(transactionsObserver)
        transactionsSharedModel.messageState.removeObserver(searchObserver)
      }
    }

    @JvmStatic
    fun UpcomingTransactionsFragment.onTransactionsUpdated(
      transactions: List<UpcomingTransactionItem>?,
      searchObserver: Observer<String?>
    ) {
      showTransactions(viewModel.filterUpcomingSearchTransaction(transactions))
      // This runs on every update, but LiveData ignores a repeat registration of the same observer
      // with the same owner, so searchObserver stays attached once.
      getTransactionsSharedModel().messageState.observe(viewLifecycleOwner, searchObserver)
    }
  }

  private fun getTransactionsSharedModel() = getTransactionsSharedModelScope().get<ExpenseDialogState>()

  private fun getTransactionsSharedModelScope(): Scope {
    return getKoin().getOrCreateScope(
      "TRANSACTIONS_FRAGMENT_SCOPE",
      TypeQualifier(ExpenseDialogState::class)
    )
  }

  // Lazily resolved through Koin
  private val viewModel: UpcomingTransactionsFragmentViewModel by viewModel()
  /**
   * Supplies the main dispatcher on which showTransactions mutates the adapter.
   */
  private val dispatcherService: IDispatcherService by inject()

  override fun bindViewModels(binding: UpcomingTransactionsFragmentBinding) {
    binding.setViewModel(viewModel)
    binding.setFragmentManager(parentFragmentManager)
  }

  private fun initRecyclerView() {
    binding.recyclerView.apply {
      this.setHasFixedSize(true)
      this.layoutManager = LinearLayoutManager(requireContext())
      this.adapter = UpcomingTransactionListAdapter(
        this.context,
        viewLifecycleOwner
      ) {
        // The adapter's callback hides the view model's loading indicator.
        viewModel.loading.isVisible.value = false
      }
    }
  }

  private fun setObservers() {
    val searchObserver = Observer<String?> { searchText ->
      onSearchTextChanged(searchText)
    }
    val transactionsObserver = Observer<List<UpcomingTransactionItem>?> { transactions ->
      onTransactionsUpdated(transactions, searchObserver)
    }
    // Registers the list observer at view creation; the tab observer can later remove it and add
    // it back.
    viewModel.transactionsModel.observe(viewLifecycleOwner, transactionsObserver)

    observeInfoCard(viewModel.filteredUpcomingTransactionsInformationCardViewData.isVisible, viewLifecycleOwner)

    val transactionsSharedModel = getTransactionsSharedModel()

    // onPick lets the shared dialog state refresh count rows starting at position from, for
    // example from 2 and count 3 redraws rows 2 to 4; it casts the adapter, so initRecyclerView
    // must already have run.
    transactionsSharedModel.onPick = { from: Int, count: Int ->
      (binding.recyclerView.adapter as UpcomingTransactionListAdapter)
        .notifyItemRangeChanged(from, count)
    }
    val expensesVisibilityObserver = Observer<Boolean?> {
      onExpensesVisibilityChanged(it == true)
    }

    transactionsSharedModel.enabledState.observe(viewLifecycleOwner, expensesVisibilityObserver)
    val tabObserver = Observer<TransactionTab?> {
      onTransactionsModeChanged(
        it, transactionsSharedModel, transactionsObserver, searchObserver
      )
    }
    transactionsSharedModel.typeState.observe(viewLifecycleOwner, tabObserver)
    getManageExpenseSharedModel().isEdit.observe(viewLifecycleOwner, Observer<Boolean?> {
      onLoadRequested(it == true)
    })
  }

  private fun observeInfoCard(
    visible: LiveData<Boolean>,
    viewLifecycleOwner: LifecycleOwner
  ) {
    visible.observe(viewLifecycleOwner, Observer<Boolean> {
      onInfoCardVisibilityChanged(it)
    })
  }

  /**
   * Function used to show the final list of transactions based on the received [transactions]
   */
  private fun showTransactions(transactions: List<UpcomingTransactionListItem>) {
    // Each call launches on a new scope bound to the main dispatcher, so the adapter's items are
    // replaced and redrawn on the main thread whatever thread the update came from.
    CoroutineScope(dispatcherService.getMainDispatcher()).launch {
      (binding.recyclerView.adapter as UpcomingTransactionListAdapter).apply {
        items.clear()
        items.addAll(transactions)
        this.notifyDataSetChanged()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The recycler view must be set up before setObservers, because the observers and onPick cast
    // binding.recyclerView.adapter and would fail if it were still null.
    this.initRecyclerView()
    // Lets the view model announce accessibility messages
    viewModel.accessibilityAnnounce = { messageToRead ->
      AccessibilityAnnouncer.announce(this.requireContext(), messageToRead)
    }
    this.setObservers()
  }
}
