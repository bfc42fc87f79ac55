/*
 * Helpers for the upcoming and recorded transaction lists: date matching, expand/collapse button
 * state, title rows and amount totals. isDateMatching works with any (Date?) -> Boolean? function,
 * such as the date filter classes in this package. The other helpers build or fill design-system
 * view data through postValue, either appending a title row to a caller's list or returning a
 * ready item.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.utils

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.adapter.RecordedTransactionListItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.adapter.UpcomingTransactionListItem
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.MultipleTitleSectionViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

// Parses a "dd/MM/yy" date and checks it against the filter; unparsable text is passed as null.
fun isDateMatching(dateString: CharSequence?, filter: (Date?) -> Boolean?): Boolean {
    // A null string returns false without calling the filter, while unparsable text still reaches
    // the filter as a null date.
    if (dateString == null) return false
    val date = try {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It is
        // lenient by default, so "32/01/24" rolls over to 1 February, and two-digit years resolve
        // near the current date.
        val dateFormat = SimpleDateFormat("dd/MM/yy", Locale.FRANCE)
        dateFormat.parse(dateString.toString())
    } catch (e: Exception) {
        null
    }
    // Filters may return null, as DateBeforeFilter does for a null date, and comparing with true
    // turns that into false.
    return filter(date) == true
}

fun ButtonViewData.Icon.updateExpandIcon(
    isExpanded: Boolean,
    resourceRepository: ResourceProvider
) {
    // The icon points up while expanded (offering collapse) and down while collapsed.
    drawableResId.postValue(if (isExpanded) R.attr.uiIconActionTop else R.attr.uiIconActionBottom)

    val buttonText = if (isExpanded) {
        TextHelpers.underline(resourceRepository.fetchString(R.string.account_overview_detail_upcoming_transactions_collapse))
    } else {
        TextHelpers.underline(resourceRepository.fetchString(R.string.account_overview_detail_upcoming_transactions_expand))
    }
    text.postValue(buttonText)
}

/**
 * Omitted texts stay null, so a caller can add a row with only a primary title.
 */
fun addMultipleTitleItem(list: ArrayList<UpcomingTransactionListItem>, primaryText: String? = null, secondaryText: String? = null, subTotal: String? = null) {
    list.add(UpcomingTransactionListItem.TitleItemUpcoming(MultipleTitleSectionViewData().apply {
        this.primaryTitle.text.postValue(primaryText)
        this.secondaryTitle.text.postValue(secondaryText)
        this.amountSubTotal.text.postValue(subTotal)
    }))
}

// Sums the amounts of the given transactions, skipping those without an amount.
fun formatFamilyTotal(currencyCode: String?, transactions: List<UpcomingTransactionItem>?): String {
    // Starting from zero means a null or empty list still formats as a zero amount.
    var result = BigDecimal.ZERO
    transactions?.forEach {
        if (it.amount != null) {
            result = result.add(it.amount)
        }
    }
    return CurrencyFormatter.formatCurrency(result, CurrencyFormatter.createFormat(true, true), currencyCode)
}

fun createSectionTitleItem(text: String?, resourceRepository: ResourceProvider): RecordedTransactionListItem.TitleItemRecorded = RecordedTransactionListItem.TitleItemRecorded(SectionTitleViewData().apply {
    this.title.text.postValue(text)
    // The rank comes from a string resource converted with enum valueOf, which throws
    // IllegalArgumentException if the string is not an exact Rank constant name.
    this.rank.postValue(SectionTitleViewData.Rank.valueOf(resourceRepository.fetchString(R.string.detail_transaction_recorded_title_rank)))
})
