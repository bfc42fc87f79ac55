/*
 * Drives a proxy accounts overview screen: on each lifecycle start it loads checking accounts and
 * proxy saving accounts, or reuses the items held in a shared Koin scope, and publishes them as a
 * list grouped by participant name. The loading flag, the title, description and image, and the
 * two buttons are switched between the list, empty and error states. Work starts on the default
 * dispatcher, and every UI field written with setValue is written on the main dispatcher. Card
 * clicks go to the coordinator, either straight to the account or through the stock SSO lookup.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.modules.axa.dashboard.DashboardCoordinator
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.CheckingAccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.SavingAccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.AccountRecyclerViewAdapter
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.createAccountCardData
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountLabelUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountsUseCase
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.accountsumup.header.AccountSumUpHeaderViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.axabanque.fr.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier

class ProxyAccountsOverviewFragmentViewModel(
    internal val coordinator: DashboardCoordinator,
    private val dispatcherService: IDispatcherService,
    internal val resourcesRepository: ResourceProvider,
    private val getAccountsUseCase: AccountsUseCase,
    private val getSsoStockCypherUseCase: AccountLabelUseCase,
    private val getProxySavingAccountsUseCase: ProxyOverviewUseCase
) : ViewModel(),
    LifecycleEventObserver,
    KoinComponent {

    /**
     * Called from the main dispatcher when the SSO lookup gives no identifier; it does nothing
     * until the host assigns its own handler.
     */
    var showToast: (text: String) -> Unit = { _ ->
        // no-op
    }

    val loading = MutableLiveData(false)

    /**
     * Both buttons start hidden; only the empty and error handlers make one of them visible, and
     * the next load hides them again.
     */
    val noAccountButton = ButtonViewData.Basic().apply {
        isVisible.setValue(false)
    }

    val retryButton = ButtonViewData.Basic().apply {
        isVisible.setValue(false)
    }

    val titleText = TextViewData.Implementation()

    val descriptionText = TextViewData.Implementation()

    val noAccountsOrErrorImage = ImageViewData.Implementation()

    val adapterItems = MutableLiveData<List<AccountRecyclerViewAdapter.DashboardAdapterItem>>()

    /**
     * The scope is looked up by name before being created, so every holder of
     * CHECKING_OVERVIEW_SCOPE shares one ProxyOverviewItems. Only the first caller creates it.
     */
    private val scope = getKoin().run {
        val scopeName = CHECKING_OVERVIEW_SCOPE
        getScopeOrNull(scopeName)
            ?: createScope(scopeName, TypeQualifier(ProxyOverviewItems::class))
    }

    /**
     * Resolves the ProxyOverviewItems instance held by the shared scope, so each call returns the
     * same list.
     */
    private fun getProxyAccountsSharedModel(): ProxyOverviewItems {
        return scope.get()
    }

    /**
     * The lookup runs on the default dispatcher, and the result is handled in a child coroutine on
     * the main dispatcher because loading and showToast are written there with setValue. A null
     * result and a result without data both end in the toast.
     */
    internal fun getSsoStockCypher() {
        loading.setValue(true)
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            val result = getSsoStockCypherUseCase.produce()
            launch(dispatcherService.getMainDispatcher()) {
                loading.setValue(false)
                when (val identifier = result?.getDataOrNull()) {
                    null -> showToast(resourcesRepository.fetchString(R.string.dashboard_toast_smi))
                    else -> coordinator.openStockUrl(identifier)
                }
            }
        }
    }

    /**
     * Callers must be on the main thread, since it writes with setValue; load calls it inside its
     * main-dispatcher block.
     */
    internal fun handleEmptyState() {
        QuickMonitorLogging.logD("Checking accounts list is empty")
        clearData()
        noAccountButton.isVisible.setValue(true)
        noAccountButton.text
            .setValue(resourcesRepository.fetchString(R.string.proxy_accounts_overview_empty_button_label))
        noAccountButton.onClick = {
            coordinator.openNoAccountUrl()
        }
        noAccountsOrErrorImage.drawableResId.setValue(R.attr.dashboard_account_empty_icon)
        titleText.text
            .setValue(resourcesRepository.fetchString(R.string.proxy_accounts_overview_empty_title))
        descriptionText.text
            .setValue(resourcesRepository.fetchString(R.string.proxy_accounts_overview_empty_description))
    }

    /**
     * Uses setValue, so it relies on load being called from the main thread, as it is from
     * onStateChanged and the retry click.
     */
    private fun initVisibilityConfig() {
        noAccountButton.isVisible.setValue(false)
        retryButton.isVisible.setValue(false)
        loading.setValue(true)
    }

    /**
     * Groups accounts by the formatted name of each participant whose role is 1 or 2. An account
     * with two such participants is listed under both names, and an account with none is dropped.
     * For example, if checking accounts X and Y share one holder with roles 2 and 1, the output is
     * that name's header, then Y, then X.
     */
    internal fun manageData(list: List<AccountModel>) {
        val participantsGroupedByNames = mutableMapOf<String, MutableList<AccountModel>>()

        list.forEach { accountModel ->
            accountModel.participants?.filter { it.role == 1 || it.role == 2 }?.forEach {
                val name = getName(it)
                participantsGroupedByNames.getOrPut(name) { mutableListOf() }.add(accountModel)
            }
        }

        val adapterItems = mutableListOf<AccountRecyclerViewAdapter.DashboardAdapterItem>()
        // Names are ordered by plain String comparison; under each header the checking cards come
        // before the saving cards.
        participantsGroupedByNames.toSortedMap(AccountNameComparator)
            .forEach { (name, accounts) ->
                adapterItems.add(createHeader(name))

                accounts.filterIsInstance<CheckingAccountModel>()
                    .sortedWith(compareBy(AccountRoleSelector, CheckingAccountIdSelector))
                    .forEach {
                        adapterItems.add(it.toViewData())
                    }

                accounts.filterIsInstance<SavingAccountModel>()
                    .sortedWith(compareBy(SavingHorizonSelector, SavingAccountIdSelector))
                    .forEach {
                        adapterItems.add(it.toViewData())
                    }
            }

        // postValue lets this run off the main thread; after clearData's empty post, LiveData
        // keeps only the latest pending value, so this list is what is shown.
        this.adapterItems.postValue(adapterItems)
    }

    /**
     * Accounts without an id are ignored. The shared items are cleared before navigating, so the
     * next load fetches again instead of reusing them.
     */
    private fun onClickAccountDetails(id: String?) {
        if (id == null) return
        getProxyAccountsSharedModel().items.clear()
        coordinator.navigator.navigateTo(
            DashboardModule.DashboardModuleSource.INSTANCE,
            FunctionalCatalogModule.AccountsOverviewTarget.DETAILS,
            mapOf(
                FunctionalCatalogModule.AccountsOverviewParams.ACCOUNT_ID to
                id
            )
        )
    }

    private fun createHeader(name: String): AccountRecyclerViewAdapter.DashboardAdapterItem =
        AccountRecyclerViewAdapter.DashboardAdapterItem.Header(
            AccountSumUpHeaderViewData().apply {
                label.text.setValue(name)
            }
        )

    /**
     * Only the click action depends on the subtype; the card data itself comes from
     * createAccountCardData.
     */
    private fun AccountModel.toViewData(): AccountRecyclerViewAdapter.DashboardAdapterItem.AccountCard {
        val onClick: (String?) -> Unit = when (this) {
            is CheckingAccountModel -> this@ProxyAccountsOverviewFragmentViewModel::onClickAccountDetails
            is SavingAccountModel -> { _ ->
                // The first two horizons open the account, the third one the stock SSO
                when (savingHorizon - 1) {
                    // Horizons 1 and 2 map to 0 and 1 here and open the account; horizon 3 starts
                    // the SSO lookup; any other value gives a card whose click does nothing.
                    0, 1 -> coordinator.navigateToAccount(id)
                    2 -> getSsoStockCypher()
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
        return AccountRecyclerViewAdapter.DashboardAdapterItem.AccountCard(createAccountCardData(resourcesRepository, onClick))
    }

    /**
     * Missing first or last names become empty strings before formatting, so participants with no
     * names at all share a single group.
     */
    private fun getName(participant: AccountModel.ParticipantModel): String =
        resourcesRepository.fetchString(
            R.string.tab_account_firstname_lastname_format,
            participant.firstName.orEmpty(),
            participant.lastName.orEmpty()
        )

    /**
     * Clears the list first, then either fetches through both use cases or redraws from the shared
     * items without a network call.
     */
    fun load() {
        QuickMonitorLogging.logD("load")
        clearData()
        if (getProxyAccountsSharedModel().items.isEmpty()) {
            initVisibilityConfig()
            withLoading {
                val getAccountsResult = getAccountsUseCase.produce()
                // The saving accounts are only requested after the accounts call succeeds; either
                // failure leads to the error state.
                if (getAccountsResult !is Result.Success) {
                    handleErrorState()
                    return@withLoading
                }

                val savingAccountResult = getProxySavingAccountsUseCase.produce()
                if (savingAccountResult !is Result.Success) {
                    handleErrorState()
                    return@withLoading
                }

                withContext(dispatcherService.getMainDispatcher()) {
                    val list = mutableListOf<AccountModel>()
                    // Only accounts with role 3 or 4 are kept from the first call, while every
                    // saving account is kept.
                    list.addAll(getAccountsResult.data?.filter { it.role == 4 || it.role == 3 } ?: emptyList())
                    list.addAll(savingAccountResult.data ?: emptyList())

                    // An empty merged list, after filtering, shows the empty state instead of an
                    // empty list.
                    if (list.isEmpty()) {
                        handleEmptyState()
                    } else {
                        manageData(list)
                    }
                }
            }
        } else {
            manageData(getProxyAccountsSharedModel().items)
        }
    }

    /**
     * Registered as a lifecycle observer, so each ON_START reloads; other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> load()
            else -> {
                // no-op
            }
        }
    }

    private fun clearData() {
        adapterItems.postValue(emptyList())
    }

    /**
     * Switches to the main dispatcher itself because it is called from the background block in
     * load. The retry click calls load, which hides the retry button again through
     * initVisibilityConfig.
     */
    private suspend fun handleErrorState() = withContext(dispatcherService.getMainDispatcher()) {
        QuickMonitorLogging.logE("Can't get proxy accounts accounts list")
        clearData()
        retryButton.isVisible.setValue(true)
        retryButton.text
            .setValue(resourcesRepository.fetchString(R.string.proxy_accounts_overview_empty_button_label))
        retryButton.onClick = {
            load()
        }

        noAccountsOrErrorImage.drawableResId.setValue(R.attr.dashboard_error_illustration_icon)
        noAccountButton.isVisible.setValue(false)
        titleText.text.setValue(resourcesRepository.fetchString(R.string.tab_common_error_title))
        descriptionText.text
            .setValue(resourcesRepository.fetchString(R.string.tab_common_error_description))
    }

    /**
     * Posts loading true before the block and false after it returns, including the early returns
     * after errors, since those only leave the block.
     */
    private fun withLoading(block: suspend () -> Unit): Job {
        return viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            loading.postValue(true)
            block()
            loading.postValue(false)
        }
    }

    /**
     * Natural String order, as used by toSortedMap for the group headers.
     */
    private object AccountNameComparator : Comparator<String> {
        override fun compare(a: String, b: String) = compareValues(a, b)
    }

    /**
     * Subtracting 1 keeps the order of roles, so lower roles sort first; compareBy uses the id
     * only when roles tie.
     */
    private object AccountRoleSelector : (CheckingAccountModel) -> Comparable<*> {
        override fun invoke(account: CheckingAccountModel) = account.role - 1
    }

    private object CheckingAccountIdSelector : (CheckingAccountModel) -> Comparable<*> {
        override fun invoke(account: CheckingAccountModel) = account.id
    }

    /**
     * Sorts saving accounts by horizon, then by id when horizons are equal.
     */
    private object SavingHorizonSelector : (SavingAccountModel) -> Comparable<*> {
        override fun invoke(account: SavingAccountModel) = account.savingHorizon - 1
    }

    private object SavingAccountIdSelector : (SavingAccountModel) -> Comparable<*> {
        override fun invoke(account: SavingAccountModel) = account.id
    }

    private companion object {

        /**
         * Scope name used both to find and to create the shared scope.
         */
        const val CHECKING_OVERVIEW_SCOPE = "CHECKING_OVERVIEW_SCOPE"
    }
}
