/*
 * Shows the recorded transactions tab of an account detail screen as a list, driven by LiveData
 * from its view model and from an ExpenseDialogState shared through a Koin scope. Once the view
 * exists, the list is built and the observers are registered. The shared typeState then decides
 * whether the view model loads or unloads. Arriving transactions are filtered and submitted to the
 * adapter, and each change of the shared messageState re-runs that filter on the current list.
 * Loading and placeholder flags switch the spinner button, the list and the progress bar.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.ui_common.helpers.AccessibilityAnnouncer
import com.evvetia.phenix.android.modules.fed.accountsoverview.databinding.RecordedTransactionsFragmentBinding
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.adapter.RecordedTransactionListItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.adapter.RecordedTransactionAdapter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums.TransactionTab
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExpenseDialogState
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class RecordedTransactionsFragment :
    BaseFragment<RecordedTransactionsFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.account_overview_fragment_recorded_transactions

    internal val viewModel: RecordedTransactionsFragmentViewModel by viewModel()

    private val dispatcherService: IDispatcherService by inject()

    // Reuses the transactions scope when it already exists
    private fun getScope() = getKoin().run {
        val scopeId = TRANSACTIONS_FRAGMENT_SCOPE
        // The scope id is a fixed constant, so every instance of this fragment resolves the same
        // ExpenseDialogState while that scope stays open.
        getScopeOrNull(scopeId) ?: createScope<ExpenseDialogState>(scopeId)
    }

    private fun getTransactionsSharedModel() = getScope().get<ExpenseDialogState>()

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            // Tells RecyclerView that item changes never change its own size, so it can skip
            // measuring itself again.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // showTransactions casts the adapter back to RecordedTransactionAdapter, so this has
            // to run before the first list arrives.
            adapter = RecordedTransactionAdapter(context, viewLifecycleOwner)
        }
    }

    override fun bindViewModels(binding: RecordedTransactionsFragmentBinding) {
        // Gives the layout's binding expressions the view model and the parent fragment manager.
        binding.setViewModel(viewModel)
        binding.setFragmentManager(parentFragmentManager)
    }

    private val transactionsObserver =
        androidx.lifecycle.Observer<List<RecordedTransactionListItem>?> {
            QuickMonitorLogging.logD("transactionsObserver trigger with $it")
            // A null list is ignored. Each non-null list also registers searchObserver on
            // messageState. LiveData ignores a repeat registration of the same observer with the
            // same owner, so later lists do not stack observers. searchObserver is read only when
            // this lambda runs, so its later declaration is fine.
            it?.let {
                showTransactions(it)
                getTransactionsSharedModel().messageState.observe(
                    viewLifecycleOwner,
                    searchObserver
                )
            }
        }

    private val placeholderVisibilityObserver: Observer<Boolean> = Observer { isVisible ->
        QuickMonitorLogging.logD("info card isVisible= $isVisible")
        // Example: true hides both the list and the progress bar, and false shows both. In both
        // cases the loader flag is then cleared.
        binding.recyclerView.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.progress.visibility = if (isVisible) View.GONE else View.VISIBLE
        viewModel.loading.isVisible.value = false
    }

    private fun observeInfoCard(isVisible: MutableLiveData<Boolean>, owner: LifecycleOwner) =
        isVisible.observe(owner, placeholderVisibilityObserver)

    // Filters the transactions and submits them to the list adapter
    private fun showTransactions(transactions: List<RecordedTransactionListItem>) {
        // Each call starts a new coroutine on the main dispatcher from dispatcherService. The
        // adapter gets the filtered result, not the raw list, and the loader flag is cleared only
        // after submitList.
        CoroutineScope(dispatcherService.getMainDispatcher()).launch {
            QuickMonitorLogging.logD("transactions=$transactions")
            with(binding.recyclerView.adapter as RecordedTransactionAdapter) {
                val transactionItems =
                    viewModel.filterRecordedSearchTransaction(transactions)
                submitList(transactionItems)
                viewModel.loading.isVisible.value = false
            }
        }
    }

    private val searchObserver = Observer<String?> {
        QuickMonitorLogging.logD("searchObserver trigger with $it")
        // Re-filters the last list the view model holds. Nothing happens while that list is still
        // null.
        viewModel.transactions.value?.let {
            showTransactions(it)
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        QuickMonitorLogging.logD("Recorded transactions is loading : $isLoading")
        // The button is enabled only while not loading: a loading value of true gives isEnabled
        // false.
        viewModel.spinnerButtonViewData.isEnabled.value = isLoading.not()
    }

    private fun setObservers() {
        viewModel.loading.isVisible.observe(viewLifecycleOwner, isLoadingObserver)
        observeInfoCard(
            viewModel.filteredRecordedTransactionsInformationCardViewData.isVisible,
            viewLifecycleOwner
        )
        // typeState triggers loading, so nothing is fetched until it emits RECORDED_TRANSACTIONS.
        getTransactionsSharedModel().typeState.observe(viewLifecycleOwner, typeObserver)
    }

    private val typeObserver =
        Observer<TransactionTab?> { type ->
            when (type) {
                TransactionTab.RECORDED_TRANSACTIONS -> {
                    // The transactions observer is attached here rather than in setObservers, so
                    // the list is only wired up once this tab is chosen. load() then starts the
                    // fetch.
                    viewModel.transactions.observe(viewLifecycleOwner, transactionsObserver)
                    viewModel.load()
                    QuickMonitorLogging.logD("Switch tab recorded")
                }
                else -> {
                    // Any other value, null included, unloads the view model.
                    QuickMonitorLogging.logD("Switch tab upcoming")
                    viewModel.unload()
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Asks for a new measure and layout pass of the whole view each time the fragment resumes.
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // The lambda calls requireContext only when the view model announces. It therefore throws
        // if that happens while the fragment is detached.
        viewModel.accessibilityAnnounce = { messageToRead ->
            AccessibilityAnnouncer.announce(requireContext(), messageToRead)
        }
        // Runs last, after the adapter exists, because the observers registered here can lead to
        // showTransactions.
        setObservers()
    }

    companion object {
        /**
         * Koin scope id that getScope looks up or creates.
         */
        private const val TRANSACTIONS_FRAGMENT_SCOPE = "TRANSACTIONS_FRAGMENT_SCOPE"
    }
}
