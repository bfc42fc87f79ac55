/*
 * Turns card purchases into display rows for the operation history card, and sets up the dialog
 * that tells the user about a Virtualis error and offers an assistance call. The error fragment
 * and its ViewModel share one Koin scope, so the view data the layout binds to is the same object
 * whose close button the fragment wires up.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.presentation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardPurchase
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardModel
import com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData
import com.axabanque.fr.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds one row per purchase, in list order, and returns an empty list for an empty input.
 */
fun List<CardPurchase>.mapToViewData(
    resourceRepository: ResourceProvider,
    clickable: Boolean,
    onClick: ((cardNumber: VirtualCardModel.CardNumber) -> Unit)
): ArrayList<OperationHistoryViewData> {
    val viewDataList = arrayListOf<OperationHistoryViewData>()
    forEach {
        viewDataList.add(
            OperationHistoryViewData().apply {
                // The date is shown with a day/month/four-digit-year pattern in the French locale;
                // a null date or any formatting exception posts null instead.
                date.text.postValue(
                    try {
                        it.purchaseDate?.let {
                            SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(it)
                                .toString()
                        } ?: run { null }
                    } catch (ex: Exception) {
                        null
                    }
                )


                // A null amount sends an empty string into the amount resource format, so the row
                // still shows the template's fixed text.
                amount.text.postValue(
                    resourceRepository.fetchString(
                        R.string.virtualis_purchase_amount,
                        it.amount?.let { amount -> CurrencyFormatter.formatCurrency(amount) }.orEmpty()
                    )
                )

                // A null merchant name stays null after the uppercase step.
                traderName.text.postValue(it.merchantName?.uppercase(Locale.getDefault()))

                // The click handler is set only when clickable is true; a tap on a purchase with
                // no card number does nothing.
                it.takeIf { clickable }?.let { purchase ->
                    this.onClick = {
                        purchase.virtualCardNumber?.let {
                            onClick(VirtualCardModel.CardNumber(it))
                        }

                    }
                }
            }
        )
    }
    return viewDataList
}
