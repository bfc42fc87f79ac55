/*
 * Holds the LiveData-backed state of a summary view: icon, title, subtitle and its style,
 * description lines, the showLine flag, action text and icon, and the click action. Visibility
 * comes from VisibilityViewData.Implementation. The subtitle style starts as MEDIUM and showLine
 * starts as true. descriptionsAccessibilityText derives one spoken string from the description
 * lines.
 */
package com.evvetia.phenix.core.designsystem.summaryview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class SummaryViewData :
    VisibilityViewData.Implementation() {

    enum class SubTitleStyle {
        MEDIUM,
        BIG
    }

    /**
     * isBold picks the bold or regular description style in SummaryViewBindingAdapter.
     */
    data class Description(val description: TextViewData, val isBold: Boolean = false, val canCopy: Boolean = false)

    companion object {
        const val EMPTY_VALUE = ""
        const val ACCESSIBILITY_SEPARATOR = " "
    }

    val icon = ImageViewData.Implementation()
    val title = TextViewData.Implementation()
    val subtitle = TextViewData.Implementation()
    val description = MutableLiveData<List<Description>>()
    val subTitleStyle: MutableLiveData<SubTitleStyle> = MutableLiveData(SubTitleStyle.MEDIUM)
    val showLine: MutableLiveData<Boolean> = MutableLiveData(true)
    val actionText = TextViewData.Implementation()
    val actionIcon = ImageViewData.Implementation()

    private fun buildDescriptionsAccessibilityText(descriptions: MutableLiveData<List<Description>>): LiveData<String> {
        // Accessibility text falls back to the visible text when empty
        return descriptions.map { description ->
            description.joinToString(ACCESSIBILITY_SEPARATOR) {
                // Each line uses its accessibility text if non-empty, else its visible text if
                // non-empty, else EMPTY_VALUE. For example, lines with accessibility text "Total"
                // and with only visible text "Paid" give "Total Paid".
                it.description.textAccessibility.value
                    ?.takeUnless(CharSequence::isNullOrEmpty)
                    ?: it.description.text.value?.takeUnless(CharSequence::isNullOrEmpty)
                    ?: EMPTY_VALUE
            }
        }
    }

    /**
     * Each read builds a new mapped LiveData, so two reads give two separate instances; nothing is
     * emitted until description has a value.
     */
    val descriptionsAccessibilityText: LiveData<String>
        get() = buildDescriptionsAccessibilityText(description)

    /**
     * A plain replaceable property, unlike the LiveData fields above.
     */
    var action: ClickableViewData = ClickableViewData.Implementation()
}
