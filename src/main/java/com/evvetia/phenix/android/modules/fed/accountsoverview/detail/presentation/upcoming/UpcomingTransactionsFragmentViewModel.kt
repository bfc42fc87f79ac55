/*
 * Loads an account's upcoming transactions and turns them into flat, grouped adapter items with
 * search filtering. load reads the account id from the shared ExpenseDialogState, fetches on the
 * default dispatcher, posts the list to transactionsModel and records in errorOccurred whether the
 * fetch failed. filterUpcomingSearchTransaction takes such a list and the search text from the
 * same shared state. It announces the result count, updates the information card and emits card
 * transactions grouped by date and card with collapsible tails, followed by three other family
 * groups, each under a titled subtotal. The add-expenses button opens the expense dialog through
 * the coordinator, and its visibility is gated by a feature flag.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.core.api.data.distriaccount.model.UpcomingTransaction
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.OperationsByAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers.toCardViewData
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.adapter.UpcomingTransactionListItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExpenseDialogState
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.DateStringComparator
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.FlaggedFirstComparator
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.ReverseComparator
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.TransactionCustomSelectAction
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.TransactionDeselectAction
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.TransactionSelectAction
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.TransactionSelectAltAction
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.UpcomingTransactionsToggle
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.addMultipleTitleItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.formatFamilyTotal
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.updateExpandIcon
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.axabanque.fr.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class UpcomingTransactionsFragmentViewModel(
    private val coordinator: AccountsOverviewCoordinator,
    private val resourcesRepository: ResourceProvider,
    private val dispatcher: IDispatcherService,
    private val configuration: AccountsOverviewConfiguration,
    private val getUpcomingTransactionsUseCase: OperationsByAccountUseCase
) : ViewModel(), KoinComponent {

    // --- Success case
    val loading =
        VisibilityViewData.Implementation(false)
    val transactionsModel = MutableLiveData<List<UpcomingTransactionItem>>()
    /**
     * Hidden at start; manageFilteredTransactionResult decides its text, icon and visibility after
     * each filtering pass, and load hides it again before refetching.
     */
    val filteredUpcomingTransactionsInformationCardViewData =
        InformationCardViewData.Basic().apply { isVisible.setValue(false) }

    // --- Error case (IS ERROR)
    var errorOccurred: Boolean = false

    // --- Add expenses button
    var isAddExpensesButtonVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    // Accessibility
    var accessibilityAnnounce: (String) -> Unit = {}

    /**
     * Each access resolves the scope by the fixed id through getOrCreateScope, so every holder of
     * that id reaches the same scope rather than one owned by this ViewModel.
     */
    private val scope: Scope
        get() = getKoin().getOrCreateScope<ExpenseDialogState>("TRANSACTIONS_FRAGMENT_SCOPE")

    /**
     * Resolved again on every access instead of cached, so search text, listeners and account id
     * are read from whatever the scope holds at that moment.
     */
    private val transactionsSharedModel: ExpenseDialogState
        get() = scope.get()

    // --- Actions

    val addExpensesButton =
        ButtonViewData.Basic().apply {
            // postValue is used here, so the label is delivered asynchronously on the main thread
            // rather than set during construction.
            text.postValue(
                resourcesRepository.fetchString(R.string.account_overview_detail_upcoming_transactions_add_expenses_button)
            )
            onClick = {
                coordinator.showManageExpenseDialog(false, null, null, null, null, 0)
            }
            isVisible.setValue(false)
        }

    /**
     * A transaction matches if any of three checks passes: label, formatted amount or reformatted
     * expected date.
     */
    private fun isFilterUpcomingValid(
        filter: String,
        upcomingTransaction: UpcomingTransactionItem
    ): Boolean {
        // Only the filter is accent-stripped, not the label, and the comparison ignores case.
        return upcomingTransaction.label?.contains(
            TextHelpers.stripAccents(filter),
            ignoreCase = true
        ) == true || (
                upcomingTransaction.amount?.let { amount ->
                    upcomingTransaction.currency?.let { currency ->
                        CurrencyFormatter.formatCurrency(
                            amount,
                            CurrencyFormatter.createFormat(true, true),
                            currency
                        ).filterNot { a: Char -> a.isWhitespace() }
                            .contains(filter.filterNot { a: Char -> a.isWhitespace() })
                    }
                } == true ||
                        DateFormatter.formatDateByStyle(
                            DateFormatter.parseDateByStyle(upcomingTransaction.expectedDate, 5),
                            8
                        )?.contains(filter) == true
                )
    }

    /**
     * Uses postValue throughout, so it can run off the main thread. An error takes priority over
     * the empty and non-empty cases.
     */
    private fun manageFilteredTransactionResult(hasAtLeastOneResult: Boolean) {
        val informationCardData = filteredUpcomingTransactionsInformationCardViewData

        when {
            errorOccurred -> {
                informationCardData.text.postValue(
                    resourcesRepository.fetchString(R.string.account_overview_detail_upcoming_transaction_error_message)
                )
                informationCardData.isVisible.postValue(true)
            }
            !hasAtLeastOneResult -> {
                // With no search text, an empty result means the account has nothing upcoming and
                // the card also gets the info icon. With search text, a search-specific message is
                // shown and the icon is left as it was.
                if (transactionsSharedModel.messageState.value.isNullOrBlank()) {
                    informationCardData.text.postValue(
                        resourcesRepository.fetchString(R.string.account_overview_detail_upcoming_transaction_not_found)
                    )
                    informationCardData.drawableResId.postValue(R.attr.uiInfoCardIcon)
                } else {
                    informationCardData.text.postValue(
                        resourcesRepository.fetchString(R.string.account_overview_detail_search_no_transactions)
                    )
                }
                informationCardData.isVisible.postValue(true)
            }
            else -> informationCardData.isVisible.postValue(false)
        }
    }

    /**
     * A null input behaves like an empty result for the card, but the announcement takes the count
     * branch with 0, and an empty list is returned.
     */
    fun filterUpcomingSearchTransaction(originalListItem: List<UpcomingTransactionItem>?): List<UpcomingTransactionListItem> {
        // The search text lives in the shared state, so every call filters against the latest
        // typed value.
        val filter = transactionsSharedModel.messageState.value
        val updatedListItem = if (filter.isNullOrBlank()) {
            originalListItem
        } else {
            originalListItem?.filter {
                isFilterUpcomingValid(filter, it)
            }
        }
        // The count covers every filtered item, including families that none of the groups below
        // emit.
        val accessibilityText = if(updatedListItem?.isEmpty() == true) {
            resourcesRepository.fetchString(R.string.account_overview_detail_upcoming_transaction_not_found)
        } else {
            resourcesRepository.fetchString(R.string.account_overview_detail_accessibility_filter_result_number, updatedListItem?.size ?: 0)
        }
        accessibilityAnnounce(accessibilityText)
        // Called before building items, so the card reflects the filtered list even when no group
        // header is produced.
        manageFilteredTransactionResult(!updatedListItem.isNullOrEmpty())

        val onSubmitListener = transactionsSharedModel.onSubmit
        val onPickListener = transactionsSharedModel.onPick

        return arrayListOf<UpcomingTransactionListItem>().apply listItems@{
            // The second sort is stable, so items that FlaggedFirstComparator ranks equal keep the
            // order produced by ReverseComparator.
            updatedListItem?.sortedWith(
                ReverseComparator<UpcomingTransactionItem>()
            )?.sortedWith(FlaggedFirstComparator<UpcomingTransactionItem>())?.let { items ->
                items
                    .filter { it.family == UpcomingTransaction.Family.CARTE }
                    .groupBy { it.expectedDate }
                    .toSortedMap(DateStringComparator<String?>())
                    .forEach { groupByDate ->
                        groupByDate.key?.let {
                            // groupBy keeps first-seen order, so toSortedMap is what orders the
                            // date sections. A null date gets no title, but its card groups are
                            // still added.
                            addMultipleTitleItem(
                                this@listItems,
                                primaryText = resourcesRepository.fetchString(
                                    R.string.account_overview_detail_deferred_cards_date,
                                    DateFormatter.formatDateByStyle(
                                        DateFormatter.parseDateByStyle(
                                            it,
                                            5
                                        ),
                                        7
                                    ).orEmpty()
                                )
                            )
                        }
                        // Transactions whose cardModel is null are skipped entirely, with no
                        // header and no item.
                        groupByDate.value.groupBy { it.cardModel }.forEach { groupByCard ->
                            groupByCard.key?.let { card ->
                                val headerText = card.firstname?.let { firstName ->
                                    card.lastname?.let { lastName ->
                                        resourcesRepository.fetchString(
                                            R.string.account_overview_detail_upcoming_transactions_holder,
                                            card.cardLabel.orEmpty(),
                                            firstName,
                                            lastName
                                        )
                                    }
                                } ?: card.cardLabel

                                // The subtotal takes its currency from the group's first
                                // transaction. groupBy never yields an empty group, so first()
                                // cannot fail.
                                val totalHeader = formatFamilyTotal(
                                    groupByCard.value.first().currency,
                                    groupByCard.value
                                )
                                // When the card lacks a first name or a last name, the header
                                // falls back to cardLabel alone, which may be null.
                                addMultipleTitleItem(
                                    this@listItems,
                                    secondaryText = headerText,
                                    subTotal = totalHeader
                                )

                                groupByCard.value.let {
                                    // size is the output list's size before this card's
                                    // transactions are added, i.e. the index of its first
                                    // transaction. Example: with 3 items already present and 8
                                    // transactions, they sit at indices 3–10, the first five are
                                    // visible, and the hidden three start at 3 + 5 = 8.
                                    val showTransactionsIndex = size
                                    // Only the first five transactions of a card are visible until expanded
                                    it.forEachIndexed { index, upcomingTransaction ->
                                        val upcomingTransactionPresentation =
                                            upcomingTransaction.toCardViewData(
                                                resourcesRepository,
                                                onSubmitListener?.let {
                                                    // The action is null whenever onSubmit is null in
                                                    // the shared state, and the same applies to the
                                                    // other three groups.
                                                    TransactionCustomSelectAction(
                                                        onSubmitListener,
                                                        upcomingTransaction
                                                    )
                                                }
                                            )
                                        add(
                                            UpcomingTransactionListItem.UpcomingTransactionItem(
                                                upcomingTransactionPresentation,
                                                isVisible = index < 5
                                            )
                                        )
                                    }
                                    // The toggle button is added only for more than five
                                    // transactions. It lands right after the card's last
                                    // transaction, and nbTransactionsToHide counts the items it
                                    // covers.
                                    if (it.size > 5) {
                                        val nbTransactionsToHide =
                                            it.size - 5
                                        add(
                                            UpcomingTransactionListItem.CollapseButtonTransactionsItem(
                                                ButtonViewData.Icon().apply {
                                                    // A fresh BooleanRef starts false, so the icon is
                                                    // first drawn in its collapsed state.
                                                    val expanded = Ref.BooleanRef()
                                                    updateExpandIcon(
                                                        expanded.element,
                                                        resourcesRepository
                                                    )
                                                    // The same BooleanRef instance is passed to the
                                                    // toggle, so the icon and the toggle share one
                                                    // expanded flag. The toggle also gets this button,
                                                    // the output list, the first hidden index and the
                                                    // hidden count.
                                                    onClick = UpcomingTransactionsToggle(expanded, this, resourcesRepository, this@listItems, showTransactionsIndex + 5, nbTransactionsToHide, onPickListener)
                                                }
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                // A PROVI transaction lands here or among the checks depending on its
                // customerFuturesTransactions type, and a PROVI with another type, or a null one,
                // appears in no group.
                val directDebitsTransactions = items.filter {
                    it.family == UpcomingTransaction.Family.CREDI
                            || (it.family == UpcomingTransaction.Family.PROVI && it.customerFuturesTransactions?.type == "002")
                            || it.family == UpcomingTransaction.Family.PRLV }
                // Group titles are added only for non-empty groups, so first() in the subtotal is
                // never called on an empty list.
                if (directDebitsTransactions.isNotEmpty()) {
                    addMultipleTitleItem(
                        this@listItems,
                        primaryText = resourcesRepository.fetchString(R.string.account_overview_detail_upcoming_transactions_direct_debit),
                        subTotal = formatFamilyTotal(
                            directDebitsTransactions.first().currency,
                            directDebitsTransactions
                        )
                    )
                }
                directDebitsTransactions.forEach { upcomingTransaction ->
                    val upcomingTransactionPresentation =
                        upcomingTransaction.toCardViewData(
                            resourcesRepository,
                            onSubmitListener?.let {
                                TransactionSelectAction(
                                    onSubmitListener,
                                    upcomingTransaction
                                )
                            }
                        )
                    // Unlike card transactions, transactions in this and the following groups are
                    // always visible, with no collapse limit.
                    add(
                        UpcomingTransactionListItem.UpcomingTransactionItem(upcomingTransactionPresentation, isVisible = true)
                    )
                }

                val transfersTransactions =
                    items.filter { it.family == UpcomingTransaction.Family.VIR }
                if (transfersTransactions.isNotEmpty()) {
                    addMultipleTitleItem(
                        this@listItems,
                        primaryText = resourcesRepository.fetchString(R.string.account_overview_detail_upcoming_transactions_transfers),
                        subTotal = formatFamilyTotal(
                            transfersTransactions.first().currency,
                            transfersTransactions
                        )
                    )
                }
                transfersTransactions.forEach { upcomingTransaction ->
                    val upcomingTransactionPresentation =
                        upcomingTransaction.toCardViewData(
                            resourcesRepository,
                            onSubmitListener?.let {
                                TransactionSelectAltAction(
                                    onSubmitListener,
                                    upcomingTransaction
                                )
                            }
                        )
                    add(
                        UpcomingTransactionListItem.UpcomingTransactionItem(
                            upcomingTransactionPresentation,
                            isVisible = true
                        )
                    )
                }

                val checkTransactions =
                    items.filter {
                        it.family == UpcomingTransaction.Family.PROVI && it.customerFuturesTransactions?.type == "001"
                    }
                if (checkTransactions.isNotEmpty()) {
                    addMultipleTitleItem(
                        this@listItems,
                        primaryText = resourcesRepository.fetchString(R.string.account_overview_detail_upcoming_transactions_checks),
                        subTotal = formatFamilyTotal(
                            checkTransactions.first().currency,
                            checkTransactions
                        )
                    )
                }
                checkTransactions.forEach { upcomingTransaction ->
                    val upcomingTransactionPresentation =
                        upcomingTransaction.toCardViewData(
                            resourcesRepository,
                            onSubmitListener?.let {
                                TransactionDeselectAction(
                                    onSubmitListener,
                                    upcomingTransaction
                                )
                            }
                        )
                    add(
                        UpcomingTransactionListItem.UpcomingTransactionItem(
                            upcomingTransactionPresentation,
                            isVisible = true
                        )
                    )
                }
            }
        }
    }

    /**
     * The info card is hidden up front, so an old error or empty message does not stay on screen
     * while the new fetch runs.
     */
    fun load(hideAfterLoading: Boolean = false) {
        loading.isVisible.postValue(true)
        filteredUpcomingTransactionsInformationCardViewData.isVisible.postValue(false)

        viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
            // The account id is read inside the coroutine, so it is the value present when the
            // work starts rather than when load was called.
            val accountId = transactionsSharedModel.accountId
            val upcomingTransactions = getUpcomingTransactionsUseCase.transform(accountId)
            transactionsModel.postValue(
                when (upcomingTransactions) {
                    is Result.Success -> {
                        // errorOccurred is set before the list is posted, so anything reacting to
                        // transactionsModel and calling filterUpcomingSearchTransaction sees the
                        // updated flag.
                        errorOccurred = false
                        upcomingTransactions.getDataOrNull()
                    }
                    is Result.Failure -> {
                        errorOccurred = true
                        // A failure posts an empty list, not null. With errorOccurred true, the
                        // next filtering pass shows the error message.
                        null
                    }
                    else -> listOf()
                } ?: listOf()
            )
            // Loading is turned off only after the result is posted, in the same coroutine.
            loading.isVisible.postValue(false)
        }
        // This runs right after the coroutine is launched, without waiting for the fetch to
        // finish.
        if (hideAfterLoading) {
            transactionsSharedModel.onCancel()
        }
    }

    fun showExpensesButton(shouldShow: Boolean) {
        // Posted on the main dispatcher because setValue must be called from the main thread. The
        // button is shown only when the caller asks for it and the ADD_EXPENSE_BUTTON module is
        // enabled.
        viewModelScope.launch(dispatcher.getMainDispatcher()) {
            addExpensesButton.isVisible.setValue(
                shouldShow && configuration.isFeatureEnabled(FunctionalCatalogModule.FunctionalModule.ADD_EXPENSE_BUTTON)
            )
        }
    }
}
