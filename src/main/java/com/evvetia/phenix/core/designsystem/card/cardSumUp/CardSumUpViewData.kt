/*
 * Holds the observable state of one card summary as LiveData holders and text view data objects
 * for a bound layout to read. Click and visibility behaviour is delegated to shared
 * implementations. Callers fill every holder, and nothing here computes or validates a value.
 */
package com.evvetia.phenix.core.designsystem.card.cardSumUp

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData
import java.math.BigDecimal

/**
 * The delegate expressions run per instance, so each CardSumUpViewData gets its own click and
 * visibility state.
 */
class CardSumUpViewData :
    ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {
    // / Support Properties
    val cardId = MutableLiveData<String?>()
    val cardImageUrl = MutableLiveData<String?>()

    // / Text
    val accountName = TextViewData.Implementation()
    val cardLabel = TextViewData.Implementation()
    val clientName = TextViewData.Implementation()
    val cardIdentifier = TextViewData.Implementation()
    /**
     * Balance label and amount are plain nullable LiveData rather than TextViewData, so the amount
     * stays a BigDecimal and no text formatting happens here.
     */
    val balanceLabel = MutableLiveData<String?>()
    val balanceAmount = MutableLiveData<BigDecimal?>()
    val firstInProgressLabel = TextViewData.Implementation()
    val firstInProgressAmount = TextViewData.Implementation()
    val secondInProgressLabel = TextViewData.Implementation()
    val secondInProgressAmount = TextViewData.Implementation()
    /**
     * The sub-card holders are created without a value, so they read null until a caller sets
     * them.
     */
    val firstInProgressSubCard = MutableLiveData<SubCardViewData?>()
    val secondInProgressSubCard = MutableLiveData<SubCardViewData?>()
    val balanceAmountSubCard = MutableLiveData<SubCardViewData?>()
    val button = ButtonViewData.Basic()

    // / Status
    val errorStatus = TextViewData.Implementation()

    // / ActionBar
    val actionBar = MutableLiveData<FastActionBarLayoutData?>()
}
