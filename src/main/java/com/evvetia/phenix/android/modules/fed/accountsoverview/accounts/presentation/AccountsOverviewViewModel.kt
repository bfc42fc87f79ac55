/*
 * Builds the accounts overview screen state. The result is an ordered list of section titles and
 * account cards in itemsList, plus the total header shown above it. The load methods append to
 * itemsList in the order they are called. Each one picks rank ONE titles when accountGroups is
 * empty and rank TWO titles otherwise. They also fill accountList and upcomingAccounts, which
 * loadAccountFlows and loadUpcomingTransactions later walk, so those two are only useful after the
 * account lists are loaded. clear resets every list and flag except accountGroups. Flags record
 * which categories failed to load, and updateDetailTitle reads them to choose between a total and
 * a no-account placeholder.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountsStreams
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.BankModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation.AccountsListRecyclerViewAdapter.AccountsListItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.common.domain.GetTotalUpcomingUseCase
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.accountTotalHeader.AccountTotalHeaderViewData
import com.evvetia.phenix.core.designsystem.accountTotalHeader.ClickableTitleViewData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the accounts overview screen.
 *
 * Builds the list items (section titles and account cards) and the total header from the
 * loaded accounts, upcoming transactions and aggregated banks.
 */
class AccountsOverviewViewModel(
    internal val coordinator: AccountsOverviewCoordinator,
    internal val dispatcher: IDispatcherService,
    internal val accountsRepository: AccountsStreams,
    internal val resourceRepository: ResourceProvider,
    private val totalUpcomingUseCase: GetTotalUpcomingUseCase,
    internal val configuration: AccountsOverviewConfiguration
) : ViewModel() {

    val callStatus: MutableLiveData<CallStatus> = MutableLiveData()

    /**
     * Each flag is set to true only when its load method receives a null list.
     * allAccountsUnavailable reads only the liquidity, saving and revolving flags. The proxy and
     * aggregate flags are just reset by clear.
     */
    var liquidityAccountsAvailable: Boolean = false
    var aggregateAccountsAvailable: Boolean = false
    var savingAccountsAvailable: Boolean = false
    var revolvingCreditAccountsAvailable: Boolean = false
    var proxyAccountsAvailable: Boolean = false
    /**
     * liquidityBalance is null when liquidity accounts failed to load or were not loaded yet, and
     * ZERO once a non-null list arrived. updateDetailTitle binds the header total only when it is
     * non-null.
     */
    var liquidityBalance: BigDecimal? = null
    var savingsBalance: BigDecimal? = null

    /**
     * Runs at construction. The left title always gets the checking label. The right title becomes
     * a clickable savings entry only when the RIGHT_HEADER feature is enabled, and is hidden
     * otherwise.
     */
    val totalHeader = AccountTotalHeaderViewData().apply {
        leftTitle.title.text.postValue(resourceRepository.fetchString(R.string.account_overview_total_checking_title))

        if (hasFeature(FunctionalCatalogModule.FunctionalModule.RIGHT_HEADER)) {
            textAccessibility.postValue(resourceRepository.fetchString(R.string.account_overview_accessibility_total_header_action_click))
            rightTitle.title.text.postValue(resourceRepository.fetchString(R.string.account_overview_total_saving_title))
            rightTitle.clickable.postValue(true)
            rightTitle.onClick = NavigateToOverviewAction(this@AccountsOverviewViewModel)
        } else {
            rightTitle.isVisible.postValue(false)
        }
    }

    val items: MutableLiveData<List<AccountsListItem>> = MutableLiveData()

    val placeholderViewData = VisibilityViewData.Implementation()

    /**
     * Holds NoAccountItem when liquidity, saving and revolving accounts all failed to load, and
     * null otherwise.
     */
    val singleItem: MutableLiveData<AccountsListItem> = MutableLiveData()

    /**
     * Items appear in call order: a section title followed by its cards. findAccountItem searches
     * this list by account id.
     */
    internal val itemsList = ArrayList<AccountsListItem>()
    /**
     * accountList holds every account whose balance flow is observed. upcomingAccounts holds only
     * type 0 accounts, the ones that get an upcoming-transactions line.
     */
    private val accountList = ArrayList<AccountModel>()
    private val upcomingAccounts = ArrayList<AccountModel>()
    /**
     * Whether this list is empty decides the section rank for every category title. clear does not
     * empty it.
     */
    internal val accountGroups = ArrayList<BankModel>()

    /**
     * Delegates the whole load sequence to AccountsOverviewLoader, which receives this ViewModel.
     */
    suspend fun fetchAccounts() = AccountsOverviewLoader(this).load()

    /**
     * Flow.collect returns only when the flow completes, so accounts are observed one after
     * another. The header is refreshed only after every account's flow has finished.
     */
    suspend fun loadAccountFlows() {
        accountList.forEach { account ->
            accountsRepository.observeExternalAccount(account.id).collect(AccountBalanceCollector(account, this))
        }
        // updateDetailTitle uses setValue on LiveData, which must run on the main thread.
        withContext(dispatcher.getMainDispatcher()) { updateDetailTitle(totalHeader.leftTitle) }
    }

    /**
     * Yields one entry per upcoming account: Unit when a card with that id exists, and null when
     * none was found.
     */
    suspend fun loadUpcomingTransactions(): List<Unit?> = upcomingAccounts.map { account ->
        val amount = totalUpcomingUseCase.transform(account.id).getDataOrNull()
        val item = findAccountItem(account)
        item?.let {
            // bindExtraText sets LiveData values, which only the main thread may do.
            withContext(dispatcher.getMainDispatcher()) {
                it.viewData.bindExtraText(
                    amount, account.currency, resourceRepository,
                    R.string.account_overview_upcoming_transactions,
                    R.string.account_overview_unavailable_upcoming_transactions
                )
            }
        }
    }

    suspend fun loadSyncAggregateAccounts() {
        accountGroups.forEach {
            // Only the first emission of each bank's transactions is used. A null or empty result
            // adds neither a title nor cards for that bank.
            val transactions = accountsRepository.observeTransactions(it.connectionId).first()
            if (!transactions.isNullOrEmpty()) {
                // Bank titles are always rank ONE, with the bank name as the title and the last
                // successful sync date as the subtitle.
                itemsList.add(
                    AccountsListItem.TitleItem(SectionTitleViewData().apply {
                        title.text.postValue(it.name)
                        rank.postValue(SectionTitleViewData.Rank.ONE)
                        subTitle.text.postValue(BankUpdateDateFormatter.formatUpdatedDate(it.lastSynchroSuccess, resourceRepository))
                    }, true))
                // Each card is built in its own coroutine on the main dispatcher, so this loop
                // does not wait for cards to be built.
                transactions.forEach { newTransaction ->
                    viewModelScope.launch(dispatcher.getMainDispatcher()) {
                        AggregateAccountCardCoroutine(this@AccountsOverviewViewModel, newTransaction, it)()
                    }
                }
            }
        }
        // Launched once after all banks, even when no bank had transactions.
        viewModelScope.launch(dispatcher.getMainDispatcher()) {
            AggregateButtonCoroutine(this@AccountsOverviewViewModel)()
        }
    }

    /**
     * There are three outcomes. A null list sets the flag, adds a title whose subtitle is the
     * unavailable text, and leaves the balance null. A non-empty list adds a title plus cards and
     * sets the balance to ZERO. An empty list sets the balance to ZERO and adds nothing.
     */
    suspend fun loadLiquidityAccounts(liquidityAccounts: List<AccountModel>?) {
        val title = resourceRepository.fetchString(R.string.account_overview_liquidity_title)
        when {
            liquidityAccounts == null -> {
                liquidityAccountsAvailable = true
                val availableValue = resourceRepository.fetchString(R.string.account_overview_unavailable_data)
                if (accountGroups.isNullOrEmpty()) {
                    addRankOneSection(title, availableValue)
                } else {
                    addRankTwoSection(title, availableValue)
                }
                liquidityBalance = null
            }
            liquidityAccounts.isNotEmpty() -> {
                if (accountGroups.isNullOrEmpty()) addRankOneSection(title) else addRankTwoSection(title)
                updateAccountListItem(liquidityAccounts)
                liquidityBalance = BigDecimal.ZERO
            }
            else -> liquidityBalance = BigDecimal.ZERO
        }
    }

    /**
     * Mirrors loadLiquidityAccounts, except that the title's visibility follows the SAVING
     * feature. The title appears only if some account has savingHorizon 1.
     */
    suspend fun loadSavingAccounts(savingAccounts: List<AccountModel>?) {
        val title = resourceRepository.fetchString(R.string.account_overview_available_saving_title)
        val visibility = hasFeature(FunctionalCatalogModule.FunctionalModule.SAVING)
        when {
            savingAccounts == null -> {
                savingAccountsAvailable = true
                val availableValue = resourceRepository.fetchString(R.string.account_overview_unavailable_data)
                if (accountGroups.isNullOrEmpty()) {
                    addRankOneSection(title, availableValue, visibility)
                } else {
                    addRankTwoSection(title, availableValue, visibility)
                }
                savingsBalance = null
            }
            savingAccounts.isNotEmpty() -> {
                // Example: horizons [2, 3] give no title. The accounts still reach
                // updateAccountListItem, which tracks them in accountList but, for type 1, adds no
                // cards.
                val hasAvailableSavings = savingAccounts.firstOrNull { it.savingHorizon == 1 } != null
                if (hasAvailableSavings) {
                    if (accountGroups.isNullOrEmpty()) {
                        addRankOneSection(title, isVisible = visibility)
                    } else {
                        addRankTwoSection(title, isVisible = visibility)
                    }
                }
                updateAccountListItem(savingAccounts)
                savingsBalance = BigDecimal.ZERO
            }
            else -> savingsBalance = BigDecimal.ZERO
        }
    }

    /**
     * A null list marks revolving credit as unavailable. An empty list adds nothing, and a
     * non-empty list adds a title and cards.
     */
    suspend fun loadRevolvingCreditAccounts(revolvingAccounts: List<AccountModel>?) {
        when {
            revolvingAccounts == null -> revolvingCreditAccountsAvailable = true
            revolvingAccounts.isNotEmpty() -> {
                addSectionTitle(R.string.account_overview_revolving_credit_title)
                updateAccountListItem(revolvingAccounts)
            }
        }
    }

    suspend fun loadProxyAccounts(proxyAccounts: List<AccountModel>?) {
        when {
            proxyAccounts == null -> proxyAccountsAvailable = true
            // The section appears only if at least one account has usage PRIV. Then every proxy
            // account, PRIV or not, is tracked for balance updates.
            proxyAccounts.filter { it.usage == "PRIV" }.isNotEmpty() -> {
                addSectionTitle(R.string.account_overview_proxy_accounts_title)
                withContext(dispatcher.getMainDispatcher()) {
                    accountList.addAll(proxyAccounts)
                    // Proxy accounts get one shared card instead of a card per account. Its click
                    // opens the proxy login URL from the IO dispatcher.
                    itemsList.add(
                        AccountsListItem.ProxyAccountsCardItem(
                        ) {
                            viewModelScope.launch(dispatcher.getIoDispatcher()) {
                                coordinator.outgoingUrl.openUrl(R.string.fed_urls_login_proxy)
                            }
                        })
                }
            }
        }
    }

    /**
     * resetClickableTitle calls setValue, so clear must run on the main thread.
     */
    fun clear() {
        liquidityAccountsAvailable = false
        aggregateAccountsAvailable = false
        savingAccountsAvailable = false
        revolvingCreditAccountsAvailable = false
        proxyAccountsAvailable = false
        itemsList.clear()
        accountList.clear()
        upcomingAccounts.clear()
        liquidityBalance = null
        savingsBalance = null
        resetClickableTitle(totalHeader.leftTitle)
        resetClickableTitle(totalHeader.rightTitle)
    }

    internal fun hasFeature(feature: FunctionalCatalogModule.FunctionalModule): Boolean {
        return configuration.isFeatureEnabled(feature)
    }

    // The flags are set to true when the matching accounts could not be loaded.
    private fun allAccountsUnavailable(): Boolean {
        return liquidityAccountsAvailable &&
                savingAccountsAvailable &&
                revolvingCreditAccountsAvailable
    }

    /**
     * Uses postValue, so it can be called from any thread. The subtitle is set only when non-null,
     * and isVisible is stored on the TitleItem.
     */
    internal fun addRankOneSection(
        title: String,
        subTitle: String? = null,
        isVisible: Boolean = true
    ) {
        itemsList.add(AccountsListItem.TitleItem(SectionTitleViewData().apply {
            this.title.text.postValue(title)
            rank.postValue(SectionTitleViewData.Rank.ONE)
            subTitle?.let { this.subTitle.text.postValue(subTitle) }
        }, isVisible))
    }

    private fun addRankTwoSection(
        title: String,
        subTitle: String? = null,
        isVisible: Boolean = true
    ) {
        itemsList.add(AccountsListItem.TitleItem(SectionTitleViewData().apply {
            this.title.text.postValue(title)
            rank.postValue(SectionTitleViewData.Rank.TWO)
            subTitle?.let { this.subTitle.text.postValue(subTitle) }
        }, isVisible))
    }

    /**
     * Runs entirely on the main dispatcher, so itemsList and the account lists are changed from
     * one thread.
     */
    private suspend fun updateAccountListItem(data: List<AccountModel>) {
        withContext(dispatcher.getMainDispatcher()) {
            data.forEach { account ->
                val action: () -> Unit = when(account.type) {
                    0 -> {
                        accountList.add(account)
                        // The semicolon ends this statement so that the next block is the branch's
                        // lambda value rather than a trailing lambda passed to add.
                        upcomingAccounts.add(account);
                        { coordinator.showAccountDetail(account.id, false) }
                    }
                    1 -> {
                        accountList.add(account);
                        { coordinator.navigator.navigateTo(
                            FunctionalCatalogModule.Source,
                            CatalogModule.Target.DETAIL,
                            mapOf(
                                CatalogModule.Params.ACCOUNT_ID to account.id
                            )
                        ) }
                    }
                    2 -> {
                        accountList.add(account);
                        { viewModelScope.launch(dispatcher.getMainDispatcher()) {
                            OpenCreditAccountCoroutine(this@AccountsOverviewViewModel, account.id).invoke(this)
                        } }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // Example: a type 1 account with savingHorizon 2 gets no card but stays in
                // accountList. findAccountItem then returns null for it.
                if (account.type != 1 || account.savingHorizon == 1) {
                    itemsList.add(AccountsListItem.AccountsItem(AccountCardSummaryViewData(resourceRepository).apply {
                        title.text.postValue(account.label)
                        subTitle.text.postValue(resolveHolderName(account, resourceRepository))
                        // The balance is GONE for type 1 and HIDE for the other types. The extra
                        // line is HIDE for types 0 and 2 and GONE for type 1.
                        balanceVisibility.visibility = when (account.type) {
                            0 -> HideViewData.Visibility.HIDE
                            1 -> HideViewData.Visibility.GONE
                            else -> HideViewData.Visibility.HIDE
                        }
                        extraVisibility.visibility = when (account.type) {
                            0 -> HideViewData.Visibility.HIDE
                            2 -> HideViewData.Visibility.HIDE
                            else -> HideViewData.Visibility.GONE
                        }
                        onClick = { action() }
                        onEditCardClick = { null }
                        titleVisibility.visibility = HideViewData.Visibility.VISIBLE
                        subTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
                        isProgressBarVisible.postValue(false)
                    }, account.id))
                }
            }
        }
    }

    /**
     * The title is reset first, so a previous total or placeholder never lingers. If all three
     * categories are unavailable, a NoAccountItem, a liquidity section with unavailable data and a
     * placeholder header are shown.
     */
    private fun updateDetailTitle(viewData: ClickableTitleViewData) {
        resetClickableTitle(viewData)
        if (allAccountsUnavailable()) {
            singleItem.value = AccountsListItem.NoAccountItem()
            val unavailableData = resourceRepository.fetchString(R.string.account_overview_unavailable_data)
            if (accountGroups.isNullOrEmpty()) {
                addRankOneSection(
                    resourceRepository.fetchString(R.string.account_overview_liquidity_title),
                    resourceRepository.fetchString(R.string.account_overview_unavailable_data)
                )
            } else {
                addRankTwoSection(
                    resourceRepository.fetchString(R.string.account_overview_liquidity_title),
                    resourceRepository.fetchString(R.string.account_overview_unavailable_data)
                )
            }
            // The header shows the balance placeholder as its subtitle and the unavailable text as
            // its secondary subtitle, without the icon.
            viewData.run {
                subTitle.text.postValue(
                    resourceRepository.fetchString(R.string.account_overview_balance_placeholder)
                )
                subTitleVisibility.visibility = HideViewData.Visibility.VISIBLE

                secondarySubTitle.text.postValue(unavailableData)
                secondarySubTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
                secondarySubTitleIconVisibility.isVisible.postValue(false)
            }
        } else {
            // If only liquidity failed, liquidityBalance is null and the header stays in its
            // reset, empty state.
            singleItem.value = null
            liquidityBalance?.let { bindTotal(viewData, it) }
        }
    }

    /**
     * Clears both subtitles and hides them. setValue means the caller must be on the main thread.
     */
    private fun resetClickableTitle(viewData: ClickableTitleViewData) {
        viewData.run {
            subTitle.text.setValue("")
            subTitleVisibility.visibility = HideViewData.Visibility.HIDE

            secondarySubTitle.text.setValue("")
            secondarySubTitleVisibility.visibility = HideViewData.Visibility.GONE
            secondarySubTitleIconVisibility.isVisible.setValue(false)
        }
    }

    /**
     * A non-null amount shows the formatted currency as the subtitle. Null shows the
     * total-unavailable text with its icon and hides the subtitle. Either way, the accessibility
     * action description is set.
     */
    internal fun bindTotal(viewData: ClickableTitleViewData, totalAmount: BigDecimal?) {
        resetClickableTitle(viewData)
        if (totalAmount != null) {
            viewData.subTitle.text.setValue(CurrencyFormatter.formatCurrency(totalAmount))
            viewData.subTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
            viewData.secondarySubTitleVisibility.visibility = HideViewData.Visibility.GONE
        } else {
            viewData.secondarySubTitle.text.setValue(resourceRepository.fetchString(R.string.account_overview_total_unavailable))
            viewData.secondarySubTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
            viewData.secondarySubTitleIconVisibility.isVisible.setValue(true)
            viewData.subTitleVisibility.visibility = HideViewData.Visibility.GONE
        }

        viewData.actionDescriptionResId.setValue(R.string.account_overview_detail_accessibility_total_savings)
    }

    /**
     * Linear scan of the cards only, skipping titles. When ids repeat it returns the first match,
     * and it returns null for accounts without a card, such as proxy accounts.
     */
    internal fun findAccountItem(account: AccountModel): AccountsListItem.AccountsItem? {
        return itemsList
            .filterIsInstance<AccountsListItem.AccountsItem>()
            .firstOrNull { it.identifier == account.id }
    }

    /**
     * Applies the shared rule: rank ONE without aggregated banks, rank TWO when they exist.
     */
    private fun addSectionTitle(titleRes: Int) {
        val title = resourceRepository.fetchString(titleRes)
        if (accountGroups.isNullOrEmpty()) {
            addRankOneSection(title)
        } else {
            addRankTwoSection(title)
        }
    }
}
