/*
 * Holds the state and callbacks behind a SearchView. LiveData fields carry the prefix, icon,
 * validators, input filters, input type and enabled state for the layout. inputListener receives
 * the typed value and passes it on to inputChangeListener with a Boolean validity. The inherited
 * updateValue, requestFocus, isValid and resetFieldValidity lambdas are replaced by SearchView
 * when it binds this object. Writing text goes through updateValue to the field, while reading
 * text returns the listener's current value.
 */
package com.evvetia.phenix.core.designsystem.inputfields.search

import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchTextChangeListener
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.common.CommonInputFieldViewData

/**
 * ViewData for [SearchView]
 */
open class SearchViewData : CommonInputFieldViewData<String?>(),
    VisibilityViewData by VisibilityViewData.Implementation() {

    val prefix = MutableLiveData<String?>()
    val searchPrefix = TextViewData.Implementation()

    val inputIcon = ImageViewData.Implementation().also {
        // The icon starts hidden from accessibility; SearchView marks it important once a content
        // description is present.
        it.importantForAccessibility.value = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Starts as an empty list rather than null.
     */
    val rules = MutableLiveData<List<SearchValidator>>(emptyList())
    val inputFilters = MutableLiveData<List<InputFilter>>(emptyList())
    open val inputType = MutableLiveData<InputTypeViewData>(DEFAULT_INPUT_TYPE_VIEW_DATA)
    val transformations = MutableLiveData<SearchTextChangeListener?>()

    /**
     * Forwards each search value and its validity to inputChangeListener; a validity not yet
     * known (null) counts as not valid.
     */
    val inputListener: BasicSearchInputListener = BasicSearchInputListener { value: String, isValid: Boolean? ->
        inputChangeListener.invoke(value, isValid == true)
    }

    val isEnabled = MutableLiveData(true)

    /**
     * Reads the last value seen by inputListener; writes go through updateValue, which SearchView
     * points at its edit text.
     */
    var text: String?
        get() = inputListener.searchValue.value
        set(value) {
            updateValue.invoke(value)
        }

    /**
     * Falls back to plain text when inputType holds null.
     */
    open val selectedInputType: InputTypeViewData
        get() = inputType.value ?: DEFAULT_INPUT_TYPE_VIEW_DATA

    /**
     * ImageBindingAdapter picks the drawable from inputIcon; SearchView loads an icon only when
     * this is non-null.
     */
    open val visibleIcon: Drawable?
        get() = ImageBindingAdapter.getImageToUse(inputIcon)

    open val visibleIconAccessibility: String?
        get() = inputIcon.drawableContentDescription.value

    companion object {

        internal val DEFAULT_INPUT_TYPE_VIEW_DATA: InputTypeViewData.Text = InputTypeViewData.Text
    }
}
