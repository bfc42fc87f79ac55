/*
 * Drives the detail screen of an external account: it builds the header list (section titles,
 * account card, fast action bar, search field, chooser, and an optional information card or
 * loader), loads the account itself and supplies the inherited transactions flow with that
 * account's operations. Control starts in load, which stores the arguments, refreshes the fast
 * actions, builds a fresh account card and launches fetchAccountDetails before handing over to the
 * parent's load. The fetch runs on the default dispatcher, and all writes to the card, the header
 * and the label shared model are moved onto the main dispatcher. Two pieces of shared state link
 * this screen to others: the inherited transactions shared model receives the typed search text,
 * and a Koin scope with a fixed id carries the account label to the label dialog. onCleared closes
 * both scopes.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.axolotl.android.ui_common.component.progress.ProgressViewModel
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.ExternalAccountModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.RecordedTransactionsViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs.OperationsInput
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.ExternalAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.GetExternalAccountTransactionsUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.GetExternalAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.adapters.AdapterItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.customAccountLabelDialog.CustomAccountLabelDialogFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items.FastActionsSource
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.scope.Scope

/**
 * Everything the screen needs arrives through the constructor, and the dispatcher and resource
 * provider are also passed to the parent, which owns the transactions list logic.
 */
class ExternalAccountDetailFragmentViewModel(
    private val coordinator: AccountsOverviewCoordinator,
    private val dispatcher: IDispatcherService,
    private val resourcesRepository: ResourceProvider,
    private val getExternalAccountUseCase: GetExternalAccountUseCase,
    private val getExternalAccountTransactionsUseCase: GetExternalAccountTransactionsUseCase,
    private val updateExternalAccountLabelUseCase: ExternalAccountUseCase,
    private val externalAccountDetailFastActionsItems: FastActionsSource
) :
    RecordedTransactionsViewModel(dispatcher, resourcesRepository) {

    /**
     * Set visible at the start of load and hidden on the main dispatcher once the fetch ends,
     * whether or not an account came back.
     */
    val mainLoading = VisibilityViewData.Implementation(false)
    /**
     * Starts empty and is only ever replaced as a whole list through updateContent.
     */
    val headerContent = MutableLiveData<List<AdapterItem>>(emptyList())

    /**
     * Filled with postValue from the background fetch, so it may be read before the posted value
     * lands.
     */
    private val globalCurrency = MutableLiveData<String>()

    /**
     * Built once at construction, so the same search field view data is reused each time the
     * header is rebuilt.
     */
    private val searchInputViewData: SearchViewData = SearchViewData().apply {

        label.text.value =
            resourcesRepository.fetchString(R.string.account_overview_detail_search_label)

        hint.text.value =
            resourcesRepository.fetchString(R.string.account_overview_detail_search_hint)

        hint.textAccessibility.value =
            resourcesRepository.fetchString(R.string.account_overview_detail_accessibility_search_hint)

        inputIcon.drawableResId.value = R.attr.uiIconSearch

        inputIcon.drawableContentDescription.value =
            resourcesRepository.fetchString(R.string.account_overview_detail_accessibility_search_icon)

        // Forwards the typed search text to the shared transactions model
        inputChangeListener = { s, _ ->
            transactionsSharedModel.messageState.postValue(s.toString())
        }
    }

    private val detailAccountTitleViewData: SectionTitleViewData = SectionTitleViewData().apply {
        resourcesRepository.fetchString(R.string.account_overview_detail_title).also {
            this.title.text.value = it
        }
        // Rank ONE marks this as the screen title, while the recorded transactions title below
        // uses rank TWO.
        rank.value = SectionTitleViewData.Rank.ONE
    }

    private val recordedTransactionsTitleViewData:
            SectionTitleViewData = SectionTitleViewData().apply {
        resourcesRepository.fetchString(R.string.account_overview_detail_external_recorded_transactions_title).also {
            this.title.text.value = it
        }
        rank.value = SectionTitleViewData.Rank.TWO
    }

    /**
     * It is assigned only by initializeAccountCardViewData, so reading it earlier, whether from
     * buildHeaderElements, setAccountCard or the label callback, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var accountDetailCardViewData: AccountCardSummaryViewData
    private var accountId: String? = null
    private var connectionId: String? = null
    /**
     * Set to true when the fetched account has no balance, and nothing in this class sets it back
     * to false.
     */
    private var isANonBlockingErrorOccurred = false
    private var bankName: String? = null
    private var lastUpdate: String? = null
    /**
     * Stays a no-op until load stores the caller's callback, which setEditCardAction then runs
     * before the dialog opens.
     */
    private var clearFocus : () -> Unit = {  }

    /**
     * A new card object is built on each load, so values from an earlier account do not carry
     * over. Title, balance and pencil stay hidden until setAccountCard runs. The subtitle and
     * extra rows show only when bankName or lastUpdate is non-null, and otherwise they are GONE.
     */
    private fun initializeAccountCardViewData() {
        accountDetailCardViewData = AccountCardSummaryViewData(resourcesRepository).apply {

            // Title
            titleVisibility.visibility = HideViewData.Visibility.HIDE

            // Subtitle
            bankName?.let { name ->
                this.subTitle.text.postValue(name)
                this.subTitleVisibility.visibility = HideViewData.Visibility.VISIBLE
            } ?: run {
                this.subTitleVisibility.visibility = HideViewData.Visibility.GONE
            }

            // Balance
            this.balanceVisibility.visibility = HideViewData.Visibility.HIDE

            // Extra
            lastUpdate?.let { data ->
                this.extra.text.postValue(data)
                this.extraVisibility.visibility = HideViewData.Visibility.VISIBLE
            } ?: run {
                this.extraVisibility.visibility = HideViewData.Visibility.GONE
            }
            this.isArrowVisible.postValue(false)
            this.isPencilVisible.postValue(false)
            this.isProgressBarVisible.postValue(false)
            this.editIcon.drawableContentDescription.postValue(
                resourcesRepository.fetchString(
                    R.string.account_overview_detail_accessibility_edit_icon
                )
            )
            this.onClick = { }
            // The pencil is the only interactive part, because onClick above does nothing.
            this.onEditCardClick = {
                setEditCardAction()
            }
        }
    }

    /**
     * Property initializers run in declaration order, so connectionId is still null here and the
     * first fast actions are built from the account_empty string; load recomputes them with the
     * real id.
     */
    private val actionBar = FastActionBarLayoutData().apply {
        items.value =
            externalAccountDetailFastActionsItems.getFastActions(
                connectionId ?: resourcesRepository.fetchString(R.string.account_empty)
            )
    }

    /**
     * A single loader item is shared across header rebuilds instead of being created each time.
     */
    private val transactionsProgressView =
        AdapterItem.Loader(ProgressViewModel())

    /**
     * getOrCreateScope returns the existing scope for this fixed id if one exists, so this model
     * and the label dialog meet on the same scope until onCleared closes it.
     */
    private fun getScopeCustomAccountLabel(): Scope =
        getKoin().getOrCreateScope<AccountDetailCustomLabelSharedModel>("CustomAccountLabelSharedModel.SCOPE.ID")

    private fun getSharedModelCustomAccountLabel(): AccountDetailCustomLabelSharedModel = getScopeCustomAccountLabel().get()

    /**
     * When the use case returns no data, getDataOrNull yields null and the user is sent to the
     * authentication blocking event. When data comes back, it fills the currency, the card and the
     * label shared model.
     */
    private fun fetchAccountDetails(accountId: String): Job =
        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            getExternalAccountUseCase.transform(accountId).getDataOrNull()?.apply {
                if (balance == null) {
                    isANonBlockingErrorOccurred = true
                }
                globalCurrency.postValue(currency)
                setAccountCard(this)
                updateSharedModelCustomAccountLabel(
                    accountId = accountId,
                    label = label
                )
            } ?: run {
                // Navigation is moved onto the main dispatcher because this coroutine runs on the
                // default one.
                launch(dispatcher.getMainDispatcher()) {
                    coordinator.navigator.navigateTo(
                        FunctionalCatalogModule.Source,
                        FunctionalCatalogModules.AuthenticationBlockingEvent.SMI,
                        emptyMap<String, Any>()
                    )
                }
            }
            // This runs on both paths, so even a failed fetch shows the header with the
            // transactions loader and ends the main loading state.
            launch(dispatcher.getMainDispatcher()) {
                buildHeaderElements(withInformationCard = false, withTransactionsLoader = true)
                mainLoading.isVisible.value = false
            }
        }

    /**
     * For example, a balance of 12.5 with currency EUR fills the visible text from formatCurrency
     * and the accessibility text from formatAmount. A null balance makes the row GONE, unlike the
     * HIDE it had during initialization.
     */
    private fun setAccountCard(account: ExternalAccountModel): Job =
        viewModelScope.launch(dispatcher.getMainDispatcher()) {
            accountDetailCardViewData.apply {
                title.text.postValue(account.label)
                titleVisibility.visibility = HideViewData.Visibility.VISIBLE
                account.balance?.let { balance ->
                    balanceAmount.text.postValue(
                        CurrencyFormatter.formatCurrency(
                            balance,
                            code = account.currency
                        )
                    )

                    balanceAmount.textAccessibility.postValue(
                        CurrencyFormatter.formatAmount(balance, account.currency)
                    )
                    balanceVisibility.visibility = HideViewData.Visibility.VISIBLE
                } ?: run {
                    balanceVisibility.visibility = HideViewData.Visibility.GONE
                }
                // The pencil appears only after a successful fetch, so editing the label needs a
                // known account.
                isPencilVisible.postValue(true)
            }
        }

    private fun updateContent(items: List<AdapterItem>): Job =
        viewModelScope.launch(dispatcher.getMainDispatcher()) {
            // A LiveData value setter must be called on the main thread, which is why this goes
            // through the main dispatcher.
            headerContent.value = items
        }

    /**
     * Each property access resolves the model again through the scope, which returns the same
     * scope each time. The callbacks set here let the dialog rename the card title and save the
     * label through the repository using the input's account id and new label.
     */
    private fun updateSharedModelCustomAccountLabel(accountId: String, label: String?): Job =
        viewModelScope.launch(dispatcher.getMainDispatcher()) {
            getSharedModelCustomAccountLabel().accountId = accountId
            getSharedModelCustomAccountLabel().accountLabel.postValue(label)
            getSharedModelCustomAccountLabel().onLabelChanged = { newLabel ->
                accountDetailCardViewData.title.text.value = newLabel
            }
            getSharedModelCustomAccountLabel().updateLabelUseCase = { input ->
                updateExternalAccountLabelUseCase.externalAccountRepository.updateAccount(
                    input.accountId,
                    input.newLabel
                )
            }
        }

    /**
     * The stored callback drops focus first, and then the label dialog opens as an overlay.
     */
    internal fun setEditCardAction() {
        clearFocus()
        coordinator.router.showOverlayDefault(
            CustomAccountLabelDialogFragment::class.java
        )
    }

    /**
     * The six fixed items always appear in this order, and nulls are filtered out. For example,
     * (false, true) gives seven items ending in the loader, (true, true) gives eight, and the
     * defaults give six.
     */
    fun buildHeaderElements(
        withInformationCard: Boolean = false,
        withTransactionsLoader: Boolean = false,
    ): Job {
        val listElements = listOf(
            AdapterItem.Title(
                detailAccountTitleViewData,
                R.attr.uiDimenEmpty
            ),
            AdapterItem.AccountCard(accountDetailCardViewData),
            AdapterItem.FastActionBar(actionBar),
            AdapterItem.Search(searchInputViewData),
            AdapterItem.Title(
                recordedTransactionsTitleViewData,
                R.attr.uiDimen04x
            ),
            AdapterItem.Chooser(
                spinnerButtonViewData
            ),
            if (withInformationCard)
                AdapterItem.InformationCard(
                    filteredRecordedTransactionsInformationCardViewData
                )
            else
                null,
            if (withTransactionsLoader) transactionsProgressView else null
        ).filterNotNull()
        // The list is applied on the main dispatcher, so callers get a Job instead of an immediate
        // update.
        return updateContent(listElements)
    }

    fun load(
        accountId: String,
        connectionId: String?,
        bankName: String?,
        lastUpdate: String?,
        clearFocus: () -> Unit
    ) {
        // The loader is shown before any work starts, and fetchAccountDetails hides it again when
        // the fetch finishes.
        mainLoading.isVisible.value = true
        this.accountId = accountId
        this.connectionId = connectionId
        actionBar.items.value =
            externalAccountDetailFastActionsItems.getFastActions(
                connectionId ?: resourcesRepository.fetchString(R.string.account_empty)
            )
        this.bankName = bankName
        this.lastUpdate = lastUpdate
        this.clearFocus = clearFocus
        // The account id is stored in the shared model's currentError field before transactions
        // are requested.
        transactionsSharedModel.currentError = accountId
        // This must come before fetchAccountDetails, whose later steps read the card and replace
        // its fields.
        initializeAccountCardViewData()
        fetchAccountDetails(accountId)
        // The parent's load is called last, after the account id and shared model field above are
        // set.
        super.load()
    }

    override fun onTransactionClick(transactionModel: TransactionModel) {
        // No action on transaction click for external accounts
    }

    override fun onCleared() {
        // Closing the fixed-id scope lets a later screen create a new one instead of reusing this
        // model's callbacks.
        getScopeCustomAccountLabel().close()
        closeTransactionsSharedModelScope()
        super.onCleared()
    }

    /**
     * The parent asks this override for each batch of operations, and it is answered by the
     * external account transactions use case.
     */
    override suspend fun getTransactions(input: OperationsInput): Result<List<TransactionModel>> =
        getExternalAccountTransactionsUseCase.transform(input)
}
