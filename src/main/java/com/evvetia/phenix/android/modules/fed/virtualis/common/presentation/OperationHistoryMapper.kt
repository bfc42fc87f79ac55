package com.evvetia.phenix.android.modules.fed.virtualis.common.presentation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.formatCurrency
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardIdentifier
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardPurchase
import com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData
import com.axabanque.fr.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds one row per purchase, in list order. An empty list gives an empty list.
 */
fun List<CardPurchase>.mapToViewData(
    resourceRepository: ResourceProvider,
    clickable: Boolean,
    onClick: ((cardNumber: CardIdentifier.CardNumber) -> Unit)
): ArrayList<OperationHistoryViewData> {
    val viewDataList = arrayListOf<OperationHistoryViewData>()
    forEach {
        viewDataList.add(
            OperationHistoryViewData().apply {
                // A missing date or a formatting exception leaves the date null instead of failing
                // the whole list. The pattern gives a two-digit day and month and a four-digit
                // year.
                date.text.i(
                    try {
                        it.date?.let {
                            SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(it)
                                .toString()
                        } ?: run { null }
                    } catch (ex: Exception) {
                        null
                    }
                )


                amount.text.i(
                    resourceRepository.fetchString(
                        R.string.virtualis_purchase_amount,
                        it.amount?.formatCurrency()
                    )
                )

                traderName.text.i(it.traderName?.toUpperCase(Locale.getDefault()))

                // The click handler is set only when clickable. Purchases without a card number
                // get a handler that does nothing.
                it.takeIf { clickable }?.let { purchase ->
                    setOnClick {
                        purchase.cardNumber?.let {
                            onClick(CardIdentifier.CardNumber(it))
                        }

                    }
                }
            }
        )
    }
    return viewDataList
}
