/*
 * Runs a list of SearchValidator rules on the text and reports the verdict, with the rules behind
 * it, to inputListener, both on each text change and after setText. A debounce flag marks edits
 * the view makes itself, so the watcher skips validation and transformation while they happen.
 * When transformations is set, it rewrites the editable after each outside change and then tells
 * the current activity of user interaction. ActivityHolder and TechnicalLogger come from Koin.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.search

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CountDownLatch

/**
 * Wrapper to manage search text input.
 */
class SearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), KoinComponent {

    companion object {
        private const val EMPTY = ""
        private const val CUSTOMID_COUNTDOWN_WAIT_TIME = 1L
    }

    var customId: Int? = null
        set(value) {
            field = value
            // The latch starts at a count of 1, so the first assignment releases it and later
            // assignments leave it unchanged.
            customIdCountDownLatch.countDown()
        }

    private val activityHolder by inject<ActivityHolder>()

    private val monitor: TechnicalLogger by inject()

    /**
     * Stays true while the view itself changes its text or selection, so the text watcher ignores
     * those changes.
     */
    private var debounce = false

    var rules: List<SearchValidator>? = emptyList()

    private val customIdCountDownLatch = CountDownLatch(1)

    var transformations: SearchTextChangeListener? = null

    var inputListener: SearchInputListener? = null

    init {
        // On gaining focus, places the cursor after the last character, using an empty string when
        // text is null.
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            debounce = true
            if (hasFocus) setSelection((text ?: EMPTY).length)
            debounce = false
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    if (!debounce) {
                        // Debounce stays true while the transformation edits the editable, so its
                        // own edits neither re-enter this method nor get validated in
                        // onTextChanged.
                        transformations?.let {
                            debounce = true
                            it.onTextChanged(editable)
                            debounce = false

                            activityHolder.getActivity()?.onUserInteraction()
                        }
                    }
                }
            }

            // Validates every change not made by the view itself, treating null text as an empty
            // string.
            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
                if (!debounce) {
                    val text = cs?.toString() ?: EMPTY
                    val (result, invalidOrValidRules) = rules.isValid(text)
                    inputListener?.onInputChange(text, result, invalidOrValidRules)
                }
            }
        })
    }

    /**
     * A false result wins: the verdict is false with only the failing rules. Otherwise it is true
     * with the passing rules, and rules that return null are left out. For results [true, null,
     * false] it gives false with the third rule. A null or empty list, or all-null results, gives
     * null with null.
     */
    private fun List<SearchValidator>?.isValid(inputText: String): Pair<Boolean?, List<SearchValidator>?> {
        val rulesToResults = this?.map {
            it.validate(inputText) to it
        }

        val invalidRules =
            rulesToResults
                ?.filter { it.first == false }
                ?.map { it.second }
        val validRules =
            rulesToResults
                ?.filter { it.first == true }
                ?.map { it.second }
        return when {
            !invalidRules.isNullOrEmpty() -> false to invalidRules
            !validRules.isNullOrEmpty() -> true to validRules
            else -> null to null
        }
    }

    /**
     * Set the list of custom input filters that the edit text
     * will use to validate the data entry.
     */
    fun setInputFilters(filters: List<InputFilter>? = null) = setFilters(filters.orEmpty().toTypedArray())

    /**
     * Moves the cursor to the end of the new text, then runs the rules so inputListener sees the
     * verdict for it.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        this.text?.let { setSelection(it.length) }
        validateWithRules()
    }

    /**
     * Returns the same verdict that it reports: false, true, or null when no rule gave one.
     */
    fun validateWithRules(): Boolean? {
        val inputText = text?.toString() ?: EMPTY
        val (validationResult, isValid) = rules.isValid(inputText)
        inputListener?.onInputChange(inputText, validationResult, isValid)
        return validationResult
    }
}
