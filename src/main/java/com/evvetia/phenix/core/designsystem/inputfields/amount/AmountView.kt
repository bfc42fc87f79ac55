/*
 * Renders an amount input field: once both view data and a lifecycle owner are present, it builds
 * a numeric edit text matching the data's input type, plus a currency label, inside
 * amountInputHolder. Setting viewData or the lifecycle owner, in either order, calls
 * onLifecycleViewDataSet, which observes inputType. Each non-null input type reinstalls the data's
 * callbacks through setListeners and rebuilds the child views through configureView. manageStyle
 * switches the editor between hint and text styling as its text empties or fills, and caches the
 * last applied style in actualStyle.
 */
package com.evvetia.phenix.core.designsystem.inputfields.amount

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner

import com.airbnb.paris.extensions.style
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.axolotl.android.ui_common.EnterKeyListener
import com.evvetia.axolotl.android.ui_common.KeyboardUtils
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountEditText
import com.evvetia.axolotl.android.ui_common.requestAccessibilityFocus
import com.evvetia.axolotl.android.ui_common.setAccessibilityDescription
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsInputAmountBinding
import com.evvetia.phenix.core.designsystem.databinding.DsInputCurrencyBinding
import com.evvetia.phenix.core.designsystem.databinding.DsInputCurrencySymbolBinding
import com.evvetia.phenix.core.designsystem.databinding.DsInputNumberBinding
import com.evvetia.phenix.core.designsystem.databinding.DsInputNumberDecimalBinding
import com.evvetia.phenix.core.designsystem.databinding.DsInputNumberDecimalSignedBinding
import com.evvetia.phenix.core.designsystem.databinding.DsInputNumberSignedBinding
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsInputAmountBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int =
        R.layout.ds_input_amount

    /**
     * The setter starts observation only when a lifecycle is already set and the value is
     * non-null. Otherwise onLifeCycleOwnerSet starts it later, so whichever of the two arrives
     * last triggers the setup.
     */
    var viewData: AmountViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            lifecycle?.let { owner ->
                value?.let { data ->
                    onLifecycleViewDataSet(owner, data)
                }
            }
        }

    /**
     * Assigned only by addTypedEditText, so reading it before configureView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var amountInputEditText: AmountEditText
    /**
     * Null means no style has been applied yet, so the next manageStyle call always applies one.
     */
    private var actualStyle: STYLE? = null

    /**
     * Reads the lifecycle property rather than the parameter, and does nothing until viewData is
     * non-null.
     */
    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        lifecycle?.let { owner ->
            viewData?.let { data ->
                onLifecycleViewDataSet(owner, data)
            }
        }
    }

    /**
     * A null or unmatched input type falls back to NumberView. Each branch casts the child's
     * binding to the class matching that view, so the view and binding types must stay paired or
     * the cast throws ClassCastException.
     */
    private fun addTypedEditText(data: AmountViewData?) {
        val typedEditText: BaseBindingView<*>

        val inputType = data?.inputType?.value
        if (inputType == InputTypeViewData.Number) {
            typedEditText = NumberView(context).apply {
                setViewData(data)
                lifecycle = this@AmountView.lifecycle
            }

            amountInputEditText = typedEditText.binding.let {
                (it as DsInputNumberBinding).amountInputEditText
            }
        } else if (inputType == InputTypeViewData.NumberDecimal) {
            typedEditText = NumberDecimalView(context).apply {
                setViewData(data)
                lifecycle = this@AmountView.lifecycle
            }

            amountInputEditText = typedEditText.binding.let {
                (it as DsInputNumberDecimalBinding).amountInputEditText
            }
        } else if (inputType == InputTypeViewData.NumberSigned) {
            typedEditText = NumberSignedView(context).apply {
                setViewData(data)
                lifecycle = this@AmountView.lifecycle
            }

            amountInputEditText = typedEditText.binding.let {
                (it as DsInputNumberSignedBinding).amountInputEditText
            }
        } else if (inputType == InputTypeViewData.NumberDecimalSigned) {
            typedEditText = NumberDecimalSignedView(context).apply {
                setViewData(data)
                lifecycle = this@AmountView.lifecycle
            }

            amountInputEditText = typedEditText.binding.let {
                (it as DsInputNumberDecimalSignedBinding).amountInputEditText
            }
        } else {
            typedEditText = NumberView(context).apply {
                setViewData(data)
                lifecycle = this@AmountView.lifecycle
            }

            amountInputEditText = typedEditText.binding.let {
                (it as DsInputNumberBinding).amountInputEditText
            }
        }

        // The new editor starts with the current amount, so a rebuild after a type change keeps
        // the value.
        amountInputEditText.setAmount(this.viewData?.amount)

        // This clears both the old editor and the old currency label, so a rebuild does not stack
        // them. addCurrencyText must therefore run after this method, or the label would be
        // removed.
        if (binding.amountInputHolder.childCount > 0) {
            binding.amountInputHolder.removeAllViews()
        }

        binding.amountInputHolder.addView(
            typedEditText.apply {
                // A width of zero with weight 1 gives the editor all the row width left over
                // beside the currency label.
                layoutParams = LinearLayoutCompat.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
            }
        )
    }

    /**
     * Inflates attached to the holder, so the label lands after the editor. Large style uses the
     * currency layout; any other value, including null, uses the symbol layout.
     */
    private fun addCurrencyText(data: AmountViewData?): View {
        return if (data?.isLargeStyle?.value == true) {
            DsInputCurrencyBinding.inflate(LayoutInflater.from(context), binding.amountInputHolder, true).apply {
                viewData = data
                lifecycleOwner = lifecycle
            }.root
        } else {
            DsInputCurrencySymbolBinding.inflate(LayoutInflater.from(context), binding.amountInputHolder, true).apply {
                viewData = data
                lifecycleOwner = lifecycle
            }.root
        }
    }

    private fun configureView() {
        addTypedEditText(viewData)
        addCurrencyText(viewData)
        // The edit text is new, so the cached style no longer applies to it.
        actualStyle = null
        // Derives the initial style from the amount's string length. For example, 12.5 gives
        // "12.5", length 4, so TEXT; a null amount gives null, which counts as 0, so HINT.
        manageStyle(viewData?.amount?.toString()?.length)

        amountInputEditText.apply {
            // Losing focus calls onUnfocused. Gaining focus calls onFocused and moves the cursor
            // to the end of the text.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewData?.onUnfocused?.invoke()
                }

                if (hasFocus) {
                    viewData?.onFocused?.invoke()
                    setSelection(length())
                }
            }
            // The Enter action first calls onDonePressed, then hides the keyboard.
            setOnEditorActionListener(
                EnterKeyListener {
                    viewData?.onDonePressed?.invoke()
                    KeyboardUtils.hideKeyboard(context, this)
                }
            )
            // Runs on every edit, but manageStyle returns early unless the text switches between
            // empty and non-empty.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    manageStyle(text?.length)
                }
            })
        }
    }

    enum class STYLE {
        HINT, TEXT
    }

    /**
     * A null or zero count selects HINT, and anything else selects TEXT. The theme attribute is
     * chosen by isLargeStyle, resolved to a style through ThemeAttributeResolver, and applied with
     * Paris.
     */
    private fun manageStyle(nbChars: Int?) {
        val style = if ((nbChars ?: 0) == 0) STYLE.HINT else STYLE.TEXT

        if (style == actualStyle) {
            return
        }

        val textStyleAttribute = if (viewData?.isLargeStyle?.value == true) {
            R.attr.uiInputField_Large_style
        } else {
            R.attr.uiInputField_text_style
        }

        val hintStyleAttribute = if (viewData?.isLargeStyle?.value == true) {
            R.attr.uiInputField_HintLarge_style
        } else {
            R.attr.uiInputField_hint_style
        }

        when (style) {
            STYLE.TEXT -> {
                amountInputEditText.apply {
                    style(
                        ThemeAttributeResolver.getValue(
                            this.context,
                            textStyleAttribute
                        )
                    )
                }
            }
            STYLE.HINT -> {
                amountInputEditText.apply {
                    style(
                        ThemeAttributeResolver.getValue(
                            this.context,
                            hintStyleAttribute
                        )
                    )
                }
            }
        }

        actualStyle = style
    }

    /**
     * Replaces the data's lambdas on every non-null input type, so they always target the current
     * editor.
     */
    private fun setListeners(data: AmountViewData) {
        data.apply {
            this.requestFocus = {
                amountInputEditText.apply {
                    var hasError = false
                    // Only an explicit false shows the error; null, the reset state, and true do
                    // not.
                    if (data.inputListener.isValid.value == false) {
                        hasError = true
                        error = data.inputListener.message.value
                    }
                    // Creates a new Main-dispatcher scope on each call.
                    requestAccessibilityFocus(CoroutineScope(Dispatchers.Main))
                    KeyboardUtils.showKeyboard(this)

                    if (hasError) {
                        // Clears the error after ERROR_VISIBILITY_DURATION, that is 3000 ms.
                        postDelayed({ error = null }, ERROR_VISIBILITY_DURATION)
                    }
                }
            }
            // Setting data.amount ends here, so the editor is updated in a posted task on the
            // view's message queue, not synchronously.
            this.updateValue = { newAmount ->
                this@AmountView.post {
                    amountInputEditText.setAmount(newAmount)
                }
            }
            // Delegates validation to the editor's own rules.
            this.isValid = {
                amountInputEditText.validateWithRules()
            }
            // Setting null puts the field back in the neutral state that requestFocus treats as no
            // error.
            this.resetFieldValidity = {
                // Reset error value
                data.inputListener.isValid.value = null
            }
        }
    }

    private fun onLifecycleViewDataSet(lifecycleOwner: LifecycleOwner, data: AmountViewData) {
        // Each non-null input type rebuilds the field and reinstalls the callbacks. The amount and
        // unit observers are registered once. A null emission does nothing.
        var observersAdded = false
        // The flag is local to this call, so each call registers its own inputType observer, with
        // its own flag.
        data.inputType.observe(lifecycleOwner, { inputType ->
            inputType?.apply {
                setListeners(data)
                configureView()

                if (!observersAdded) {
                    observersAdded = true
                    data.inputListener.amountValue.observe(lifecycleOwner, {
                        // The hint shows only while the amount is null; an amount of zero still
                        // hides it.
                        amountInputEditText.hint = if (hasValue(it)) {
                            null
                        } else {
                            data.hint.text.value
                        }
                        initAmountAccessibilityText(amountInputEditText, data)
                    })
                    data.unit.observe(lifecycleOwner,
                        {
                            initAmountAccessibilityText(amountInputEditText, data)
                        }
                    )
                }

                // set accessibility text
                post { initAmountAccessibilityText(amountInputEditText, data) }
            }
        })
    }

    /**
     * Concatenates the amount, or the accessibility hint when the amount is null, with the unit,
     * without a separator. For example, 12.50 with unit "EUR" gives "12.50EUR", and a null unit
     * adds nothing.
     */
    private fun initAmountAccessibilityText(amountEditText: AmountEditText, data: AmountViewData) {
        amountEditText.setAccessibilityDescription(
            "${data.amount ?: data.hint.textForAccessibility}${data.unit.value.orEmpty()}"
        )
    }

    /**
     * Any non-null amount counts, zero included.
     */
    private fun hasValue(amount: BigDecimal?): Boolean {
        return amount != null
    }

    companion object {
        /**
         * Milliseconds, passed to postDelayed.
         */
        private const val ERROR_VISIBILITY_DURATION = 3000L
    }
}
