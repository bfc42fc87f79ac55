package com.evvetia.phenix.core.designsystem.inputfields.common

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData

/**
 * Abstract class providing common data support for input field view.
 * @param T the type of [data].
 * @property label The label associated to the field.
 * @property hint The hint associated to the field.
 * @property icons Set of icons for different states.
 * @property defaultMessage Default message associated to the field.
 * @property imeOptions Options associated to the keyboard.
 * @property onFocused Delegate actions to do when input field is focused.
 * @property onUnfocused Delegate actions to do when input field is no more focused.
 * @property onDonePressed Delegate actions to do when done is pressed on the keyboard.
 * @property inputChangeListener Delegate actions to do when [data] changes, with the current input validity.
 * @property isValid Delegate the check of the current validity of [data].
 * @property resetFieldValidity Delegate the action to reset the validity status of the data.
 * @property requestFocus Delegate the action to request the focus on the field.
 * @property updateValue Delegate the call of actual update of the current value.
 * @property customId Arbitrary id delegate to the implementation.
 */
abstract class CommonInputFieldViewData<T> {

    /** The current data value */
    private var data: T? = null

    /** The label associated to the field */
    val label = TextViewData.Implementation()

    /** The hint of the field */
    val hint = TextViewData.Implementation()

    /** Set of icons for different states */
    val icons = MutableLiveData(Icons())

    /** Default message for the field */
    val defaultMessage = MutableLiveData<String>()

    /** Options for the keyboard */
    val imeOptions = MutableLiveData<ImeOptionViewData>(ImeOptionViewData.ActionNone)

    /** Delegate business intent when the field gets at focus */
    var onFocused: () -> Unit = {}

    /** Delegate business intent when the field lose the focus */
    var onUnfocused: () -> Unit = {}

    /** Delegate business intent when done is pressed on keyboard */
    var onDonePressed: () -> Unit = {}

    /** Delegate business intent when the input changed */
    var inputChangeListener: (inputValue: T, isInputValid: Boolean) -> Unit = { _, _ -> }

    /** Delegate business intent when checking field validity
     * Return one of possible values :
     * - true if the current value is confirmed as valid
     * - false if the current value is confirmed as invalid
     * - null if the current value isn't immediately confirmed
     */
    var isValid: () -> Boolean? = { null }

    /** Delegate business intent when resetting field validity */
    var resetFieldValidity: () -> Unit = {}

    /** Delegate business intent when requesting focus on the field */
    var requestFocus: () -> Unit = {}

    /** Delegate business intent to update text value */
    var updateValue: (T) -> Unit = {
        data = it
    }
        set(value) {
            // The default delegate only buffers each value in data, because no real delegate
            // exists until one is assigned here. The new delegate is stored first, so anything it
            // calls back through updateValue while the buffered value is replayed reaches the new
            // delegate rather than the buffering default.
            field = value
            // The last buffered value is handed once to the new delegate, so a value set before
            // binding is not lost. A null data means nothing is replayed, which also skips a
            // buffered null when T is nullable.
            data?.let(value)
            // Clearing after the replay means only the first replacement receives the buffered
            // value; later replacements find data null and replay nothing.
            data = null /* Force null the saved value as it is corresponding to last time we updated field value */
        }

    /** Provide an arbitrary custom id to the implementation */
    val customId = MutableLiveData<Int>()

    /**
     * The data class wrapping the resources ([Int]) of associated icon for different states
     * @property validIcon The icon to show when field is validated.
     * @property invalidIcon The icon to show when field is invalidated.
     * @property neutralIcon The icon to show when field has no change.
     */
    data class Icons(
        val validIcon: Int? = R.attr.uiInputField_icon_correct,
        val invalidIcon: Int? = R.attr.uiInputField_icon_uncorrect,
        val neutralIcon: Int? = null
    )


}
