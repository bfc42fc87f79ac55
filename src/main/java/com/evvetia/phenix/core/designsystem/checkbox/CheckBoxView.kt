/*
 * A custom view that inflates a data-bound checkbox layout and installs a focus callback on each
 * non-null view data assigned to it. When the callback runs and the data is invalid, the checkbox
 * gets the error message as both its accessibility description and its error. Accessibility focus
 * then moves to the checkbox, and a delayed post clears the error again.
 */
package com.evvetia.phenix.core.designsystem.checkbox

import android.content.Context
import android.util.AttributeSet
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.axolotl.android.ui_common.setAccessibilityDescription
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsCheckBoxBinding>(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * The delay in milliseconds that the delayed post waits before it clears the error.
         */
        private const val ERROR_VISIBILITY_DURATION = 3000L
    }

    override fun getLayoutId(): Int =
        R.layout.ds_check_box

    var viewData: CheckboxViewData?
        get() = binding.viewData
        set(viewData) {
            binding.viewData = viewData
            viewData?.let {
                setListeners(it)
            }
        }

    private fun checkBoxRequestFocus(viewData: CheckboxViewData) {
        var isInError = false

        binding.checkbox.let {
            // Because the check compares with false, a null validity value counts as valid and
            // shows no error.
            if (viewData.isValid.getValue() == false) {
                isInError = true

                val contentDescription = viewData.errorMessage.text.getValue().toString()

                it.setAccessibilityDescription(contentDescription)
                it.error = contentDescription
            }

            it.requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))

            // Show error State for three seconds
            if (isInError) {
                // The clear is posted only after an error was set, so focusing a valid checkbox
                // never touches its error.
                it.postDelayed({ it.error = null }, ERROR_VISIBILITY_DURATION)
            }
        }
    }

    private fun setListeners(viewData: CheckboxViewData) {
        viewData.requestFocus = {
            checkBoxRequestFocus(viewData)
        }
    }
}
