/*
 * Backs the accounts tab of the dashboard by turning the accounts from AccountsUseCase into card
 * data, texts and button states exposed as LiveData. load runs on each ON_START and from the retry
 * button. It shows three placeholder cards, fetches on the default dispatcher, splits accounts by
 * role into own and proxy accounts, then switches to the main dispatcher to pick the empty,
 * proxy-only, full or error layout. Proxy accounts are put into a ProxyOverviewItems held in a
 * named Koin scope, and ProxyAccountsOverviewFragment is opened through the coordinator's router.
 * The scope is closed when the ViewModel is cleared.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule.DashboardModuleSource
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule.AccountsOverviewParams
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule.AccountsOverviewTarget
import com.evvetia.phenix.android.modules.axa.dashboard.DashboardCoordinator
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.CheckingAccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.SavingAccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.SavingHorizon
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.createAccountCardData
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.createEmptyCardData
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.AccountRecyclerViewAdapter
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyAccountsOverviewFragment
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyOverviewItems
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountLabelUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountsUseCase
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import java.math.BigDecimal

class TabAccountFragmentViewModel(
    private val coordinator: DashboardCoordinator,
    private val dispatcherService: IDispatcherService,
    private val resourcesRepository: ResourceProvider,
    private val getAccountsUseCase: AccountsUseCase,
    private val getSsoStockCypherUseCase: AccountLabelUseCase
) : ViewModel(), LifecycleEventObserver, KoinComponent {

    /**
     * Reuses the Koin scope with this id if one already exists, otherwise creates it, so every
     * holder of the id sees the same ProxyOverviewItems; onCleared closes it.
     */
    private val scope = getKoin().run {
        getScopeOrNull("CHECKING_OVERVIEW_SCOPE")
            ?: createScope(
                "CHECKING_OVERVIEW_SCOPE",
                TypeQualifier(ProxyOverviewItems::class)
            )
    }

    val loading = MutableLiveData(false)
    /**
     * Shown only in the empty state, where both account lists are null or empty; its click goes to
     * the coordinator's no-account URL.
     */
    val noAccountButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value =
            resourcesRepository.fetchString(R.string.tab_common_empty_state_button_label)
        onClick = { coordinator.openNoAccountUrl() }
        isVisible.value = false
    }
    /**
     * Shown only in the error state; its click reruns load, which hides it again in
     * initVisibilityConfig.
     */
    val retryButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value =
            resourcesRepository.fetchString(R.string.tab_common_retry_button_label)
        onClick = { load() }
        isVisible.value = false
    }
    val titleText = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()

    val noAccountsOrErrorImage = ImageViewData.Implementation()
    /**
     * Stays null unless displayTotalAmount's conditions hold; clearData resets it on every load.
     */
    val totalAccount = MutableLiveData<String?>()
    val adapterItems =
        MutableLiveData<List<AccountRecyclerViewAdapter.DashboardAdapterItem>>()

    /**
     * No-op until the view assigns it; getSsoStockCypher calls it when no URL could be obtained.
     */
    var showToast: (message: String) -> Unit = {}
    /**
     * Working list of cards rebuilt on each load and then mapped to adapterItems; it holds
     * placeholders while loading, real cards after success, and nothing after an error or empty
     * result.
     */
    private val accountsListItem = mutableListOf<AccountCardSummaryViewData>()

    /**
     * Resets the screen before the fetch, so a reload first shows three placeholder cards with
     * both buttons hidden.
     */
    fun load() {
        QuickMonitorLogging.logD("load")
        clearData(withDummyItems = true)
        initVisibilityConfig()

        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            // Any result other than Result.Success, whatever its data, goes to the error state. A
            // success with null data leaves both lists null and so reaches the empty state.
            when (val result = getAccountsUseCase.produce()) {
                is Result.Success -> {
                    val accounts = result.data
                    // Roles 3 and 4 are the accounts held by proxy
                    val checkingAccounts =
                        accounts?.filter { (it.role != 3) && (it.role != 4) }
                    val proxyAccounts = accounts?.filter {
                        (it.role == 3) || (it.role == 4)
                    }
                    // State and LiveData .value writes below must run on the main dispatcher,
                    // hence the switch after the filtering.
                    withContext(dispatcherService.getMainDispatcher()) {
                        when {
                            // Example: a success holding only role 3 and 4 accounts makes
                            // checkingAccounts empty but proxyAccounts not, so this branch is
                            // skipped and the next one runs.
                            checkingAccounts.isNullOrEmpty() && proxyAccounts.isNullOrEmpty() -> {
                                handleEmptyState()
                            }
                            // Only proxy accounts exist, so the list shows just the tile that
                            // opens the proxy overview. It shows no sums or own-account cards.
                            checkingAccounts.isNullOrEmpty() -> {
                                displayAccountListTitle()
                            }
                            else -> {
                                // Reached only when checkingAccounts is non-empty; proxyAccounts
                                // may still be null or empty here.
                                manageData(checkingAccounts, proxyAccounts)
                            }
                        }
                    }
                }
                else -> handleErrorState()
            }
        }
    }

    /**
     * Also empties the shared proxy list, so a reload or error never keeps proxies from an earlier
     * load.
     */
    private fun clearData(withDummyItems: Boolean) {
        accountsListItem.clear()
        totalAccount.value = null
        if (withDummyItems) {
            generateDummyItems()
            // Each card is wrapped as an AccountCard adapter item; the same wrapping is repeated
            // wherever adapterItems is set.
            adapterItems.postValue(accountsListItem.map { AccountRecyclerViewAdapter.DashboardAdapterItem.AccountCard(it) })
        } else {
            adapterItems.postValue(listOf())
        }
        getProxyAccountsSharedModel().items.clear()
    }

    /**
     * Adds three empty-card tiles built by createEmptyCardData to the working list, used as
     * loading placeholders.
     */
    private fun generateDummyItems() {
        val items = mutableListOf<AccountCardSummaryViewData>()
        repeat(3) {
            items.add(createEmptyCardData(resourcesRepository))
        }
        accountsListItem.addAll(items)
    }

    /**
     * Suspends and switches to the main dispatcher itself, because load calls it from the
     * default-dispatcher coroutine.
     */
    private suspend fun handleErrorState() {
        withContext(dispatcherService.getMainDispatcher()) {
            QuickMonitorLogging.logE("Can't get checking accounts list")
            clearData(withDummyItems = false)
            retryButton.isVisible.value = true
            noAccountsOrErrorImage.drawableResId.value = R.attr.dashboard_error_illustration_icon
            noAccountButton.isVisible.value = false
            titleText.value = resourcesRepository.fetchString(R.string.tab_common_error_title)
            descriptionText.value =
                resourcesRepository.fetchString(R.string.tab_common_error_description)
        }
    }

    /**
     * Runs on the main dispatcher inside load's withContext block, so it sets LiveData values
     * directly.
     */
    private fun handleEmptyState() {
        QuickMonitorLogging.logD("Checking accounts list is empty")
        clearData(withDummyItems = false)
        noAccountButton.isVisible.value = true
        noAccountsOrErrorImage.drawableResId.value = R.attr.dashboard_account_empty_icon
        retryButton.isVisible.value = false
        titleText.value = resourcesRepository.fetchString(R.string.tab_account_empty_title)
        descriptionText.value =
            resourcesRepository.fetchString(R.string.tab_account_empty_description)
    }

    /**
     * Builds cards in a fixed order: checking accounts, then savings accounts, then one
     * proxy-overview tile if any proxy account exists. Own accounts of neither model type get no
     * card but still count in the total.
     */
    private fun manageData(
        checkingList: List<AccountModel>,
        proxyModels: List<AccountModel>?
    ) {
        QuickMonitorLogging.logD("manageData : $checkingList")
        clearData(withDummyItems = false)
        // Fills the shared ProxyOverviewItems that clearData just emptied, for the proxy overview
        // screen to read.
        proxyModels?.let {
            getProxyAccountsSharedModel().items.addAll(it)
        }
        accountsListItem.addAll(
            createListOfAccountSumUpTileViewData(
                checkingList.filterIsInstance<CheckingAccountModel>()
            )
        )
        accountsListItem.addAll(
            createListOfSavingAccountSumUpTileViewData(
                checkingList.filterIsInstance<SavingAccountModel>()
            )
        )
        if (!proxyModels.isNullOrEmpty()) {
            accountsListItem.add(
                create(resourcesRepository) {
                    coordinator.router.show(ProxyAccountsOverviewFragment::class.java, emptyMap<String, Any>(), false)
                }
            )
        }
        // Gets the whole own-account list, so savings balances are summed together with checking
        // balances.
        displayTotalAmount(checkingList)
        adapterItems.postValue(accountsListItem.map { AccountRecyclerViewAdapter.DashboardAdapterItem.AccountCard(it) })
    }

    /**
     * The tile click depends on the savings horizon: OPEN and LONG open the account by id, MEDIUM
     * fetches a URL, and any other horizon, null included, gets a click that does nothing.
     */
    private fun createListOfSavingAccountSumUpTileViewData(
        savingAccountModels: List<SavingAccountModel>
    ) = savingAccountModels.map { savingAccount ->
        val clickAction: (String?) -> Unit = when (savingAccount.savingHorizon) {
            SavingHorizon.OPEN, SavingHorizon.LONG -> {
                { coordinator.navigateToAccount(accountId = savingAccount.id) }
            }
            SavingHorizon.MEDIUM -> {
                { getSsoStockCypher() }
            }
            else -> {
                {}
            }
        }
         savingAccount.createAccountCardData(
            resourcesRepository,
            clickAction
        )
    }

    /**
     * On click, a non-null account id navigates to the accounts-overview DETAILS target with that
     * id; a null id only logs an error.
     */
    private fun createListOfAccountSumUpTileViewData(
        accountModel: List<CheckingAccountModel>
    ) = accountModel.map {
        it.createAccountCardData(
            resourceRepository = resourcesRepository,
            onTileClicked = { accountId ->
                accountId?.let {
                    coordinator.navigator.navigateTo(
                        DashboardModuleSource.INSTANCE,
                        AccountsOverviewTarget.DETAILS,
                        mapOf(
                            AccountsOverviewParams.ACCOUNT_ID to it
                        )
                    )
                } ?: QuickMonitorLogging.logE(
                    "Can't redirect to account detail " +
                        "because accountId is null"
                )
            }
        )
    }

    /**
     * Clears only the working list; the shared proxy list was already emptied by clearData in load
     * and is not refilled here.
     */
    private fun displayAccountListTitle() {
        accountsListItem.clear()
        accountsListItem.add(
            create(resourcesRepository) {
                coordinator.router.show(ProxyAccountsOverviewFragment::class.java, emptyMap<String, Any>(), false)
            }
        )
        adapterItems.postValue(accountsListItem.map { AccountRecyclerViewAdapter.DashboardAdapterItem.AccountCard(it) })
    }

    /**
     * Resolves ProxyOverviewItems from the shared scope on each call, so clearData and manageData
     * work on the scope's instance.
     */
    private fun getProxyAccountsSharedModel(): ProxyOverviewItems =
        scope.get()

    private fun displayTotalAmount(list: List<AccountModel>) {
        // The total is shown only for two or more accounts whose currency is either null or
        // exactly "EUR" and whose balance is set. A single account, or one in USD, hides it.
        if (
            list.size >= 2 &&
            list.none { it.currency != null && !it.currency.equals("EUR") } &&
            list.none { it.balance == null }
        ) {
            // Sums from zero; the null fallback never applies after the check above. Example:
            // balances 100.50 and 20 sum to 120.50, which is formatted and put into the total
            // string.
            val formatAmount = CurrencyFormatter.formatCurrency(list.fold(
                initial = BigDecimal.valueOf(0),
                operation = { acc, depositAccount ->
                    acc.add(depositAccount.balance ?: BigDecimal.ZERO)
                }
            ))
            totalAccount.value = resourcesRepository.fetchString(
                R.string.tab_account_total_amount, formatAmount
            )
        } else {
            QuickMonitorLogging.logD("Don't show total amount")
        }
    }

    /**
     * Sets loading before the fetch and clears it on the main dispatcher afterwards, whatever the
     * outcome.
     */
    private fun getSsoStockCypher() {
        loading.value = true
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            val url = getSsoStockCypherUseCase.produce()
            // Opens the stock URL when the result carries data; a null result or one without data
            // shows the toast instead.
            launch(dispatcherService.getMainDispatcher()) {
                loading.value = false
                url?.getDataOrNull()?.let {
                    coordinator.openStockUrl(it)
                } ?: showToast(resourcesRepository.fetchString(R.string.dashboard_toast_smi))
            }
        }
    }

    /**
     * Hides both buttons so that only the state chosen after the fetch can show one again.
     */
    private fun initVisibilityConfig() {
        noAccountButton.isVisible.value = false
        retryButton.isVisible.value = false
    }

    /**
     * Closes the shared Koin scope, which releases the ProxyOverviewItems it holds.
     */
    override fun onCleared() {
        scope.close()
        super.onCleared()
    }

    /**
     * Only ON_START reacts, so each return to the started state triggers a full reload; the
     * observer must be added to a lifecycle for this to run.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                load()
            }
            else -> Unit
        }
    }

    companion object {
        private const val NB_DUMMY_ITEMS = 3
    }
}
