/*
 * Drives the savings-account detail screen by turning repository flows into LiveData view state
 * for the account card, the characteristics list, the past/upcoming operations tabs, the search
 * field and the fast action bar. load stores the account id, resets the view state and starts
 * three parallel fetches (account, past operations, upcoming operations) on the default
 * dispatcher. Results are written on the main dispatcher, partly through separate coroutine helper
 * classes. The loading flag stays true until every required section has been recorded in
 * loadedWidgets. The custom-label and operations shared models live in named Koin scopes, which
 * this class opens when first used and closes in onCleared.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.SavingOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule.FeatureKey.DONATION_IN_CAPITAL_FAST_ACTION_ITEM
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule.FeatureKey.RIB_FAST_ACTION_ITEM
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule.FeatureKey.SAVING_ACTION_BAR
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule.FeatureKey.SAVING_PROGRESS_BAR
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule.FeatureKey.SCHEDULED_TRANSFER_FAST_ACTION_ITEM
import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule
import com.evvetia.phenix.android.modules.fed.savingoverview.SavingOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingBalanceRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.common.presentation.SavingOverviewFormatter
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums.OperationType
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums.OverviewSection
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingAccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.repositories.SavingDetailRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views.CustomAccountLabelDialogFragment
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views.OperationsFragment
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarItemViewData
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData
import com.axabanque.fr.R
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

@Suppress("LongParameterList")
class SavingDetailViewModel(
    private val monitor: TechnicalLogger,
    private val coordinator: SavingOverviewCoordinator,
    private val savingCommonRepository: SavingBalanceRepository,
    private val savingDetailRepository: SavingDetailRepository,
    private val resourcesRepository: ResourceProvider,
    private val dispatcherService: IDispatcherService,
    private val savingOverviewConfiguration: SavingOverviewConfiguration
) : ViewModel(), KoinComponent {

    /**
     * Set from each successful account emission and used as the currency code when the upcoming
     * total is formatted; it is still null if the upcoming fetch finishes before any account
     * emission arrives.
     */
    internal var accountCurrency: String? = null
    private var accountId: String? = null
    private var showUpcomingOperations: Boolean? = null

    /**
     * Sections that have reported completion so far; being a set, repeated reports of the same
     * section (the action bar reports once per emission) count only once.
     */
    val loadedWidgets: HashSet<OverviewSection> = hashSetOf()

    /**
     * Starts true and only becomes false once addToLoadedWidgets finds that every section from
     * widgetsRequired has been recorded.
     */
    val loading = MutableLiveData(true)
    val accountCardSummaryViewData: MutableLiveData<AccountCardSummaryViewData> = MutableLiveData()
    val tabListViewData: MutableLiveData<TabPagerViewData> = MutableLiveData()
    val accountCharacteristics: MutableLiveData<InformationListCardViewData> = MutableLiveData()
    /**
     * Assigned in the init block, because its click handler reads and toggles
     * accountCharacteristics.
     */
    val displayAccountCharacteristicsButton: ButtonViewData.Icon
    val savingActionBar = FastActionBarLayoutData()

    val titleViewData = SectionTitleViewData().apply {
        title.text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_title)
        rank.value = SectionTitleViewData.Rank.ONE
    }

    val searchInputViewData = SearchViewData().apply {
        label.text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_search_label)
        hint.text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_search_hint)
        hint.textAccessibility.value =
            resourcesRepository.fetchString(R.string.saving_overview_search_hint_accessibility)
        inputIcon.drawableResId.value = R.attr.uiIconSearch

        // Focus and blur switch the operations shared model between its long and short display
        // states.
        onFocused = {
            operationsSharedModel.showLongStateLiveData.value = true
        }
        onUnfocused = {
            operationsSharedModel.showLongStateLiveData.value = false
        }
        // Each edit sends the active tab's operation type along with the query, with null text
        // turned into an empty string. The tab type is read when the callback fires, so it follows
        // later tab changes.
        inputChangeListener = { text, _ ->
            operationsSharedModel.filterLiveData.value = Pair(selectedTabTransactionType, text.orEmpty())
        }
    }

    /**
     * Updated by the tab pager's onPageChange and read by the search listener to scope filtering
     * to the visible tab.
     */
    private var selectedTabTransactionType = OperationType.PAST_OPERATIONS

    /**
     * Builds the list of sections that must all load before the spinner hides: three always, plus
     * ACTION_BAR only when the action bar feature is enabled. This keeps it in step with
     * buildFastActionBar, which returns early and never reports ACTION_BAR when the flag is off.
     */
    private fun widgetsRequired(): MutableList<OverviewSection> {
        val requiredWidgets = mutableListOf(
            OverviewSection.SAVING_ACCOUNT,
            OverviewSection.PAST_TRANSACTIONS,
            OverviewSection.UPCOMING_TRANSACTIONS,
        )
        if (savingOverviewConfiguration.isFeatureEnabled(SAVING_ACTION_BAR)) {
            requiredWidgets.add(OverviewSection.ACTION_BAR)
        }
        return requiredWidgets
    }

    private fun areAllLoaded(loadedWidgets: HashSet<OverviewSection>?): Boolean {
        // A null set counts as not loaded. Example: with the action bar on, the required list has
        // 4 sections, so a set holding only SAVING_ACCOUNT and PAST_TRANSACTIONS fails containsAll
        // and loading stays true.
        return loadedWidgets?.containsAll(widgetsRequired()) ?: false
    }

    /**
     * Must be called on the main thread because it sets loading.value. In this class only
     * SAVING_ACCOUNT and ACTION_BAR are recorded; PAST_TRANSACTIONS and UPCOMING_TRANSACTIONS must
     * reach loadedWidgets from outside the class before loading can turn false.
     */
    internal fun addToLoadedWidgets(section: OverviewSection) {
        loadedWidgets.add(section)
        loading.value = !areAllLoaded(loadedWidgets)
    }

    fun load(accountId: String, showUpcoming: Boolean) {
        this.accountId = accountId
        showUpcomingOperations = showUpcoming
        // The label shared model is given the id before anything else, so it matches the account
        // being shown.
        customAccountLabelSharedModel.accountId = accountId
        // A fresh card object is put in place before the fetch starts, because displayAccountCard
        // only fills the existing value and does nothing when it is null.
        accountCardSummaryViewData.value = AccountCardSummaryViewData(resourcesRepository)

        // Forgets the completion state from any earlier load, so the new account's sections must
        // all report again.
        loadedWidgets.clear()
        setTabListViewPager(showUpcoming)

        getSavingAccount(accountId)

        getPastTransactions(accountId)

        getUpcomingTransactions(accountId)

        // This callback is how a renamed label from the shared model reaches the displayed card
        // title without refetching the account.
        customAccountLabelSharedModel.updateAccountCard = { newLabel ->
            accountCardSummaryViewData.value?.title?.text?.value = newLabel
        }
    }

    /**
     * Builds two tabs in fixed order, past at index 0 and upcoming at index 1, which matches
     * UPCOMING_OPERATIONS_TAB_IDX. The upcoming tab is preselected only when requested; otherwise
     * the pager's default selection is kept.
     */
    private fun setTabListViewPager(showUpcomingOperations: Boolean) {
        tabListViewData.value = TabPagerViewData().also { tabPagerViewData ->
            if (showUpcomingOperations) {
                tabPagerViewData.selected.value = UPCOMING_OPERATIONS_TAB_IDX
            }

            tabPagerViewData.items.value = listOf(
                TabPagerItemViewData().apply {
                    text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_past_operations)
                    fragment.value = OperationsFragment.PastOperationsFragment::class.java
                },
                TabPagerItemViewData().apply {
                    // The upcoming tab title starts with a zero amount;
                    // updateUpcomingTransactionsTabTitle replaces it once a total is known.
                    text.value = resourcesRepository.fetchString(
                        R.string.saving_overview_detail_upcoming_operations,
                        CurrencyFormatter.formatCurrency(BigDecimal.ZERO)
                    )
                    fragment.value = OperationsFragment.UpComingOperationsFragment::class.java
                },
            )

            // Maps the selected tab's fragment class back to an operation type. Any other fragment
            // class throws, and the search text is cleared so a query does not carry over to the
            // other tab.
            tabPagerViewData.onPageChange = { _, data ->
                selectedTabTransactionType = if (data.fragment.value == OperationsFragment.PastOperationsFragment::class.java) {
                    OperationType.PAST_OPERATIONS
                } else if (data.fragment.value == OperationsFragment.UpComingOperationsFragment::class.java) {
                    OperationType.UPCOMING_OPERATIONS
                } else {
                    throw IllegalStateException("Fragment must be an OperationsFragment")
                }

                searchInputViewData.text = ""
            }
        }
    }

    /**
     * Uses postValue, so it can be called from a background thread. It rewrites the title of the
     * tab at index 1 and then reposts the same items list so that observers of the list are
     * notified as well. It does nothing if the pager has not been built yet.
     */
    internal fun updateUpcomingTransactionsTabTitle(amount: String) {
        val items = tabListViewData.value?.items?.value
        items?.get(UPCOMING_OPERATIONS_TAB_IDX)?.text?.postValue(
            resourcesRepository.fetchString(R.string.saving_overview_detail_upcoming_operations, amount)
        )
        if (items != null) {
            tabListViewData.value?.items?.postValue(items)
        }
    }

    /**
     * Combines the rates flow with the status flow and handles every combined pair. A null
     * account, or a missing balance (the first value of observeBalance), sets hasError and skips
     * that pair. Once set, hasError stays true for the rest of the collection. Only after both
     * flows complete does the main-thread block either navigate away or mark SAVING_ACCOUNT as
     * loaded.
     */
    fun getSavingAccount(accountId: String) {
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            var hasError = false
            val accountStatus = savingDetailRepository.getSavingDetailStatus(accountId)
            val account = savingDetailRepository.getSavingRates(accountId)
            account
                .combine(accountStatus) { a, b -> Pair(a, b) }
                .collect { pair ->
                    if (pair.first == null) {
                        monitor.logE("Erreur lors de la récupération du compte")
                        hasError = true
                        return@collect
                    }
                    accountCurrency = pair.first?.currency
                    val savingAccount = pair.first

                    // The characteristics card is drawn from the status model even before the
                    // balance is checked, so it can appear while the account card falls back to an
                    // error.
                    displayAccountCharacteristics(pair.second)

                    val balance = savingCommonRepository.observeBalance(accountId).first()
                    if (balance == null) {
                        monitor.logE("Erreur lors de la récupération des infos complémentaires du compte")
                        hasError = true
                        return@collect
                    }
                    displayAccountCard(savingAccount, pair.second, balance)

                    // Runs for each successful pair, so each re-emission starts a new action-bar
                    // collection.
                    buildFastActionBar(accountId, savingsHorizon = savingAccount?.savingsHorizon)
                }

            launch(dispatcherService.getMainDispatcher()) {
                if (hasError) {
                    coordinator.navigateToSmi()
                } else {
                    addToLoadedWidgets(OverviewSection.SAVING_ACCOUNT)
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher because it writes LiveData values directly. Any missing part
     * falls back to the unavailable strings: a null account gives the unavailable label, holder
     * text and balance. The pencil is shown and the card itself is made non-clickable, so editing
     * goes only through onEditCardClick.
     */
    private fun displayAccountCard(account: AccountModel?, savingAccountModel: SavingAccountModel?, accountBalance: BigDecimal?) {
        val resourceProvider = resourcesRepository
        val configurationRepository = savingOverviewConfiguration

        viewModelScope.launch(dispatcherService.getMainDispatcher()) {
            accountCardSummaryViewData.value?.let {
                it.title.text.value = account?.label ?: resourceProvider.fetchString(R.string.saving_overview_unavailable)
                it.subTitle.text.value = account?.let { SavingOverviewFormatter.formatHolders(it) } ?: resourceProvider.fetchString(
                    R.string.saving_overview_unavailable_owner_name
                )
                it.isArrowVisible.value = false
                it.isPencilVisible.value = true
                it.editIcon.drawableContentDescription.value =
                    resourceProvider.fetchString(R.string.saving_overview_accessibility_edit_account)

                it.clickable.value = false

                it.balanceAmount.text.value = account?.let { SavingOverviewFormatter.formatBalance(it, resourceProvider, accountBalance) }
                    ?: resourceProvider.fetchString(R.string.saving_overview_unavailable)
                it.balanceVisibility.visibility = HideViewData.Visibility.VISIBLE
                it.titleVisibility.visibility = HideViewData.Visibility.VISIBLE
                it.subTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
                it.extraVisibility.visibility = HideViewData.Visibility.VISIBLE

                // show progress bar if data is available
                if (configurationRepository.isFeatureEnabled(SAVING_PROGRESS_BAR) &&
                    savingAccountModel != null &&
                    savingAccountModel.ceilingAmount != null
                ) {
                    it.isProgressBarVisible.value = true
                    // The progress numerator is capped at the ceiling. Example: ceiling 22950 and
                    // balance 25000 gives divider 22950; balance 1000 gives 1000. A null balance
                    // is treated as zero only for the comparison, so the null itself is stored as
                    // the divider.
                    it.divider.value = if ((accountBalance ?: BigDecimal.ZERO) > savingAccountModel.ceilingAmount!!) {
                        savingAccountModel.ceilingAmount!!
                    } else {
                        accountBalance
                    }
                    it.dividend.value = savingAccountModel.ceilingAmount!!
                }

                it.onEditCardClick = ::setEditCardAction
            }
            // The label shared model receives the card title after characters outside the allowed
            // set have been replaced with spaces.
            customAccountLabelSharedModel.accountLabel.value = formatSavingAccountLabel(
                accountCardSummaryViewData.value?.title?.text?.value.toString()
            )
        }
    }

    /**
     * Each emission of the settings flow is a list of past operations or null. Null logs an error
     * and goes to the error handler; an empty list goes to the empty-state handler; otherwise the
     * list is handed to the loaded handler. After each emission the widget handler also runs on
     * the main thread.
     */
    fun getPastTransactions(accountId: String) {
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            val settings = savingDetailRepository.getSavingSettings(accountId)
            settings.collect { pastTransactions ->

                pastTransactions?.let {
                    if (it.isNullOrEmpty()) {
                        launch(dispatcherService.getMainDispatcher()) {
                            NoPastTransactionsCoroutine(
                                viewModel = this@SavingDetailViewModel
                            ).invoke()
                        }
                    } else {
                        launch(dispatcherService.getMainDispatcher()) {
                            PastTransactionsLoadedCoroutine(
                                viewModel = this@SavingDetailViewModel,
                                transactions = it
                            ).invoke()
                        }
                    }
                } ?: run {
                    monitor.logE("Error when trying to get past transactions")
                    launch(dispatcherService.getMainDispatcher()) {
                        PastTransactionsErrorCoroutine(
                            viewModel = this@SavingDetailViewModel,
                        ).invoke()
                    }
                }

                launch(dispatcherService.getMainDispatcher()) {
                    PastTransactionsWidgetCoroutine(this@SavingDetailViewModel).invoke()
                }
            }
        }
    }

    /**
     * For each emission, it builds the tab summary text and passes it to
     * UpcomingTransactionsCoroutine. Null data logs an error and gives the unavailable text. An
     * empty list leaves the total at zero. Otherwise the sum helper fills the total.
     */
    fun getUpcomingTransactions(accountId: String) {
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            val settings = savingDetailRepository.getSavingDetail(accountId)
            settings.collect { upcomingTransactions ->
                val upcomingMounth = upcomingTransactions?.let {
                    // A mutable holder starting at zero is passed to the sum helper, which fills
                    // element. The formatting below reads element afterwards.
                    val totalAmount = Ref.ObjectRef<BigDecimal>().apply { element = BigDecimal.ZERO }
                    if (upcomingTransactions.isNullOrEmpty()) {
                        viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                            NoUpcomingTransactionsCoroutine(
                                viewModel = this@SavingDetailViewModel
                            ).load()
                        }
                    } else {
                        // join suspends the collector until the sum helper finishes, so the
                        // formatted total below reads the completed sum rather than the initial
                        // zero. The empty-list branch is not joined, because it leaves the total
                        // unchanged.
                        viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                            UpcomingTransactionsSumCoroutine(
                                this@SavingDetailViewModel,
                                totalAmount,
                                upcomingTransactions
                            ).load()
                        }.join()
                    }

                    resourcesRepository.fetchString(
                        R.string.saving_overview_detail_upcoming,
                        CurrencyFormatter.formatCurrency(
                            totalAmount.element,
                            code = accountCurrency
                        )
                    )
                } ?: run {
                    monitor.logE("Error when trying to get upcoming transactions")
                    viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                        UpcomingTransactionErrorCoroutine(
                            viewModel = this@SavingDetailViewModel
                        ).load()
                    }
                    resourcesRepository.fetchString(R.string.saving_overview_detail_unavailable_upcoming)
                }
                viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                    UpcomingTransactionsCoroutine(this@SavingDetailViewModel, upcomingMounth).invoke()
                }
            }
        }
    }

    /**
     * Opens the custom label dialog as an overlay. The shared label model then carries any new
     * label back through the updateAccountCard callback set in load.
     */
    private fun setEditCardAction() {
        coordinator.router.showOverlayDefault(CustomAccountLabelDialogFragment::class.java)
    }

    /**
     * Does nothing when the action bar feature is off, which matches widgetsRequired leaving
     * ACTION_BAR out. Otherwise it rebuilds the whole item list and marks ACTION_BAR loaded on
     * every emission of the eligibility flow.
     */
    fun buildFastActionBar(accountId: String, savingsHorizon: String?) {
        monitor.logD("buildFastActionBar : $accountId - $savingsHorizon")
        if (!savingOverviewConfiguration.isFeatureEnabled(SAVING_ACTION_BAR)) {
            return
        }

        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            val savingTransactions = savingDetailRepository.getSavingTransactions(accountId)
            savingTransactions.collect { isDonationEligible ->

                val isDonationAvailable = isDonationEligible == true &&
                    savingOverviewConfiguration.isFeatureEnabled(DONATION_IN_CAPITAL_FAST_ACTION_ITEM)
                // The donation item's contract argument is the string form of the first documents
                // emission. The literal is passed only when donation is unavailable, and in that
                // case takeIf discards the item anyway.
                val donationDocuments = if (isDonationAvailable) {
                    "${savingDetailRepository.getSavingDocuments(accountId).first()}"
                } else {
                    "null"
                }

                launch(dispatcherService.getMainDispatcher()) {
                    // listOfNotNull drops each item whose takeIf condition fails, so the bar shows
                    // zero to three items, always ordered transfer, donation, RIB. The RIB item
                    // also needs savingsHorizon to equal "short-term" exactly.
                    savingActionBar.items.value = listOfNotNull(
                        createTransfersItem().takeIf {
                            savingOverviewConfiguration.isFeatureEnabled(SCHEDULED_TRANSFER_FAST_ACTION_ITEM)
                        },
                        createDonationInCapital(
                            donationDocuments
                        ).takeIf { isDonationAvailable },
                        createRIB(accountId).takeIf {
                            savingOverviewConfiguration.isFeatureEnabled(RIB_FAST_ACTION_ITEM) && "short-term" == savingsHorizon
                        },
                    )
                    addToLoadedWidgets(OverviewSection.ACTION_BAR)
                }
            }
        }
    }

    private fun createTransfersItem(): FastActionBarItemViewData {
        return FastActionBarItemViewData().apply {
            label.text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_action_transfer)
            label.textAccessibility.value =
                resourcesRepository.fetchString(R.string.saving_overview_detail_action_transfer_accessibility)
            iconTop.drawableResId.value = R.attr.saving_detail_action_scheduled_transfer_icon

            // Looks up the scheduled transfer link when clicked rather than when built. If no URL
            // is configured, the click only logs an error.
            setOnClick {
                coordinator.configurationRepository.getUrl(CatalogModule.OutgoingLink.SCHEDULED_TRANSFER)?.let { url ->
                    coordinator.outgoingUrl.openUrl(url)
                } ?: QuickMonitorLogging.logE("Can't get url configuration for SCHEDULED_TRANSFER")
            }
        }
    }

    private fun createDonationInCapital(contractNumber: String): FastActionBarItemViewData {
        return FastActionBarItemViewData().apply {
            label.text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_action_donation_in_capital)
            label.textAccessibility.value =
                resourcesRepository.fetchString(R.string.saving_overview_detail_action_donation_in_capital)
            iconTop.drawableResId.value = R.attr.uiIconDonationEuro

            // Opens the capital grant link with the contract value captured when the item was
            // built. A missing URL only logs an error.
            setOnClick {
                coordinator.configurationRepository.getUrl(CatalogModule.OutgoingLink.CAPITAL_GRANT)?.let { url ->
                    coordinator.outgoingUrl.openUrl(url, contractNumber)
                } ?: QuickMonitorLogging.logE("Can't get url configuration for CAPITAL_GRANT")
            }
        }
    }

    private fun createRIB(accountId: String): FastActionBarItemViewData {
        return FastActionBarItemViewData().apply {
            label.text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_action_rib)
            label.textAccessibility.value = resourcesRepository.fetchString(R.string.saving_overview_detail_action_rib)
            iconTop.drawableResId.value = R.attr.uiIconActionRib

            // Navigates to the RIB target of the IBAN/BIC module, passing the account id under
            // that module's account key.
            setOnClick {
                coordinator.navigator.navigateTo(
                    CatalogModule.Source,
                    IbanBicModule.IbanBicTarget.RIB,
                    mapOf(IbanBicModule.IbanBicKeys.accountIdKey to accountId)
                )
            }
        }
    }

    init {
        displayAccountCharacteristicsButton = ButtonViewData.Icon().apply {
            text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_show_account_characteristics)
            drawableResId.value = R.attr.uiIconArrowRight
            // Toggles the characteristics card's visibility and swaps the label to the opposite
            // action. If no card has loaded yet, isVisible reads as false, so the label changes to
            // "hide" while the visibility write is skipped by the null-safe calls.
            setOnClick {
                val isVisible = accountCharacteristics.value?.isVisible?.value == true

                if (isVisible) {
                    text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_show_account_characteristics)
                } else {
                    text.value = resourcesRepository.fetchString(R.string.saving_overview_detail_hide_account_characteristics)
                }
                accountCharacteristics.value?.isVisible?.value = !isVisible
            }
        }
    }

    /**
     * Builds up to three rows in fixed order. Rate and deposit threshold always appear, with the
     * unavailable text when the value is missing; the payment ceiling row appears only when a
     * ceiling exists. The card starts hidden until the toggle button is used.
     */
    private fun displayAccountCharacteristics(savingAccount: SavingAccountModel?): Job {
        return viewModelScope.launch(dispatcherService.getMainDispatcher()) {
            val informations = mutableListOf<InformationListCardViewData.InformationCell>()

            savingAccount?.nominalRate?.let {
                InformationListCardViewData.InformationCell().apply {
                    label.text.value = resourcesRepository.fetchString(
                        R.string.saving_overview_detail_account_characteristics_pay_rate
                    )
                    // The rate's decimal point becomes a comma before formatting, e.g. "2.5" is
                    // shown as "2,5" inside the percent string.
                    value.text.value = resourcesRepository.fetchString(
                        R.string.saving_overview_detail_percent_value,
                        it.toString().replace(".", ",")
                    )
                }.also {
                    informations.add(it)
                }
            } ?: InformationListCardViewData.InformationCell().apply {
                label.text.value = resourcesRepository.fetchString(
                    R.string.saving_overview_detail_account_characteristics_pay_rate
                )
                value.text.value = resourcesRepository.fetchString(R.string.saving_overview_unavailable)
            }.also {
                informations.add(it)
            }

            savingAccount?.minimumAmount?.let {
                InformationListCardViewData.InformationCell().apply {
                    label.text.value = resourcesRepository.fetchString(
                        R.string.saving_overview_detail_account_characteristics_deposit_threshold
                    )
                    value.text.value = CurrencyFormatter.formatCurrency(
                        it
                    )
                }.also { information ->
                    informations.add(information)
                }
            } ?: InformationListCardViewData.InformationCell().apply {
                label.text.value = resourcesRepository.fetchString(
                    R.string.saving_overview_detail_account_characteristics_deposit_threshold
                )
                value.text.value = resourcesRepository.fetchString(R.string.saving_overview_unavailable)
            }.also {
                informations.add(it)
            }

            savingAccount?.let {
                it.ceilingAmount?.let { ceilingAmount ->
                    InformationListCardViewData.InformationCell().apply {
                        label.text.value = resourcesRepository.fetchString(
                            R.string.saving_overview_detail_account_characteristics_payment_limit
                        )
                        value.text.value = CurrencyFormatter.formatCurrency(
                            ceilingAmount
                        )
                    }.also { information ->
                        informations.add(information)
                    }
                }
            }

            accountCharacteristics.value = InformationListCardViewData().apply {
                information.postValue(informations)
                isVisible.value = false
            }
        }
    }

    /**
     * Each access looks the scope up by its fixed id and creates it only if it is absent, so every
     * caller using the same id shares one CustomAccountLabelSharedModel instance until the scope
     * is closed.
     */
    private val customAccountLabelSharedModelScope: Scope
        get() {
            val scopeId = CUSTOM_ACCOUNT_LABEL_SCOPE_ID
            return getKoin().run {
                val type = CustomAccountLabelSharedModel::class
                val qualifier = TypeQualifier(type)
                getScopeOrNull(scopeId) ?: createScope(scopeId, qualifier)
            }
        }

    private val customAccountLabelSharedModel: CustomAccountLabelSharedModel
        get() {
            return customAccountLabelSharedModelScope.get()
        }

    /**
     * Resolved the same way as the label scope but under its own id, giving the search field, the
     * tabs and the operation helpers one shared OperationsSharedModel.
     */
    private val operationsSharedModelScope: Scope
        get() {
            val scopeId = "OPERATIONS_SHARED_MODEl_SCOPE_ID"
            return getKoin().run {
                val type = OperationsSharedModel::class
                val qualifier = TypeQualifier(type)
                getScopeOrNull(scopeId) ?: createScope(scopeId, qualifier)
            }
        }
    internal val operationsSharedModel: OperationsSharedModel
        get() {
            return operationsSharedModelScope.get()
        }

    /**
     * Closes both scopes so their shared models are released with this ViewModel. Accessing a
     * getter here creates a scope first if it was never opened.
     */
    override fun onCleared() {
        customAccountLabelSharedModelScope.close()
        operationsSharedModelScope.close()

        super.onCleared()
    }

    /**
     * A hidden card carries only isVisible = false, with no text or icon. Otherwise the card is
     * visible, shows the info icon, and has text only when a resource id is given.
     */
    internal fun initInformationCardViewData(
        messageResource: Int? = null,
        isHidden: Boolean = false
    ): InformationCardViewData.Basic {
        if (isHidden) {
            return InformationCardViewData.Basic().apply {
                isVisible.value = false
            }
        }
        return InformationCardViewData.Basic().apply {
            isVisible.value = !isHidden
            text.value = messageResource?.let { resourcesRepository.fetchString(it) }
            drawableResId.value = R.attr.uiInfoCardIcon
        }
    }

    /**
     * Remplace les caractères non autorisés du label par des espaces
     */
    private fun formatSavingAccountLabel(input: String): String {
        // Every character other than an ASCII digit, an ASCII letter, a space, '?' or '-' becomes
        // a space. For example, "Livret A/2" becomes "Livret A 2"; accented letters are replaced
        // too.
        val pattern: Pattern = Pattern.compile(DISPLAY_LABEL_REGEX)
        val matcher = pattern.matcher(input)
        return matcher.replaceAll(SPACE)
    }

    companion object {
        private const val SPACE = " "
        private const val DISPLAY_LABEL_REGEX = "[^0-9a-z A-Z?-]"
        private const val CUSTOM_ACCOUNT_LABEL_SCOPE_ID = "CUSTOM_ACCOUNT_LABEL_SHARED_MODEL_SCOPE"
        /**
         * Must match the position of the upcoming tab in setTabListViewPager's item list, where it
         * is the second entry.
         */
        private const val UPCOMING_OPERATIONS_TAB_IDX = 1
    }
}
