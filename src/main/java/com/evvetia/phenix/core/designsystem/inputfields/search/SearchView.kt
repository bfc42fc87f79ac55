/*
 * Shows a search field driven by a SearchViewData and wires callbacks in both directions. On
 * construction the view adds focus, done-key and text listeners to the edit text. The text
 * listener switches between hint and text styles through manageStyle. When viewData is set while a
 * lifecycle exists, or the lifecycle owner arrives after viewData was set, setListeners does the
 * rest. It applies the icon and input type through updateUI, watches the search value to refresh
 * the accessibility description, and fills the data's requestFocus, updateValue, isValid and
 * resetFieldValidity lambdas with actions on this view. Last, it copies any current value into the
 * field.
 */
package com.evvetia.phenix.core.designsystem.inputfields.search

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.LifecycleOwner

import coil.load
import coil.size.Scale

import com.airbnb.paris.extensions.style
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.axolotl.android.ui_common.EnterKeyListener
import com.evvetia.axolotl.android.ui_common.hideKeyboard
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.axolotl.android.ui_common.setAccessibilityDescription
import com.evvetia.axolotl.android.ui_common.showKeyboard
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchEditText
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsInputSearchBinding
import com.evvetia.phenix.core.utils.getAttributeResourceId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * A search input field bound to a [SearchViewData].
 */
open class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsInputSearchBinding>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Last style applied. It is null before the first manageStyle call, so that first call always
     * applies a style.
     */
    private var actualStyle: STYLE? = null

    init {
        with(binding) {
            searchInputEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewData?.onUnfocused?.invoke()
                if (hasFocus) {
                    viewData?.onFocused?.invoke()
                    // On focus, moves the caret to the end of the text; a 5-character value puts
                    // it at index 5.
                    searchInputEditText.setSelection(searchInputEditText.length())
                }
            }
            // Tells the data before hiding the keyboard. The trailing Unit makes the lambda return
            // Unit for EnterKeyListener.
            val onDoneAction = {
                viewData?.onDonePressed?.invoke()
                searchInputEditText.context.hideKeyboard(searchInputEditText)
                Unit
            }
            searchInputEditText.setOnEditorActionListener(EnterKeyListener(onDoneAction))
            // Sets the starting style from whatever text the field already holds; null or empty
            // text gives HINT.
            manageStyle(searchInputEditText.text?.length)
            searchInputEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every edit, but manageStyle returns early unless the text crosses
                    // between empty and non-empty.
                    manageStyle(searchInputEditText.text?.length)
                }
            })
        }
    }

    /**
     * Can run from both the viewData setter and onLifeCycleOwnerSet; each call replaces the data's
     * callbacks with ones bound to this view.
     */
    internal fun setListeners(lifecycle: LifecycleOwner, viewData: SearchViewData) {
        updateUI(viewData)

        viewData.inputListener.searchValue.observe(lifecycle) {
            initSearchAccessibilityText(binding.searchInputEditText, viewData)
        }
        // Sets the description once more on a later pass of the message queue, separately from the
        // LiveData observer.
        post { initSearchAccessibilityText(binding.searchInputEditText, viewData) }

        viewData.requestFocus = {
            with(binding.searchInputEditText) {
                // Only an explicit false counts as an error; a null validity, as left by
                // resetFieldValidity, shows no error.
                val error = viewData.inputListener.isValid.value == false

                if (error) {
                    setError(viewData.inputListener.message.value)
                }

                requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))
                showKeyboard()

                // The error message is only shown for a limited time
                if (error) {
                    // Clears the error after ERROR_VISIBILITY_DURATION, 3000 ms.
                    postDelayed({
                        setError(null)
                    }, ERROR_VISIBILITY_DURATION)
                }
            }
        }
        // Puts the value in the field and restyles it; when the style is unchanged, manageStyle
        // returns early.
        viewData.updateValue = {
            binding.searchInputEditText.setText(it)
            manageStyle(it?.length)
        }
        // Validity comes from the edit text's own rule check, not from inputListener.isValid.
        viewData.isValid = { binding.searchInputEditText.validateWithRules() }
        viewData.resetFieldValidity = {
            viewData.inputListener.isValid.value = null
        }

        // Copies the data's current search value into the field, after the lambdas above are in
        // place; a null value leaves the field as it is.
        viewData.text?.let {
            binding.searchInputEditText.setText(it)
        }
    }

    /**
     * Setting the data always binds it to the layout, but listeners are wired only when a
     * lifecycle owner already exists; otherwise onLifeCycleOwnerSet wires them later.
     */
    open var viewData: SearchViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            lifecycle?.let {
                if (value != null) {
                    setListeners(it, value)
                }
            }
        }

    @LayoutRes
    override fun getLayoutId(): Int =
        R.layout.ds_input_search

    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        viewData?.let {
            setListeners(lifecycleOwner, it)
        }
    }

    /**
     * The tint is applied only when there is a visible icon and a tint value; the content
     * description is set even without an icon.
     */
    internal fun updateUI(viewData: SearchViewData) {
        viewData.visibleIcon?.let { icon ->
            binding.searchInputIcon.let {
                it.load(icon) {
                    scale(Scale.FIT)
                }
                viewData.inputIcon.drawableTint.value?.let { tint ->
                    ImageViewCompat.setImageTintList(
                        it,
                        ColorStateList.valueOf(ContextCompat.getColor(it.context, tint))
                    )
                }
            }
        }
        viewData.visibleIconAccessibility?.let { icon ->
            binding.searchInputIcon.run {
                contentDescription = icon
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        // Writes the resolved type back, so a null inputType becomes the Text default.
        viewData.inputType.value = viewData.selectedInputType
    }

    private fun initSearchAccessibilityText(text: SearchEditText, data: SearchViewData) {
        // A blank value such as "  " falls back to the hint's accessibility text.
        val description = if (data.text.isNullOrBlank()) {
            data.hint.textForAccessibility
        } else {
            data.text
        }
        text.setAccessibilityDescription(description.toString())
    }

    /**
     * Null or 0 gives HINT and anything else gives TEXT. For example, typing the first character
     * switches HINT to TEXT once, and later characters return early.
     */
    private fun manageStyle(nbChars: Int?) {
        val newStyle = if (nbChars == null || nbChars == 0) {
            STYLE.HINT
        } else {
            STYLE.TEXT
        }

        // Restyles only when the style changes, so the Paris style is reapplied only on
        // transitions.
        if (newStyle == actualStyle) return

        val editText = binding.searchInputEditText
        when (newStyle) {
            STYLE.HINT -> editText.style(
                editText.context.getAttributeResourceId(R.attr.uiInputField_hint_style)
            )

            STYLE.TEXT -> editText.style(
                editText.context.getAttributeResourceId(R.attr.uiInputField_text_style)
            )
        }
        actualStyle = newStyle
    }

    enum class STYLE {
        HINT, TEXT
    }

    companion object {
        private const val ERROR_VISIBILITY_DURATION = 3000L
    }
}
