/*
 * Holds the observable state of an account summary card: title, subtitle, balance, extra line,
 * progress bar and edit icon, each with its own visibility holder. The balance text is derived
 * from the amount's text. The progress ratio is derived from two BigDecimal inputs.
 * AccountCardSummaryView observes that progress to drive the progress bar and its visibility flag.
 */
package com.evvetia.phenix.core.designsystem.card.accountcardsummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CombinedLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.core.designsystem.progress.TextProgressViewData
import java.math.BigDecimal
import java.math.RoundingMode

class AccountCardSummaryViewData(
    private val resourcesRepository: ResourceProvider
) : ClickableViewData by ClickableViewData.Implementation(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val title = TextViewData.Implementation()
    val titleVisibility = HideViewData()
    val subTitle = TextViewData.Implementation()
    val subTitleVisibility = HideViewData()
    val currency = MutableLiveData<String?>()
    val balanceAmount = TextViewData.Implementation()
    // The card's binding shows the balance only while this is set: it follows the amount that the callers set.
    val balance: LiveData<String?> = balanceAmount.text.map { it?.toString() }
    /**
     * These hold theme attribute ids rather than color values.
     */
    val balanceNegativeColor = MutableLiveData<Int?>(R.attr.uiAccountCardSummaryView_balance_textColorNegative)
    val balancePositiveColor = MutableLiveData<Int?>(R.attr.uiAccountCardSummaryView_balance_textColor)
    val balanceVisibility = HideViewData()
    val extra = TextViewData.Implementation()
    val extraDrawable = ImageViewData.Implementation()
    val extraVisibility = HideViewData()
    val progressBar = TextProgressViewData()
    val divider = MutableLiveData<BigDecimal?>()
    val dividend = MutableLiveData<BigDecimal?>()
    val isProgressBarVisible = MutableLiveData<Boolean?>(false)
    /**
     * The arrow starts shown, so the view starts with the clickable background.
     */
    val isArrowVisible = MutableLiveData<Boolean?>(true)
    val isPencilVisible = MutableLiveData<Boolean?>(false)
    val editIcon = ImageViewData.Implementation().apply {
        this.drawableResId.value = R.attr.uiAccountCardSummaryView_iconEdit_src
    }

    // Ratio divider / dividend (negative divider counted as zero), null when it cannot be computed
    val progress = CombinedLiveData(
        divider,
        dividend
    ) { nDivider: BigDecimal?, nDividend: BigDecimal? ->
        val divider = nDivider?.let { value ->
            value.takeIf {
                // A zero divider also ends up as zero, so the ratio is zero rather than null.
                it > BigDecimal.ZERO
            } ?: BigDecimal.ZERO
        }

        if (divider != null && nDividend != null) {
            // compareTo ignores scale, so a dividend of 0.00 also counts as zero and gives null
            // instead of a division error.
            if (nDividend.compareTo(BigDecimal.ZERO) == 0) {
                null
            } else {
                // Rounded half up to two decimals: 1 / 3 gives 0.33 and 2 / 3 gives 0.67.
                divider.divide(nDividend, 2, RoundingMode.HALF_UP).toFloat()
            }
        } else null
    }

    /**
     * Does nothing until a caller assigns a handler.
     */
    var onEditCardClick: () -> Unit = {}
}
