/*
 * Holds a password field's state: two icons, two input types, and a visibility flag that picks
 * between them. The overridden getters read the plain _passwordVisibility flag, not the LiveData,
 * so the flag must be updated before the UI asks for them. When visible, the field uses
 * showInputType, inputIcon and its content description. When hidden, it uses hideInputType,
 * hideInputIcon and that icon's description.
 */
package com.evvetia.phenix.core.designsystem.inputfields.password

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData

open class PasswordViewData : SearchViewData() {

    /**
     * This is a synchronous copy of passwordVisibility that the getters below read. PasswordView
     * writes it whenever the LiveData or the icon changes.
     */
    internal var _passwordVisibility: Boolean = false
    val passwordVisibility = MutableLiveData<Boolean>()

    val hideInputIcon = ImageViewData.Implementation()

    /**
     * Both icons are marked important for accessibility, so the toggle is announced whichever one
     * is showing.
     */
    init {
        hideInputIcon.importantForAccessibility.value = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        inputIcon.importantForAccessibility.value = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override val inputType: MutableLiveData<InputTypeViewData> =
        MutableLiveData(SearchViewData.DEFAULT_INPUT_TYPE_VIEW_DATA)

    /**
     * The hidden state starts as TextPassword and the shown state as TextPasswordVisible, so until
     * one is set, the hidden state masks the password.
     */
    val hideInputType = MutableLiveData<InputTypeViewData>(InputTypeViewData.TextPassword)
    val showInputType = MutableLiveData<InputTypeViewData>(DEFAULT_INPUT_TYPE_VIEW_DATA)

    override val selectedInputType: InputTypeViewData
        get() {
            val inputTypeAsLiveData = if (_passwordVisibility) showInputType else hideInputType
            // A null in the chosen LiveData falls back to TextPasswordVisible. For example,
            // hideInputType.value = null with the flag false yields visible text.
            return inputTypeAsLiveData.value ?: DEFAULT_INPUT_TYPE_VIEW_DATA
        }

    override val visibleIcon: Drawable?
        get() = if (_passwordVisibility) ImageBindingAdapter.getImageToUse(inputIcon) else ImageBindingAdapter.getImageToUse(hideInputIcon)

    override val visibleIconAccessibility: String?
        get() = if (_passwordVisibility) inputIcon.drawableContentDescription.value else hideInputIcon.drawableContentDescription.value

    companion object {
        internal val DEFAULT_INPUT_TYPE_VIEW_DATA: InputTypeViewData.TextPasswordVisible = InputTypeViewData.TextPasswordVisible
    }
}
