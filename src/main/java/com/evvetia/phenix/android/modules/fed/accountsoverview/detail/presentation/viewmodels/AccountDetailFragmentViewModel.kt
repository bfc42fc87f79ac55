/*
 * Drives an account detail screen. load resets the per-account state, builds a two-tab pager, then
 * starts independent coroutines for reconciliation items, the account card and the upcoming total.
 * State shared with other screens goes through Koin scopes that are looked up or created by fixed
 * ids, so the transaction, label, expense and reconciliation models written here are the same
 * instances other holders of those ids read. The upcoming total and the account currency can
 * arrive in either order, so each is cached (upcomingTotal, globalCurrency) and the tab label is
 * formatted wherever both may be known. loading stays true until the set of finished widgets
 * satisfies the tab filter, and REP or MAN roles strip fast actions and disable expense adding and
 * categories.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import com.evvetia.axolotl.android.anrlib.domain.getDefaultLabel
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Balance
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Participant
import com.evvetia.phenix.android.core.api.enums.BalanceType
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.data.toAccountModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation.formatBalance
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation.resolveHolderName
import com.evvetia.phenix.android.modules.fed.accountsoverview.common.domain.GetTotalUpcomingUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.DetailHolder
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.DetailRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums.DetailTab
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.enums.TransactionTab
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.DetailTabFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsFlowRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.DetailAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.customAccountLabelDialog.CustomAccountLabelDialogFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items.DetailItemsSource
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded.RecordedTransactionsFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.UpcomingTransactionsFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.ReconciliationRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation.ReconciliationItems
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation.ReconciliationSharedModel
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData
import com.axabanque.fr.R

import java.math.BigDecimal

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Holds screen state as LiveData and view-data objects; the constructor only stores collaborators,
 * and nothing is fetched until load is called.
 */
class AccountDetailFragmentViewModel(
    private val coordinator: AccountsOverviewCoordinator,
    private val monitor: TechnicalLogger,
    private val dispatcher: IDispatcherService,
    private val detailAccountRepository: DetailRepository,
    private val resourcesRepository: ResourceProvider,
    private val transactionRepository: OperationsRepository,
    private val reconciliationRepository: ReconciliationRepository,
    private val accountDetailConfigurationRepository: DetailTabFilter,
    private val configuration: AccountsOverviewConfiguration,
    private val accountReconciliationRepository: DetailHolder,
    private val updateAccountLabelUseCase: DetailAccountUseCase,
    private val getTotalUpcomingUseCase: GetTotalUpcomingUseCase,
    private val cardRepository: OperationsFlowRepository,
    private val authentAction: FeatureRepository,
    private val accountDetailFastActionsItems: DetailItemsSource
) : ViewModel(), KoinComponent {
    /**
     * Account currency posted by fetchDetailCard and read when formatting the upcoming tab label;
     * it is null until an account with a currency arrives, and is then passed as a null code to
     * the formatter.
     */
    private val globalCurrency = MutableLiveData<String>()

    /**
     * Last upcoming total received, kept so the label can be formatted once the currency arrives.
     */
    @Volatile
    private var upcomingTotal: BigDecimal? = null

    /**
     * Set at the start of each load; initAccountActionBar falls back to a resource string while it
     * is null.
     */
    private var accountId: String? = null
    /**
     * Set when the balances come back null or empty, and reset on each load; while it is set,
     * finishing all widgets does not start the rating flow.
     */
    private var isANonBlockingErrorOccured = false
    /**
     * Callback supplied by load and invoked before the label dialog opens; the empty default means
     * calling it before load has no effect.
     */
    private var clearFocus: () -> Unit = {}

    /**
     * Exposed for tests; each finished widget is added here and the whole set is checked against
     * the tab filter to decide whether loading is over.
     */
    @VisibleForTesting
    val loadedWidgets = HashSet<DetailTab>()
    /**
     * Starts true and is changed only by addToLoadedWidgets.
     */
    val loading = MutableLiveData(true)

    /**
     * Single instance whose items LiveData is refilled by initAccountActionBar after each account
     * fetch.
     */
    val actionBar: FastActionBarLayoutData = FastActionBarLayoutData()

    /**
     * Built once at construction with a rank-one title from resources.
     */
    val detailAccountTitle: SectionTitleViewData = SectionTitleViewData().apply {
        title.text.value = resourcesRepository.fetchString(R.string.account_overview_detail_title)
        rank.value = SectionTitleViewData.Rank.ONE
    }

    /**
     * Search field configuration built once; its text is cleared on every tab change.
     */
    val searchInputViewData = SearchViewData().apply {
        label.text.value = resourcesRepository.fetchString(R.string.account_overview_detail_search_label)
        hint.text.value = resourcesRepository.fetchString(R.string.account_overview_detail_search_hint)
        hint.textAccessibility.value =
            resourcesRepository.fetchString(R.string.account_overview_detail_accessibility_search_hint)
        inputIcon.drawableResId.value = R.attr.uiIconSearch
        inputIcon.drawableContentDescription.value =
            resourcesRepository.fetchString(R.string.account_overview_detail_accessibility_search_icon)
        // Each input change is posted to the transactions shared model, so readers of messageState
        // get the search text; postValue makes this callable from any thread.
        inputChangeListener = { value, _ -> transactionsSharedModel.messageState.postValue(value.toString()) }
    }
    /**
     * Derived from the account role in fetchDetailCard and mirrored into
     * transactionsSharedModel.enabled; stays true until an account is fetched.
     */
    private var isRoleCategoryAllowed = true
    /**
     * Current pager page type, updated in onPageChange and published to
     * transactionsSharedModel.typeState.
     */
    private var selectedTabTransactionType: TransactionTab = TransactionTab.RECORDED_TRANSACTIONS

    /**
     * Replaced by a placeholder card on each load and again by a filled card once the account
     * arrives.
     */
    var accountDetailCard: MutableLiveData<AccountCardSummaryViewData> = MutableLiveData()

    val tabListViewData: MutableLiveData<TabPagerViewData> = MutableLiveData()

    /**
     * Marks one widget as loaded and recomputes loading. Rating is started only when the filter
     * accepts the loaded set, no balance error was flagged and NOTIFICATION_LAYER_CAN_BE_LAUNCHED
     * is enabled. Adding a tab that is already in the HashSet leaves the set unchanged, but every
     * call reruns the checks. loading is set with value, so callers must be on the main thread, as
     * the main-dispatcher block in fetchDetailCard is.
     */
    private fun addToLoadedWidgets(widget: DetailTab) {
        loadedWidgets.add(widget)
        val allWidgetsLoaded = accountDetailConfigurationRepository.isAccountDetailIncluded(loadedWidgets)
        val featureEnabled =
            configuration.isFeatureEnabled(FunctionalCatalogModule.FunctionalModule.NOTIFICATION_LAYER_CAN_BE_LAUNCHED)
        if (allWidgetsLoaded && !isANonBlockingErrorOccured && featureEnabled) {
            coordinator.monitor.logD("startRatingApplication")
            coordinator.outgoing.startRatingApplication()
        }
        loading.value = !allWidgetsLoaded
    }

    /**
     * Rewrites the upcoming tab title with the amount formatted in the given currency. A null
     * amount or a missing pager leaves the title as it is. postValue lets it run from the default
     * dispatcher. The pager built by setTabListViewPager always holds two items, so index 1 is the
     * upcoming tab.
     */
    private fun setUpComingTabLabelWitCurrency(amount: BigDecimal?, currency: String? = null) {
        amount?.let { balance ->
            tabListViewData.value?.items?.value?.run {
                get(UPCOMING_TRANSACTIONS_TAB_IDX)?.text?.postValue(
                    resourcesRepository.fetchString(
                        R.string.account_overview_detail_upcoming_transactions,
                        CurrencyFormatter.formatCurrency(balance, code = currency)
                    )
                )
            }
        }
    }

    /**
     * Replaces the pager with a fresh two-tab view data: recorded at index 0 and upcoming at index
     * 1. The upcoming title holds the unavailable text until a total is formatted into it. When
     * p_isUpcoming is true, the upcoming tab is preselected.
     */
    private fun setTabListViewPager(p_isUpcoming: Boolean) {
        tabListViewData.value = TabPagerViewData().apply {
            if (p_isUpcoming) {
                selected.value = 1
            }
            // List order must match UPCOMING_TRANSACTIONS_TAB_IDX, which addresses the second
            // entry.
            items.value = listOf(TabPagerItemViewData().apply {
                text.value = resourcesRepository.fetchString(R.string.account_overview_detail_recorded_transactions)
                fragment.value = RecordedTransactionsFragment::class.java
            },
                TabPagerItemViewData().apply {
                    text.value =
                        resourcesRepository.fetchString(R.string.account_overview_detail_unavailable_upcoming_transactions)
                    fragment.value = UpcomingTransactionsFragment::class.java
                })

            // On each page change the search text is cleared and the tab type, derived from the
            // page's fragment class, is published to the shared model.
            onPageChange = { _, item ->
                searchInputViewData.text = null
                selectedTabTransactionType = when (item.fragment.value) {
                    // Only the two fragment classes set above are mapped; any other class reaches
                    // the throwing branch.
                    RecordedTransactionsFragment::class.java -> TransactionTab.RECORDED_TRANSACTIONS
                    UpcomingTransactionsFragment::class.java -> TransactionTab.UPCOMING_TRANSACTIONS
                    else -> throw IllegalStateException(PAGE_CHANGE_EXCEPTION)
                }
                transactionsSharedModel.typeState.value = selectedTabTransactionType
            }
        }
    }

    // / SHARED MODELS
    private val scopeCustomAccountLabel: Scope
        get() {
            // Looks up the scope by its fixed id and creates it only when absent, so every caller
            // using this id in the same Koin instance gets the same scope.
            val scopeId = "CustomAccountLabelSharedModel.SCOPE.ID"
            return getKoin().getScopeOrNull(scopeId)
                ?: getKoin().createScope(
                    scopeId,
                    TypeQualifier(AccountDetailCustomLabelSharedModel::class)
                )
        }

    /**
     * Same lookup-or-create pattern, keyed by the expense model's own id.
     */
    private val scopeManageExpense: Scope
        get() {
            val scopeId = "ManageExpenseSharedModel.SCOPE.ID"
            return getKoin().getScopeOrNull(scopeId)
                ?: getKoin().createScope(scopeId, TypeQualifier(ManageExpenseViewModel::class))
        }

    /**
     * Same lookup-or-create pattern for the reconciliation model shared with the reconciliation
     * popin.
     */
    private val scopeReconciliation: Scope
        get() {
            val scopeId = "RECONCILIATION_SHARED_MODEL_SCOPE"
            return getKoin().getScopeOrNull(scopeId)
                ?: getKoin().createScope(
                    scopeId,
                    TypeQualifier(ReconciliationSharedModel::class)
                )
        }

    /**
     * Resolved from the scope on every access rather than kept in a field.
     */
    private val sharedModelCustomAccountLabel
        get() = scopeCustomAccountLabel.get<AccountDetailCustomLabelSharedModel>()

    private val sharedModelManageExpense
        get() = scopeManageExpense.get<ManageExpenseViewModel>()

    private val sharedModelReconciliation
        get() = scopeReconciliation.get<ReconciliationSharedModel>()
    // FIN SHARED MODEL

    override fun onCleared() {
        // Closes the label and transactions scopes; a later access to either getter finds no scope
        // and creates a new one.
        scopeCustomAccountLabel.close()
        transactionsSharedModelScope.close()
        super.onCleared()
    }

    /**
     * Entry point for the screen. It stores the id and focus callback, pushes the id into three
     * shared models, and resets the card, reconciliation items, loaded widgets, error flag and
     * cached total. It then builds the pager and starts the three fetches. The resets come first
     * so a new account's results start from clean state. onCancel is reassigned on each call so
     * that it refreshes the total for the latest id.
     */
    fun load(accountId: String, p_isUpcoming: Boolean, clearFocus: () -> Unit) {
        this.accountId = accountId

        transactionsSharedModel.apply {
            this.accountId = accountId
        }

        this.clearFocus = clearFocus

        sharedModelManageExpense.apply {
            this.accountId = accountId
        }

        // Placeholder card shown until fetchDetailCard assigns a filled one.
        accountDetailCard.value = AccountCardSummaryViewData(resourcesRepository)

        // Clears the previous account's reconciliation items before publishing the new id.
        sharedModelReconciliation.apply {
            items.value = emptyList()
            this.accountId.value = accountId
        }

        loadedWidgets.clear()
        isANonBlockingErrorOccured = false
        upcomingTotal = null

        // On défini la condition d'affichage des tabs ici
        setTabListViewPager(p_isUpcoming)

        // The three fetches run independently; fetchReconcilableTransactions returns at once when
        // its feature is off or the account was already fetched.
        fetchReconcilableTransactions(accountId)
        fetchDetailCard(accountId)
        fetchUpcomingTransactions(accountId)
        transactionsSharedModel.apply {
            // When the expense dialog is cancelled, the upcoming total is fetched again off the
            // main thread so the tab label follows the current total.
            onCancel = {
                viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
                    getTotalUpcomingTransaction(accountId)
                }
            }
        }
    }

    /**
     * Loads the total once, then installs onSubmit only when EDIT_EXPENSE_BUTTON is enabled;
     * otherwise onSubmit is set to null, dropping any earlier handler. The handler forwards its
     * five arguments unchanged to onClickEditUpcoming.
     */
    private fun fetchUpcomingTransactions(accountId: String) =
        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            getTotalUpcomingTransaction(accountId)
            transactionsSharedModel.apply {
                onSubmit =
                    if (configuration.isFeatureEnabled(FunctionalCatalogModule.FunctionalModule.EDIT_EXPENSE_BUTTON)) {
                        { operationReferenceId: String?, billingDate: String, currency: String?, operationDate: String?, resultAmountUnformatted: Int ->
                            onClickEditUpcoming(
                                operationReferenceId,
                                billingDate,
                                currency,
                                operationDate,
                                resultAmountUnformatted
                            )
                        }
                    } else null
            }
        }

    /**
     * Runs on the default dispatcher. A successful total is cached in upcomingTotal so that
     * fetchDetailCard can format it later. A result without data keeps the previous cached value
     * and changes no label.
     */
    internal suspend fun getTotalUpcomingTransaction(p_accountId: String) {
        getTotalUpcomingUseCase.transform(p_accountId)
            .also {
                it.getDataOrNull()?.let { total -> upcomingTotal = total }
                // Uses the currency only if it has already been posted; otherwise the code is
                // null.
                setUpComingTabLabelWitCurrency(it.getDataOrNull(), globalCurrency.value)
                // Reposting the same list makes observers of items run again, since LiveData does
                // not skip equal values, and this refreshes the tab titles.
                tabListViewData.value?.items?.value?.let { items ->
                    tabListViewData.value?.items?.postValue(items) // Force Observable
                }
            }
    }

    /**
     * Fetches reconciliation items at most once per account per default label. The holder
     * remembers the ids already fetched and is emptied whenever the default label from
     * authentAction differs from the stored one, so a label change allows every account to be
     * fetched again.
     */
    private fun fetchReconcilableTransactions(accountId: String) {
        if (!configuration.isFeatureEnabled(FunctionalCatalogModule.FunctionalModule.RECONCILIATION)) return

        // Starts empty, so if the zipped flows emit nothing the shared items are set to an empty
        // list; when several pairs are emitted, the last one wins.
        var reconciliationItems: List<ReconciliationItems>? = emptyList()
        val defaultLabel = authentAction.getDefaultLabel()
        with(accountReconciliationRepository) {
            if (title.value != defaultLabel) {
                items.clear()
                title.value = defaultLabel
            }
            // Ne pas recharger un compte déjà chargé
            if (items.contains(accountId)) return
            if (items.contains(accountId).not()) {
                items.add(accountId)
            }
        }

        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            // zip pairs the n-th summary with the n-th search result and completes when either
            // flow completes.
            val fetchSummaryFlow = reconciliationRepository.fetchSummary(accountId)
            // Only the account id and numberMonthBefore are given; the other arguments are null.
            val searchFlow = reconciliationRepository.searchTransactions(
                null,
                accountId,
                null,
                null,
                null,
                numberMonthBefore
            )

            fetchSummaryFlow.zip(searchFlow) { summary, transactions ->
                Pair(summary, transactions)
            }.collect { (summary, transactions) ->
                val summaryItems: List<ReconciliationItems> =
                    summary?.reconciliationTransactions?.map { ReconciliationItems.UpcomingReconciliationItem(it) } ?: emptyList()
                // A null summary or null transaction list contributes no items rather than
                // failing.
                val transactionItems: List<ReconciliationItems> =
                    transactions?.map { ReconciliationItems.ExpensesReconciliationItem(it) } ?: emptyList()
                // Expense items come first, followed by upcoming items; for example, 2
                // transactions and 1 summary entry give a list of 3 with the summary item last.
                reconciliationItems = transactionItems + summaryItems
            }
            // items.value must be set on the main thread, hence the switch.
            withContext(dispatcher.getMainDispatcher()) {
                reconciliationItems?.let { sharedModelReconciliation.items.value = it }
            }

            // Called after the items are set, back on the default dispatcher, whether or not any
            // items were found.
            sharedModelReconciliation.openReconciliationPopin()
        }
    }

    private fun setEditCardAction() {
        // Invokes the focus callback from load before opening the label dialog on the back stack.
        clearFocus()
        coordinator.router.showAddedToBackStack(CustomAccountLabelDialogFragment::class.java)
    }

    private fun setAccountCard(account: AccountModel, balances: List<Balance>?) {
        // Runs on main because card.value is assigned directly; the inner fields use postValue and
        // are applied on a later main-thread pass.
        viewModelScope.launch(dispatcher.getMainDispatcher()) {
            val card = accountDetailCard
            card.value = AccountCardSummaryViewData(resourcesRepository).apply {
                title.text.postValue(account.label)
                subTitle.text.postValue(resolveHolderName(account, resourcesRepository))
                // The WEB balance becomes the main amount and the AODA balance the extra line,
                // both formatted in the account currency.
                balanceAmount.text.postValue(
                    formatBalance(balances, BalanceType.WEB.name, account.currency, resourcesRepository)
                )
                extra.text.postValue(
                    formatBalance(balances, BalanceType.AODA.name, account.currency, resourcesRepository)
                )
                isProgressBarVisible.postValue(false)
                isArrowVisible.postValue(false)
                isPencilVisible.postValue(true)
                editIcon.drawableContentDescription.postValue(
                    resourcesRepository.fetchString(R.string.account_overview_detail_accessibility_edit_icon)
                )
                // The card body has no click action; only the pencil opens the label dialog.
                onClick = {}
                onEditCardClick = { setEditCardAction() }

                // All four parts are forced visible.
                titleVisibility.visibility = HideViewData.Visibility.VISIBLE
                subTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
                balanceVisibility.visibility = HideViewData.Visibility.VISIBLE
                extraVisibility.visibility = HideViewData.Visibility.VISIBLE
            }
        }
    }

    /**
     * Wires the label dialog's shared model to this screen. It receives the id and current label,
     * a change callback that updates the card title in place, and a function that saves a new
     * label through the repository.
     */
    private fun updateSharedModelCustomAccountLabel(accountId: String, accountLabel: String) =
        viewModelScope.launch(dispatcher.getMainDispatcher()) {
            sharedModelCustomAccountLabel.apply {
                this.accountId = accountId
                this.accountLabel.postValue(accountLabel)
                // Sets the title with value, so the dialog must call it on the main thread.
                onLabelChanged = { newLabel ->
                    accountDetailCard.value?.title?.text?.value = newLabel
                }
                updateLabelUseCase = { input ->
                    updateAccountLabelUseCase.detailAccountRepository.updateAccountLabel(input.accountId, input.newLabel)
                }
            }
        }

    /**
     * Fetching a detailed view of an account
     *
     * The detailed view contains:
     * - the concerned accountId
     * - the user label and the account holder name
     * - the web balance and the AODA balance
     *
     */
    fun fetchDetailCard(p_accountId: String) {
        // The account and balances flows are zipped, so each step handles one account together
        // with the balances from the same position.
        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            // Local flag read after collection ends; it is set when a zipped pair carries no
            // account.
            var isAccountMissing = false
            detailAccountRepository.getAccount(p_accountId)
                .zip(detailAccountRepository.getBalances(p_accountId)) { account, balances ->
                    Pair(account, balances)
                }.collect { (account, balances) ->
                    if (balances.isNullOrEmpty()) {
                        // Missing balances do not stop the card from being shown; they only block
                        // the rating flow in addToLoadedWidgets.
                        isANonBlockingErrorOccured = true
                    }
                    // A null account takes the run branch and marks the account missing.
                    account?.toAccountModel()?.let { accountModel ->
                        accountModel.currency?.let { globalCurrency.postValue(it) }
                        setAccountCard(accountModel, balances)
                        // A missing label is passed as an empty string.
                        updateSharedModelCustomAccountLabel(p_accountId, accountModel.label ?: "")
                        val role = accountModel.role
                        // Waits on the main dispatcher while the action bar is built, with
                        // ibanEligible passed as its limitOverdraft argument.
                        withContext(dispatcher.getMainDispatcher()) {
                            initAccountActionBar(accountModel.ibanEligible, role)
                        }
                        // REP and MAN roles disable adding expenses and categories; any other
                        // role, including null, enables both.
                        transactionsSharedModel.enabledState.postValue(isAddExpenseAllowed(role))
                        isRoleCategoryAllowed = isCategoryAllowed(role)
                        transactionsSharedModel.enabled = isRoleCategoryAllowed
                    } ?: run {
                        isAccountMissing = true
                    }
                }
            // Launched as a child after collect returns, so it runs once every pair is handled. It
            // formats the label with the cached total and the known currency, which covers a total
            // that arrived before the currency.
            launch(dispatcher.getMainDispatcher()) {
                setUpComingTabLabelWitCurrency(upcomingTotal, globalCurrency.value)
                tabListViewData.value?.items?.value?.let { items ->
                    tabListViewData.value?.items?.postValue(items)
                }
                // A missing account sends the user to the SMI blocking event instead of marking
                // the detail widget loaded, so loading is not updated in that case.
                if (isAccountMissing) {
                    coordinator.navigator.navigateTo(
                        FunctionalCatalogModule.Source,
                        FunctionalCatalogModules.AuthenticationBlockingEvent.SMI,
                        emptyMap<String, Any>()
                    )
                } else {
                    // Only ACCOUNT_DETAIL is recorded here; whether that alone ends loading is
                    // decided by the tab filter.
                    addToLoadedWidgets(DetailTab.ACCOUNT_DETAIL)
                }
            }
        }
    }

    /**
     * Forwards the upcoming operation to the coordinator's expense dialog, with the leading true
     * passed as is.
     */
    private fun onClickEditUpcoming(operationReferenceId: String?, billingDate: String, currency: String?, operationDate: String?, resultAmountUnformatted: Int) {
        coordinator.showManageExpenseDialog(true, operationReferenceId, billingDate, currency, operationDate, resultAmountUnformatted)
    }

    /**
     * Each access goes through the scope getter, so after onCleared closes the scope, a later
     * access creates a new scope and model.
     */
    val transactionsSharedModel: ExpenseDialogState
        get() = transactionsSharedModelScope.get()

    private val transactionsSharedModelScope: Scope
        get() {
            val scopeId = "TRANSACTIONS_FRAGMENT_SCOPE"
            return getKoin().getScopeOrNull(scopeId)
                ?: getKoin().createScope(
                    scopeId,
                    TypeQualifier(ExpenseDialogState::class)
                )
        }

    /**
     * Both permission checks delegate to hasProxyRole, so they always agree.
     */
    private fun isCategoryAllowed(role: String?): Boolean {
        return !hasProxyRole(role)
    }

    private fun isAddExpenseAllowed(role: String?): Boolean {
        return !hasProxyRole(role)
    }

    /**
     * Compares the raw role string with the REP and MAN values; null matches neither.
     */
    private fun hasProxyRole(role: String?) =
        role == Participant.Role.REP.value || role == Participant.Role.MAN.value

    companion object {
        private const val PAGE_CHANGE_EXCEPTION = "Fragment must be an TransactionsFragment"
        /**
         * Position of the upcoming tab in the list built by setTabListViewPager.
         */
        private const val UPCOMING_TRANSACTIONS_TAB_IDX = 1
        /**
         * Passed as the last argument of searchTransactions.
         */
        private const val numberMonthBefore = 6
    }

    /**
     * Builds the fast action items for the account and posts them. For proxy roles, items whose
     * ids appear in getItemIds are removed first; for other roles the full list is posted.
     */
    private fun initAccountActionBar(limitOverdraft: Boolean, role: String?) {
        actionBar.items.postValue(
            accountDetailFastActionsItems.getItems(
                accountId ?: resourcesRepository.fetchString(R.string.account_empty),
                limitOverdraft
            ).toMutableList().apply {
                // Each id removes at most one item, the first match; ids with no match are
                // skipped.
                accountDetailFastActionsItems.getItemIds()
                    .forEach { accountDetailFastActionItem ->
                        if (hasProxyRole(role)) {
                            // withIndex gives the position so that removeAt can drop the item from
                            // the mutable copy before it is posted.
                            withIndex().find {
                                it.value.id.value == accountDetailFastActionItem
                            }?.index?.let { removeAt(it) }
                        }
                    }
            }
        )
    }
}
