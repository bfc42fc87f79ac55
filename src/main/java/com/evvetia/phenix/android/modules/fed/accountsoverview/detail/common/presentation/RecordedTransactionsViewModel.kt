/*
 * Builds the transaction screen's month picker and the grouped, searchable transaction list shown
 * for the picked period. load() fills transactionsMap with one request per picker entry: the
 * six-week entry first, then the twelve previous months. It then loads the current entry through
 * loadTransactionsForSelectedSpinner. Each entry's results come from the subclass's
 * getTransactions, are cached in the map and turned into card view data by showTransactions. The
 * screen later passes that list to filterRecordedSearchTransaction, which applies the search text
 * from the Koin-scoped ExpenseDialogState and, for the six-week entry only, splits the results
 * into dated sections. The shared state object also carries the account id, the category
 * permission and the picked label.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.DateStyle
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.axolotl.android.common.utils.formatDateByStyle
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.axolotl.android.common.utils.getDateWithoutTime
import com.evvetia.axolotl.android.common.utils.parseDateByStyle
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.adapter.RecordedTransactionListItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs.OperationsInput
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers.ClickActionAdapter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers.DefaultViewListener
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers.IconClickAdapter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers.SilentViewListener
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers.TransactionClickAction
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExpenseDialogState
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.createSectionTitleItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.isDateMatching
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.DateBeforeFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.DateEqualityFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.DateEqualsFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.DateRangeFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.DateSpanFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.DateWindowCheckFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.utils.DateWindowFilter
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.card.transactionCard.CategoryCode
import com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.apache.commons.lang3.tuple.MutablePair
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Subclasses decide where transactions come from through getTransactions, and what a tap does
 * through onTransactionClick. Everything else is shared here.
 */
abstract class RecordedTransactionsViewModel(
    private val dispatcher: IDispatcherService,
    private val resourcesRepository: ResourceProvider
) : ViewModel(), KoinComponent {

    /**
     * Holds the outcome of the latest finished fetch, whichever month it was for. A failure stays
     * set until another fetch succeeds, and manageFilteredTransactionResult shows the error text
     * ahead of any empty-result text.
     */
    var errorOccurred = false

    /**
     * Receives card items from showTransactions through postValue; unload resets it to null.
     */
    val transactions = MutableLiveData<List<RecordedTransactionListItem>>()
    /**
     * Keyed by picker label, and insertion order follows setSpinnerList: six-week entry first,
     * then months going back. Left holds the request input and right the cached result. An empty
     * right means "not loaded", so a period that really has no transactions is fetched again each
     * time it is picked.
     */
    val transactionsMap: MutableMap<String, MutablePair<OperationsInput, List<TransactionModel>>> = LinkedHashMap()

    val loading = VisibilityViewData.Implementation(false)
    /**
     * Starts true so the first filter pass groups by date. It is recomputed on every picker load,
     * including loads for labels with no map entry.
     */
    var is6weekSelected = true
    val filteredRecordedTransactionsInformationCardViewData = InformationCardViewData.Basic().apply {
        isVisible.setValue(false)
    }
    val spinnerButtonViewData = SpinnerButtonViewData()
    /**
     * When true, search matches longLabel instead of label, and new cards show their long label.
     */
    val isShowLongLabel = MutableLiveData(false)

    /**
     * No-op until the screen assigns a callback. It receives the result-count or not-found text
     * after every search filter.
     */
    var accessibilityAnnounce: (String) -> Unit = {}

    /**
     * Written on the calling thread and read inside the fetch coroutine on the default dispatcher.
     * A finished fetch uses it to skip display when another label has been picked since.
     */
    @Volatile
    private var currentRequestedLabel: String? = null

    abstract suspend fun getTransactions(input: OperationsInput): Result<List<TransactionModel>>
    abstract fun onTransactionClick(transaction: TransactionModel)

    /**
     * Resolved from the scope on every access rather than stored. After
     * closeTransactionsSharedModelScope, the next access goes through getScope, which creates the
     * scope again.
     */
    val transactionsSharedModel: ExpenseDialogState
        get() = getScope().get()

    /**
     * Reuses the scope with the fixed id if one exists, otherwise creates it with the
     * ExpenseDialogState type qualifier. Any code using the same id shares the same instances.
     */
    private fun getScope(): Scope {
        val koin = getKoin()
        val qualifier = TypeQualifier(ExpenseDialogState::class)

        return koin.getScopeOrNull("TRANSACTIONS_FRAGMENT_SCOPE")
            ?: koin.createScope("TRANSACTIONS_FRAGMENT_SCOPE", qualifier)
    }

    /**
     * Registers a picker label with its request input and an empty cached list. Calling it again
     * for an existing label replaces the entry, so a second load() drops every cached result.
     */
    private fun initTransactionsForMonth(spinnerItem: SpinnerItem, startDate: OffsetDateTime, endDate: OffsetDateTime) {
        val month = spinnerItem.label
        val defaultOperationsInput = OperationsInput(
            accountId = transactionsSharedModel.accountId,
            dateFrom = startDate,
            dateTo = endDate,
            isRoleCategoryAllowed = transactionsSharedModel.enabled
        )
        transactionsMap[month] = MutablePair(defaultOperationsInput, emptyList())
    }

    /**
     * An item matches if any of these holds: its short label (or its long label when showLongLabel
     * is set) contains the filter; its category and hashtag text contains it; its formatted amount
     * contains it; or its short or full date contains it. Label and category checks strip accents
     * from the filter only and ignore case. The amount check removes all whitespace on both sides,
     * so "1 250" and "1250" give the same result. Date checks use the raw filter and are
     * case-sensitive.
     */
    private fun isFilterValid(filter: String, showLongLabel: Boolean, item: RecordedTransactionListItem.RecordedTransactionItem) =
            (!showLongLabel && item.viewData.label.text.value?.contains(TextHelpers.stripAccents(filter), ignoreCase = true) == true) ||
            (showLongLabel && item.viewData.longLabel.text.value?.contains(TextHelpers.stripAccents(filter), ignoreCase = true) == true) ||
            item.viewData.categoriesHashtagsLabel.text.value?.contains(TextHelpers.stripAccents(filter), ignoreCase = true) == true ||
            (item.viewData.amount.value?.let { amount ->
                item.viewData.currency.text.value?.let { currency ->
                    CurrencyFormatter.formatCurrency(
                        value = amount,
                        formatter = CurrencyFormatter.createFormat(true, true),
                        code = currency.toString()
                    ).filterNot { it.isWhitespace() }.contains(
                        filter.filterNot { it.isWhitespace() }
                    )
                }
            } == true) ||
            (item.viewData.date.text.value?.contains(filter) == true) ||
            ((item.fullDate)?.contains(filter) == true)

    /**
     * Hides the info card, updates is6weekSelected, then shows cached results or starts a fetch.
     * Labels missing from transactionsMap stop here without changing the list.
     */
    private fun loadTransactionsForSelectedSpinner(label: String) {
        filteredRecordedTransactionsInformationCardViewData.isVisible.setValue(false)
        val lastSixWeeksOption = resourcesRepository.fetchString(R.string.account_overview_detail_show_last_six_week)
        is6weekSelected = label == lastSixWeeksOption
        QuickMonitorLogging.logD("is6weekSelected = $is6weekSelected")
        val month = transactionsMap[label] ?: return
        // Set before any launch, so a label picked later overwrites it and wins over this fetch.
        currentRequestedLabel = label
        val transactionsPair = month.right ?: emptyList()
        // An empty cache triggers a fetch, including for a period already loaded that returned
        // nothing.
        if (transactionsPair.isEmpty()) {
            val operationsInput = month.left ?: return
            loading.isVisible.setValue(true)
            // Runs off the main thread. This is why showTransactions and
            // manageFilteredTransactionResult post values instead of setting them.
            viewModelScope.launch(dispatcher.getDefaultDispatcher()) {
                QuickMonitorLogging.logD("List for spinner = $label is empty, load it")
                // Success yields its data, possibly null. Failure yields null and sets
                // errorOccurred. Any other Result kind yields an empty list and leaves
                // errorOccurred unchanged.
                val result = when (val resp = getTransactions(operationsInput)) {
                    is Result.Success -> {
                        errorOccurred = false
                        resp.getDataOrNull()
                    }

                    is Result.Failure -> {
                        errorOccurred = true
                        null
                    }

                    else -> emptyList()
                }
                QuickMonitorLogging.logD("Load list for spinner = $label success")
                // Null is cached as empty, so a failed period is fetched again the next time it is
                // picked.
                month.right = result ?: emptyList()
                // For example, the user picks month A and then month B before A returns. A's
                // result is cached but not shown, and B's fetch decides the list.
                if (currentRequestedLabel == label) showTransactions(result ?: emptyList())
            }
        } else {
            // The cached path runs synchronously on the caller's thread.
            showTransactions(transactionsPair)
        }
    }

    /**
     * Priority is error first, then no match, then hide. The error branch returns from the whole
     * function, so the log in the also block runs only for the other two branches.
     */
    private fun manageFilteredTransactionResult(result: Boolean) {
        filteredRecordedTransactionsInformationCardViewData.apply {
            when {
                errorOccurred -> {
                    text.postValue(resourcesRepository.fetchString(R.string.account_overview_detail_transaction_error_message))
                    isVisible.postValue(true)
                    return
                }
                result.not() -> {
                    // A non-blank search text means the empty result comes from the search, so the
                    // search-specific text is shown. Otherwise the period itself is empty and the
                    // not-found text gets the info icon.
                    if (transactionsSharedModel.messageState.value.isNullOrBlank().not()) {
                        text.postValue(resourcesRepository.fetchString(R.string.account_overview_detail_search_no_transactions))
                    } else {
                        text.postValue(resourcesRepository.fetchString(R.string.account_overview_detail_recorded_transaction_not_found))
                        drawableResId.postValue(R.attr.uiInfoCardIcon)
                    }
                    isVisible.postValue(true)
                }

                else -> isVisible.postValue(false)
            }.also {
                QuickMonitorLogging.logD("manageFilteredTransactionResult filteredRecordedTransactionsInformationCardViewData isVisible = ${filteredRecordedTransactionsInformationCardViewData.isVisible.value}")
            }
        }
    }

    /**
     * Returns 13 items: the six-week entry, then the months one to twelve back. Each item is also
     * registered in transactionsMap with its date range, so this must run before any load for a
     * label.
     */
    private fun setSpinnerList(): List<SpinnerItem> {

        var isSelectedTextStateInitialized = false

        //Transaction 6week
        val spinnerItem6Weeks =
            SpinnerItem(
                label = resourcesRepository.fetchString(R.string.account_overview_detail_show_last_six_week)
            )
        // Today at midnight UTC. The six-week range starts 42 days before that.
        val endDate = OffsetDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT, ZoneOffset.UTC)
        val startDate = endDate.minusWeeks(6)
        initTransactionsForMonth(spinnerItem6Weeks, startDate, endDate)

        val items = mutableListOf<SpinnerItem>(spinnerItem6Weeks)

        // With the current month being March, i = 1 yields February and i = 12 yields the previous
        // March.
        for (i in 1..12) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -i)
            val monthDate = calendar.time

            val monthName = try {
                SimpleDateFormat("MMMM yyyy", Locale.FRANCE).format(monthDate).toString()
            } catch (_: Exception) {
                null
            }.toString()

            // The label saved in textState is compared case-insensitively with the lowercase
            // French month name, before capitalisation. The picked month therefore stays selected
            // when the list is rebuilt.
            val isSelected = transactionsSharedModel.textState.value?.let { monthName.equals(it, ignoreCase = true) } == true
            if (isSelected) {
                isSelectedTextStateInitialized = true
            }

            val itemFirstLetterUpperCase = monthName.replaceFirstChar { it.uppercaseChar() }
            val spinnerItem =
                SpinnerItem(label = itemFirstLetterUpperCase, isSelected = isSelected)

            items.add(spinnerItem)

            // First day of the month i back. Both range ends keep midnight UTC from endDate, so
            // for February the range runs from the 1st to the 28th or 29th at 00:00.
            val itemStartDate = endDate.minusMonths(i.toLong()).withDayOfMonth(1)
            val itemEndDate = endDate.minusMonths(i.toLong()).withDayOfMonth(
                endDate.minusMonths(i.toLong()).toLocalDate().lengthOfMonth()
            )
            initTransactionsForMonth(spinnerItem, itemStartDate, itemEndDate)
        }

        return items.toList().also {
            // If no month matched textState, the six-week item is marked selected. This also
            // covers textState holding the six-week label, since the loop checks only months.
            if (isSelectedTextStateInitialized.not()) it[0].isSelected = true
        }
    }

    /**
     * Fills the picker dialog, rebuilds transactionsMap through setSpinnerList, installs the item
     * click handler, then loads the label shown on the button.
     */
    open fun load() {
        spinnerButtonViewData.apply {
            dialogTitle.text.setValue(resourcesRepository.fetchString(R.string.account_overview_detail_recorded_transaction_spinner_dialog_title))
            dialogSpinnerItems = setSpinnerList()
            dialogCancelButtonLabel.text.setValue(resourcesRepository.fetchString(R.string.account_overview_detail_recorded_transaction_spinner_dialog_cancel_button))
        }

        // Picking the label already held in textState does nothing. Otherwise textState is updated
        // before loading, and a null item clears textState without loading anything.
        spinnerButtonViewData.onClickSpinnerItem = { item: SpinnerItem? ->
            QuickMonitorLogging.logD("onClickSpinnerItem trigger with $item")
            if (transactionsSharedModel.textState.value != item?.label) {
                transactionsSharedModel.textState.value = item?.label
                item?.label?.let { label ->
                    QuickMonitorLogging.logD("label is $label")
                    loadTransactionsForSelectedSpinner(label)
                }
            }
        }
        // A null button text turns into the string "null". That string has no map entry, so
        // nothing loads.
        loadTransactionsForSelectedSpinner(spinnerButtonViewData.label.text.value.toString())
    }

    /**
     * Uses setValue, so it must be called on the main thread, as LiveData requires.
     */
    open fun unload() {
        isShowLongLabel.value = false
        transactions.value = null
    }

    /**
     * Closes the shared scope; the next transactionsSharedModel access creates a fresh one.
     */
    fun closeTransactionsSharedModelScope() {
        getScope().close()
    }

    /**
     * Converts each model into card view data and posts the whole list once. All card fields use
     * postValue, so this can run inside the fetch coroutine.
     */
    internal fun showTransactions(transactionModels: List<TransactionModel>) {
        QuickMonitorLogging.logD("showTransactions : $transactionModels")
        val showLongLabel = isShowLongLabel.value == true
        val result = transactionModels.map { transaction ->
            val isClickable = transaction.categoryActivated ?: false
            val category = transaction.category
            val metadata = transaction.metadata
            val spreadablePayment = transaction.spreadablePayment
            val clickAction = TransactionClickAction(onSelect = ::onTransactionClick, transaction = transaction)
            val parsedDate = transaction.date.parseDateByStyle()
            RecordedTransactionListItem.RecordedTransactionItem(
                viewData = TransactionCardViewData().apply {
                    isLongLabelVisible.isVisible.postValue(showLongLabel)
                    date.text.postValue(parsedDate.formatDateByStyle())
                    amount.postValue(transaction.amount)
                    currency.text.postValue(transaction.currency)
                    label.text.postValue(transaction.label)
                    longLabel.text.postValue(transaction.longLabel)
                    if (isClickable && metadata != null) {
                        checked.clickable.postValue(metadata.check)
                        if (category != null) {
                            // Builds the searchable category text by appending each hashtag after
                            // a space. For example, category label "Food" with htags ["a", "b"]
                            // gives "Food a b". A null category label starts from an empty string.
                            var labelCategoryHashtags = category.label ?: ""
                            if (metadata.htags.isNullOrEmpty().not()) {
                                metadata.htags?.forEach {
                                    labelCategoryHashtags += " $it"
                                }
                            }
                            // The category colour comes from the code's first character. An empty
                            // code gives WAITING, unlisted characters give TO_CATEGORIZE, and a
                            // null code posts null.
                            categoryCode.postValue(
                                category.code?.let { code ->
                                    when (code.firstOrNull()) {
                                        null -> CategoryCode.WAITING
                                        '0' -> CategoryCode.TO_CATEGORIZE
                                        '1' -> CategoryCode.CHARGES
                                        '2' -> CategoryCode.DAILY
                                        '4' -> CategoryCode.MOVEMENTS
                                        '5' -> CategoryCode.RESOURCES
                                        else -> CategoryCode.TO_CATEGORIZE
                                    }
                                }
                            )
                            categoriesHashtagsLabel.text.postValue(labelCategoryHashtags)
                            clickable.postValue(isClickable)
                            setOnClick(ClickActionAdapter(action = clickAction))
                            checked.setOnClick(SilentViewListener.instance)
                            highlighted.setOnClick(DefaultViewListener.instance)
                        } else {
                            // A clickable transaction without a category is shown as waiting and
                            // cannot be tapped.
                            categoryCode.postValue(CategoryCode.WAITING)
                            clickable.postValue(false)
                        }
                    }
                    // A spreadable payment always makes the card clickable and replaces the tap
                    // handler with the icon adapter, even when the transaction is not categorised.
                    if (spreadablePayment != null) {
                        isTransactionSpreadable.postValue(true)
                        clickable.postValue(true)
                        setOnClick(IconClickAdapter(action = clickAction))
                    }
                },
                fullDate = parsedDate.formatDateByStyle(DateStyle.FULL_LETTERS_DATE)
            )
        }
        transactions.postValue(result)
    }

    /**
     * Returns an empty list for null input without announcing anything or touching the info card.
     * Otherwise only RecordedTransactionItem entries are kept, so section titles from earlier
     * passes are dropped before filtering.
     */
    fun filterRecordedSearchTransaction(originalRecordedData: List<RecordedTransactionListItem>?): List<RecordedTransactionListItem> {
        QuickMonitorLogging.logD("filterRecordedSearchTransaction trigger with $originalRecordedData")
        val originalRecordedDataList = originalRecordedData ?: return emptyList()
        val showLongLabel = isShowLongLabel.value == true
        val filterZone = transactionsSharedModel.messageState.value

        val filteredRecordedTransactionItems = if (filterZone.isNullOrBlank()) {
            originalRecordedDataList.filterIsInstance<RecordedTransactionListItem.RecordedTransactionItem>()
        } else {
            originalRecordedDataList.filterIsInstance<RecordedTransactionListItem.RecordedTransactionItem>().filter { item ->
                isFilterValid(filterZone, showLongLabel, item)
            }
        }

        // The announcement carries the match count, or the not-found text when nothing matched.
        accessibilityAnnounce(
            if (filteredRecordedTransactionItems.isNotEmpty()) {
                resourcesRepository.fetchString(R.string.account_overview_detail_accessibility_filter_result_number, filteredRecordedTransactionItems.size)
            } else {
                resourcesRepository.fetchString(R.string.account_overview_detail_recorded_transaction_not_found)
            }
        )

        QuickMonitorLogging.logD("filterRecordedSearchTransaction after filter is $filteredRecordedTransactionItems")
        // Updates the info card before grouping, so the card reflects the search result whether or
        // not date sections follow.
        manageFilteredTransactionResult(filteredRecordedTransactionItems.isNotEmpty())
        if (is6weekSelected) {
            // The reference dates are built from the device calendar at call time with the time
            // stripped. They are recomputed on every filter pass.
            val nowDate = getDateWithoutTime(Calendar.getInstance().time)
            val yesterdayDate = getDateWithoutTime(Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -1)
            }.time)
            val firstDayOfWeek = getDateWithoutTime(Calendar.getInstance().apply {
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            }.time)
            val firstDayOfPreviousWeek = getDateWithoutTime(Calendar.getInstance().apply {
                add(Calendar.WEEK_OF_YEAR, -1)
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            }.time)
            val firstDayOfMonth = getDateWithoutTime(Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
            }.time)
            val firstDayOfPreviousMonth = getDateWithoutTime(Calendar.getInstance().apply {
                add(Calendar.MONTH, -1)
                set(Calendar.DAY_OF_MONTH, 1)
            }.time)
            // Falls back to the current time only for this date, which is used solely for the last
            // section's month name.
            val firstDayOfTwoPreviousMonth = getDateWithoutTime(Calendar.getInstance().apply {
                add(Calendar.MONTH, -2)
                set(Calendar.DAY_OF_MONTH, 1)
            }.time) ?: Date()

            // Sections are appended in a fixed order, newest first, and a title is added only when
            // its bucket has items. Each bucket filters the full items list independently.
            val dateFilteredItems = mutableListOf<RecordedTransactionListItem>()
            val items = filteredRecordedTransactionItems.filterIsInstance<RecordedTransactionListItem.RecordedTransactionItem>()

            //Today
            val todayItems = items.filter { item ->
                val date = item.viewData.date.text.value?.toString()
                // The bucket is decided by the card's displayed date text, not the original model
                // date.
                isDateMatching(date, DateEqualsFilter(nowDate))
            }

            if (todayItems.isNotEmpty()) {
                dateFilteredItems.add(
                    createSectionTitleItem(
                        resourcesRepository.fetchString(R.string.account_overview_detail_transaction_today),
                        resourcesRepository
                    )
                )
                dateFilteredItems.addAll(todayItems)
            }

            //Yesterday
            val yesterdayItems = items.filter { item ->
                val date = item.viewData.date.text.value?.toString()
                isDateMatching(date, DateEqualityFilter(yesterdayDate))
            }

            if (yesterdayItems.isNotEmpty()) {
                dateFilteredItems.add(
                    createSectionTitleItem(
                        resourcesRepository.fetchString(R.string.account_overview_detail_transaction_yesterday),
                        resourcesRepository
                    )
                )
                dateFilteredItems.addAll(yesterdayItems)
            }

            //Early this week
            val earlyThisWeekItems = items.filter { item ->
                val date = item.viewData.date.text.value?.toString()
                isDateMatching(date, DateRangeFilter(yesterdayDate, firstDayOfWeek))
            }

            if (earlyThisWeekItems.isNotEmpty()) {
                dateFilteredItems.add(
                    createSectionTitleItem(
                        resourcesRepository.fetchString(R.string.account_overview_detail_transaction_early_this_week),
                        resourcesRepository
                    )
                )
                dateFilteredItems.addAll(earlyThisWeekItems)
            }

            //Last week
            val lastWeekItems = items.filter { item ->
                val date = item.viewData.date.text.value?.toString()
                isDateMatching(date, DateWindowCheckFilter(yesterdayDate, firstDayOfWeek, firstDayOfPreviousWeek))
            }

            if (lastWeekItems.isNotEmpty()) {
                dateFilteredItems.add(
                    createSectionTitleItem(
                        resourcesRepository.fetchString(R.string.account_overview_detail_transaction_last_week),
                        resourcesRepository
                    )
                )
                dateFilteredItems.addAll(lastWeekItems)
            }

            //Early in current month
            val earlyInCurrentMonthStringFormat = ""
            val earlyInCurrentMonthItems = items.filter { item ->
                val date = item.viewData.date.text.value?.toString()
                // The early-this-month bucket uses the previous week's Monday and the first of the
                // current month.
                isDateMatching(date, DateSpanFilter(firstDayOfPreviousWeek, firstDayOfMonth))
            }

            if (earlyInCurrentMonthItems.isNotEmpty()) {
                val currentMonthDate = firstDayOfMonth ?: Date()
                Calendar.getInstance().time = currentMonthDate
                // The current month's French name fills the early-in title.
                val monthName = SimpleDateFormat("MMMM", Locale.FRANCE).format(currentMonthDate)
                dateFilteredItems.add(
                    createSectionTitleItem(
                        resourcesRepository.fetchString(
                            R.string.account_overview_detail_transaction_early_in, monthName ?: earlyInCurrentMonthStringFormat
                        ),
                        resourcesRepository
                    )
                )

                dateFilteredItems.addAll(earlyInCurrentMonthItems)
            }

            //Last month
            val lastMonthItems = items.filter { item ->
                val date = item.viewData.date.text.value?.toString()
                isDateMatching(date, DateWindowFilter(firstDayOfPreviousWeek, firstDayOfMonth, firstDayOfPreviousMonth))

                // The last-month bucket is decided by parsing the displayed text as dd/MM/yy. Text
                // that cannot be parsed keeps the item out of this bucket.
                val dateString = item.viewData.date.text.value.toString()
                val parsedDate = try {
                    SimpleDateFormat("dd/MM/yy", Locale.FRANCE).parse(dateString)
                } catch (_: Exception) {
                    null
                }
                if (parsedDate == null) return@filter false

                // A date qualifies only if it is before the previous week's Monday, before the
                // first of the current month, and on or after the first of the previous month.
                // With the previous month being February, the 20th of February qualifies only if
                // that day is also earlier than the previous week's Monday.
                parsedDate.before(firstDayOfPreviousWeek) &&
                        parsedDate.before(firstDayOfMonth) &&
                        (parsedDate.after(firstDayOfPreviousMonth) || parsedDate == firstDayOfPreviousMonth)
            }

            if (lastMonthItems.isNotEmpty()) {
                dateFilteredItems.add(
                    createSectionTitleItem(
                        resourcesRepository.fetchString(R.string.account_overview_detail_transaction_last_month),
                        resourcesRepository
                    )
                )
                dateFilteredItems.addAll(lastMonthItems)
            }

            //Before last month
            val earlyInPreviousMonthStringFormat = ""
            val earlyInPreviousMonthItems = items.filter { item ->
                val date = item.viewData.date.text.value?.toString()
                // Gathers items dated before the first of the previous month.
                isDateMatching(date, DateBeforeFilter(firstDayOfPreviousMonth))
            }

            if (earlyInPreviousMonthItems.isNotEmpty()) {
                Calendar.getInstance().time = firstDayOfTwoPreviousMonth
                // The title names the month two before the current one, even though the bucket can
                // hold any earlier date.
                val monthName = SimpleDateFormat("MMMM", Locale.FRANCE).format(firstDayOfTwoPreviousMonth)
                dateFilteredItems.add(
                    createSectionTitleItem(
                        resourcesRepository.fetchString(
                            R.string.account_overview_detail_transaction_in_month, monthName ?: earlyInPreviousMonthStringFormat
                        ), resourcesRepository
                    )
                )
                dateFilteredItems.addAll(earlyInPreviousMonthItems)
            }

            QuickMonitorLogging.logD("filterRecordedSearchTransaction after date filter is $dateFilteredItems")
            // The grouped result mixes title items and transaction items.
            return dateFilteredItems
        }

        // Outside the six-week entry, the flat filtered list is returned without section titles.
        return filteredRecordedTransactionItems
    }

}
