/*
 * Holds the observable state for an expenses summary card: three text parts, an action icon, and
 * shared visibility and click state. Visibility and click members forward to two private delegate
 * objects, so reading or writing them through the card reaches the delegates' LiveData. The text
 * and icon parts are public objects of their own that callers fill in directly.
 */
package com.evvetia.phenix.core.designsystem.card.expenses

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class ExpensesSummaryCardViewData : VisibilityViewData, ClickableViewData {

    private val visibilityDelegate = VisibilityViewData.Implementation()
    private val clickableDelegate = ClickableViewData.Implementation()

    val title: TextViewData.Implementation = TextViewData.Implementation()
    val description: TextViewData.Implementation = TextViewData.Implementation()
    val amount: TextViewData.Implementation = TextViewData.Implementation()
    /**
     * The icon starts from a theme attribute id rather than a drawable id. postValue delivers it
     * on the main thread later, so the value is not readable right after construction.
     */
    val actionIcon: ImageViewData.Implementation = ImageViewData.Implementation().apply {
        drawableResId.postValue(R.attr.uiExpensesSummaryCard_action_icon)
    }

    override val invertedVisibilityInt: LiveData<Int>
        get() = visibilityDelegate.invertedVisibilityInt
    override val visibilityInt: LiveData<Int>
        get() = visibilityDelegate.visibilityInt
    override val isVisible: MutableLiveData<Boolean>
        get() = visibilityDelegate.isVisible
    override var onClick: ((View) -> Unit)?
        get() = clickableDelegate.onClick
        set(value) {
            clickableDelegate.onClick = value
        }
    override val clickable: MutableLiveData<Boolean>
        get() = clickableDelegate.clickable
    override val actionDescription: MutableLiveData<String?>
        get() = clickableDelegate.actionDescription
    override val actionDescriptionResId: MutableLiveData<Int?>
        get() = clickableDelegate.actionDescriptionResId
    override val enabled: MutableLiveData<Boolean>
        get() = clickableDelegate.enabled

    /**
     * Always returns Unit, never null, whatever the delegate's call yields.
     */
    override fun performClick(view: View): Unit? {
        clickableDelegate.performClick(view)
        return Unit
    }
}
