/*
 * Holds the observable texts for a virtual card display, along with the real card's type and a raw
 * amount. The amount's display text is derived by mapping each value through the shared currency
 * formatter.
 */
package com.evvetia.phenix.core.designsystem.virtualCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import java.math.BigDecimal

/**
 * Virtual Card View Data
 */

class VirtualCardViewData : VisibilityViewData.Implementation() {

    companion object {
        const val DEFAULT_AMOUNT = 0.0
        const val START_INDEX = 0
        /**
         * The constants run from 0 to 16 in steps of four.
         */
        const val SECOND_INDEX = 4
        const val THIRD_INDEX = 8
        const val FOURTH_INDEX = 12
        const val END_INDEX = 16
    }

    val virtualCardNumber = TextViewData.Implementation()

    val validityLabel = TextViewData.Implementation()

    val validity = TextViewData.Implementation()

    val cryptogramLabel = TextViewData.Implementation()

    val cryptogram = TextViewData.Implementation()

    val virtualCardOwner = TextViewData.Implementation()

    val realCardName = TextViewData.Implementation()

    val realCardType = MutableLiveData<CardType>()

    val amountLabel = TextViewData.Implementation()

    val amount = MutableLiveData<Double>()
    val amountFormatted: LiveData<String>
        get() = amount.map {
            // A posted null is shown as the formatted 0.0 instead of failing, for example null
            // becomes the currency text for zero.
            val amountSafe = it ?: DEFAULT_AMOUNT
            CurrencyFormatter.formatCurrency(BigDecimal(amountSafe))
        }

}
