/*
 * Shows one external account's details as a single scrolling list, with header items followed by
 * recorded transactions. onViewCreated creates the two adapters, attaches them to the
 * RecyclerView, hands the view model an accessibility callback, registers LiveData observers and
 * then asks the view model to load using the fragment arguments. The observers react to the info
 * card, loading, transactions and header LiveData by refilling the adapters and rebuilding the
 * header. A transactions model from a named Koin scope is also observed: when its messageState
 * changes, the current transactions are filtered and shown again. Adapters must exist before the
 * RecyclerView is set up or any observer fires, which is why the steps run in this order.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.views

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.ui_common.helpers.AccessibilityAnnouncer
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule.AccountsOverviewParams
import com.evvetia.phenix.android.modules.fed.accountsoverview.databinding.ExternalAccountDetailsBinding
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.adapter.RecordedTransactionAdapter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.adapter.RecordedTransactionListItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AccountsOverviewAdapter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExpenseDialogState
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExternalAccountDetailFragmentViewModel
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExternalAccountDetailFragment : BaseFragment<ExternalAccountDetailsBinding>() {

    val viewModel: ExternalAccountDetailFragmentViewModel by viewModel()

    private val dispatcherService: IDispatcherService by inject()

    private lateinit var headerAdapter: AccountsOverviewAdapter
    lateinit var transactionsAdapter: RecordedTransactionAdapter

    /**
     * Read lazily, so a missing ACCOUNT_ID throws on first access, which happens in
     * onViewCreated's load call.
     */
    private val accountId: String by lazy {
        arguments?.getString(AccountsOverviewParams.ACCOUNT_ID)
            ?: throw Exception("Fragment should have ACCOUNT_ID")
    }

    /**
     * Optional arguments: each is null when absent and is passed on to load unchanged.
     */
    private val connectionId: String? by lazy {
        arguments?.getString(AccountsOverviewParams.CONNECTION_ID)
    }

    private val bankName: String? by lazy {
        arguments?.getString(AccountsOverviewParams.BANK_NAME)
    }

    private val lastUpdate: String? by lazy {
        arguments?.getString(AccountsOverviewParams.LAST_UPDATE)
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.accounts_overview_fragment_account_external_detail

    override fun bindViewModels(binding: ExternalAccountDetailsBinding) {
        binding.setViewModel(viewModel)
    }

    /**
     * Resolved from the named scope on every access, so every caller using that scope id gets the
     * same instance.
     */
    private val transactionsSharedModel: ExpenseDialogState
        get() = getScope().get()

    // Koin scope holding the shared transactions model, created on first use
    private fun getScope() =
        getKoin().getOrCreateScope<ExpenseDialogState>("TRANSACTIONS_FRAGMENT_SCOPE")

    /**
     * Uses viewLifecycleOwner and requireContext, so it can only run once the view exists.
     */
    private fun initAdapters() {
        headerAdapter = AccountsOverviewAdapter(
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = childFragmentManager
        )
        transactionsAdapter = RecordedTransactionAdapter(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner
        )
    }

    private fun setObservers() {
        // The emitted value is only logged; any change re-filters and shows the latest
        // transactions.
        val searchObserver = Observer<String?> {
            QuickMonitorLogging.logD("searchObserver trigger with $it")
            viewModel.transactions.value?.let {
                showTransactions(it)
            }
        }

        viewModel.filteredRecordedTransactionsInformationCardViewData
            .isVisible
            .observe(viewLifecycleOwner, Observer {
                QuickMonitorLogging.logD("Info card isVisible = $it")
                // A visible info card empties the transaction list. In either case the loader is
                // hidden and the header is rebuilt with the card flag.
                if (it) {
                    transactionsAdapter.submitList(emptyList())
                }
                viewModel.loading.isVisible.setValue(false)
                viewModel.buildHeaderElements(it)
            })

        viewModel.loading.isVisible.observe(viewLifecycleOwner, Observer {
            // While loading, the spinner button is disabled and the header is rebuilt with a
            // loader row.
            viewModel.spinnerButtonViewData.isEnabled.setValue(it.not())
            viewModel.buildHeaderElements(withTransactionsLoader = it)
            if (it) {
                transactionsAdapter.submitList(emptyList())
            }
        })

        viewModel.transactions.observe(viewLifecycleOwner, Observer { transactions ->
            QuickMonitorLogging.logD("transactionsObserver trigger with $transactions")
            transactions?.let {
                showTransactions(it)

                // This runs on every non-null emission. LiveData ignores a second registration of
                // the same observer with the same owner, so observers do not pile up.
                transactionsSharedModel.messageState.observe(viewLifecycleOwner, searchObserver)
            }
        })

        viewModel.headerContent.observe(viewLifecycleOwner, Observer {
            headerAdapter.submitList(it)
        })
    }

    /**
     * Runs on the main dispatcher because it writes LiveData with setValue and updates the
     * adapter. The list is filtered by the view model before it is submitted.
     */
    private fun showTransactions(transactions: List<RecordedTransactionListItem>): Job =
        CoroutineScope(dispatcherService.getMainDispatcher()).launch {
            QuickMonitorLogging.logD("transactions=$transactions")
            viewModel.loading.isVisible.setValue(false)

            transactionsAdapter.submitList(
                viewModel.filterRecordedSearchTransaction(transactions)
            )
        }

    /**
     * A getter, so a new NavigationItem is built and the strings are looked up on each access.
     */
    override val navigationItem get() = NavigationItem(
        moduleName = getKoinScope().get<FunctionalCatalogModule>(),
        screenName = getString(R.string.account_overview_account_detail_fragment_name),
        title = getString(R.string.account_overview_detail_screen_navigation_title),
        hasBack = true
    )

    /**
     * The shared model stays in its scope after this fragment is gone, so its textState is cleared
     * here.
     */
    override fun onDestroy() {
        transactionsSharedModel.textState.setValue(null)
        super.onDestroy()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        initAdapters()
        initRecyclerView()
        initAccessibilityAnnounce()
        setObservers()
        // The callback lets the view model clear focus from the root view.
        viewModel.load(accountId, connectionId, bankName, lastUpdate) { v.clearFocus() }
    }

    private fun initAccessibilityAnnounce() {
        // Uses requireContext, so it throws if the view model calls it while the fragment is
        // detached.
        viewModel.accessibilityAnnounce = {
            AccessibilityAnnouncer
                .announce(this.requireContext(), it)
        }
    }

    private fun initRecyclerView() {
        // ConcatAdapter shows all header rows before any transaction rows.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, transactionsAdapter)
    }
}
