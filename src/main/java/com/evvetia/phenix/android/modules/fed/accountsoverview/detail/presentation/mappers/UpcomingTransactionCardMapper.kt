/*
 * Builds card view data for an upcoming transaction: amount, currency and label are posted first,
 * then the header and click handling depend on family. PROVI uses a fixed string header and an
 * optional edit action; other families show a reformatted date.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.core.api.data.distriaccount.model.UpcomingTransaction
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem
import com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData
import com.axabanque.fr.R

fun UpcomingTransactionItem.toCardViewData(
    resourceProvider: ResourceProvider,
    onEditClick: (() -> Unit)?,
) = UpcomingTransactionCardViewData().apply {
    // Amount is posted only when non-null, so a null amount leaves the card's amount unset.
    this@toCardViewData.amount?.let { amount.postValue(it) }
    currency.postValue(this@toCardViewData.currency)
    label.text.postValue(this@toCardViewData.label)
    when (family) {
        UpcomingTransaction.Family.PROVI -> {
            header.text.postValue(
                resourceProvider
                    .fetchString(R.string.account_overview_detail_upcoming_transactions_expected_flow)
            )
            // The pencil icon and its description are set only when an edit callback is given.
            onEditClick?.let {
                icon.drawable.postValue(resourceProvider.fetchDrawableAttribute(R.attr.uiIconPencil))
                icon.drawableContentDescription.postValue("Modifier la dépense")
                onClick = ClickInvoker(it)
            }
            // A null onEditClick yields a click handler that does nothing.
            onClick = NullableClickInvoker(onEditClick)
        }

        UpcomingTransaction.Family.CARTE -> {
            header.text.postValue(
                DateFormatter.formatDateByStyle(
                    DateFormatter.parseDateByStyle(purchaseDate, 5),
                    8
                )
            )
        }

        else -> {
            // Families other than PROVI and CARTE use expectedDate, converted like the purchase
            // date.
            header.text.postValue(
                DateFormatter.formatDateByStyle(
                    DateFormatter.parseDateByStyle(expectedDate, 5),
                    8
                )
            )
        }
    }
}
