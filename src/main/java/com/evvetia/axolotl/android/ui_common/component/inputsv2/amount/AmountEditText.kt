package com.evvetia.axolotl.android.ui_common.component.inputsv2.amount

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters.AmountFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters.FormatAmountFilter
import java.math.BigDecimal
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A specialized [EditText] for handling monetary amounts with formatting, filtering, validation, and state persistence.
 *
 * Integrates with the Koin DI container to access application [TechnicalLogger] and [ActivityHolder].
 */
class AmountEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Listener to handle amount changes and validation results.
     */
    var inputListener: AmountInputListener? = null
    private val activityHolder by inject<ActivityHolder>()

    internal val monitor by inject<TechnicalLogger>()

    // Flag to prevent recursive text change events during programmatic updates.
    private var debounce = false

    // Last amount parsed from the input or set programmatically.
    private var currentAmount: BigDecimal? = null

    /**
     * List of validators to run against the input amount.
     */
    var rules: List<AmountValidator>? = emptyList()

    /**
     * Format configuration for displaying the amount (e.g., signed, padded).
     */
    var amountFormat: AmountFormat = AmountFormat.SignedPaddedFormat
        set(value) {
            field = value
            updateFilters()
        }

    /**
     * Custom filters to apply to the input characters.
     */
    var inputFilters: List<AmountFilter>? = emptyList()
        set(value) {
            field = value
            updateFilters()
        }

    /**
     * Wraps a filter to intercept filter application.
     * Prevents filters from running when [disableFilters] is true (e.g., during internal reformatting).
     */
    private fun proxyFilter(filter: InputFilter) = InputFilter { source, start, end, dest, dstart, dend ->
        if (!disableFilters) {
            filter.filter(source, start, end, dest, dstart, dend)
        } else {
            // Returning null accepts the change as is.
            null
        }
    }

    // Flag to temporarily disable filters to allow internal string manipulation.
    private var disableFilters = false

    /**
     * Updates [setFilters] by combining the custom [inputFilters] with the default formatting filter.
     */
    private fun updateFilters() {
        val formatFilters = listOf(
            FormatAmountFilter(
                amountFormat
            )
        )
        // Filters run in array order: custom filters first, then FormatAmountFilter.
        super.setFilters(
            (
                inputFilters?.map {
                    // Each custom filter is given this view's amountFormat.
                    it.amountFormat = amountFormat
                    proxyFilter(it)
                } ?: emptyList()
            ).plus(
                formatFilters
            ).toTypedArray()
        )
    }

    init {
        updateFilters()
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // Suppress text change handling while moving the cursor.
            debounce = true
            if (hasFocus) {
                // Move cursor to end of text when gaining focus.
                setSelection(this.text?.length ?: 0)
            }
            debounce = false
        }
        addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // This runs before afterTextChanged. The listener therefore sees the amount parsed
                // from the raw typed text, before reformatting.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Ignored during internal updates (debounce = true).
                    if (!debounce) {
                        // Parse the raw string into a BigDecimal.
                        val decimalAmount = AmountFormat.parse(s?.toString() ?: EMPTY)
                        // Rules run on every user edit, even when decimalAmount is null, so each
                        // validator must accept null.
                        val isValid = isValid(
                            amount = decimalAmount,
                            rules = rules
                        )
                        // Notify listener of updated value and validation status.
                        inputListener?.onInputChange(
                            decimalAmount,
                            isValid.first,
                            isValid.second
                        )
                        currentAmount = decimalAmount
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    s ?: return
                    if (!debounce) {
                        // Strip grouping separators and use '.' as decimal separator.
                        val normalized = AmountFormat.normalize(s)
                        // parse uses the same normalization, so decimalAmount is null exactly when
                        // normalized is not a plain number.
                        val decimalAmount = AmountFormat.parse(s)
                        // Activate debounce to prevent re-entering this stage.
                        debounce = true
                        // Custom filters are skipped while the reformatted text is written back,
                        // so they cannot reject or change it. FormatAmountFilter is not wrapped by
                        // proxyFilter, so it still applies to this replace.
                        disableFilters = true

                        // Determine decimal precision based on input.
                        val precision = normalized.indexOf('.').let { dottedIndex ->
                            if (dottedIndex == -1) NO_DECIMALS else normalized.length - (dottedIndex + 1)
                        }

                        // Unparseable text such as "", "-" or "12,5,3" is left as typed, except
                        // that '.' becomes the display separator.
                        val formatted = if (decimalAmount == null) {
                            // If parsing failed, just replace dot with the decimal separator.
                            s.toString().replace(DOT, amountFormat.symbols.decimalSeparator)
                        } else {
                            // Handle negative zero cases.
                            val amount = if (s.contains(MINUS) && decimalAmount.signum() == 0) {
                                -decimalAmount.toDouble()
                            } else {
                                decimalAmount.toDouble()
                            }

                            // Select appropriate formatter based on precision.
                            val decimalFormat = when (precision) {
                                // Precision 0 covers both "no separator" and "trailing separator".
                                // "12," normalizes to "12.", the dot is at 2 and the length is 3,
                                // so 3 - (2 + 1) = 0.
                                NO_DECIMALS -> AmountFormat.flexibleFormat
                                // One typed decimal uses "0.0#", so "12,0" stays "12,0" instead of
                                // collapsing to "12". Two or more typed decimals fall to
                                // twoDecimalFormat, so "12,567" is shown as "12,57".
                                SEPARATOR_WIDTH -> AmountFormat.oneDecimalFormat
                                else -> AmountFormat.twoDecimalFormat
                            }

                            // Format the number, keeping a typed plus sign and a trailing decimal separator.
                            val prefix = if (s.contains(PLUS) && decimalAmount > BigDecimal.ZERO) {
                                // DecimalFormat never writes a '+', so a typed one is put back,
                                // but only for a positive amount.
                                PLUS.toString()
                            } else {
                                EMPTY
                            }
                            // The formatter drops a trailing separator, so it is appended back.
                            // "12," formats 12 as "12" and becomes "12," again. A typed '.' is
                            // shown as ','.
                            val separator = if (s.endsWith(DOT) || s.endsWith(COMMA)) {
                                amountFormat.symbols.decimalSeparator.toString()
                            } else {
                                EMPTY
                            }
                            "$prefix${decimalFormat.format(amount)}$separator"
                        }

                        // Calculate how many chars were after the cursor to restore cursor position relative to end.
                        val startOffset = s.length - Selection.getSelectionStart(s)
                        // Offsets are counted from the end, so separators inserted before the
                        // cursor do not move it. "1234|" has offset 0 and becomes "1 234|".
                        val endOffset = s.length - Selection.getSelectionEnd(s)

                        // The new text length, which is also where the cursor lands when the
                        // offset is 0.
                        val position = formatted.length
                        // Apply formatted text.
                        s.replace(0, s.length, formatted, 0, position)

                        // Restore cursor position ensuring we don't step out of bounds.
                        Selection.setSelection(
                            s,
                            (position - startOffset).coerceIn(0, s.length),
                            (position - endOffset).coerceIn(0, s.length)
                        )

                        // Update content description for accessibility with the normalized value.
                        contentDescription = normalized
                        // Both flags are cleared only after the replace, because its watcher
                        // callbacks run synchronously and must still see them set.
                        disableFilters = false
                        debounce = false

                        // Notify the activity of user interaction.
                        activityHolder.getActivity()?.onUserInteraction()
                    }
                }
            }
        )
    }

    /**
     * Validates the current text against [rules] and notifies [inputListener].
     *
     * @return true if rules passed, false if any rule failed, null if no rule gave a result.
     */
    fun validateWithRules(): Boolean? {
        val inputString = this.text?.toString() ?: ""
        val decimalAmount = AmountFormat.parse(inputString)
        val isValid = isValid(
            amount = decimalAmount,
            rules = rules
        )
        val valid = isValid.first
        val failingRules = isValid.second
        inputListener?.onInputChange(
            decimalAmount,
            valid,
            failingRules
        )
        // null means no rule decided either way.
        return valid
    }

    /**
     * Helper method to run validation rules against an amount.
     *
     * @return Pair of overall state (valid/invalid/neutral) and list of rules in that state.
     */
    private fun isValid(
        amount: BigDecimal?,
        rules: List<AmountValidator>?
    ): Pair<Boolean?, List<AmountValidator>?> {
        val validated = rules?.map {
            it.validate(amount) to it
        }
        // A validator returning null counts as neither failing nor succeeding.
        val failing = validated?.filter { it.first == false }?.map { it.second }
        val success = validated?.filter { it.first == true }?.map { it.second }

        return when {
            // Any failure wins: mixed results return false with only the failing rules. Null or
            // empty rules, or only null results, give null to null.
            !failing.isNullOrEmpty() -> false to failing
            !success.isNullOrEmpty() -> true to success
            else -> null to null
        }
    }

    /**
     * Sets the amount text programmatically.
     *
     * @param amount The decimal amount to set.
     */
    fun setAmount(amount: BigDecimal?) {
        currentAmount = amount
        // Format with the flexible pattern, or clear the text when no amount is given.
        val amountText = amount?.let { AmountFormat.flexibleFormat.format(it) } ?: EMPTY
        // The text is set on a later UI message, but currentAmount is set at once. setText goes
        // through the watcher, which reformats and notifies, and validateWithRules then notifies
        // again. Example: 1234.5 gives "1 234,5".
        post {
            setText(amountText)
            text?.length?.let { setSelection(it) }
            validateWithRules()
        }
    }

    /*
     * State persistence override logic.
     * Saves and restores the view state under [customId] when set, otherwise under the view id.
     */

    private val customIdCountDownLatch = CountDownLatch(1)
    var customId: Int? = null
        set(value) {
            field = value
            // The latch opens on the first assignment, even null. Later assignments only change
            // the key.
            customIdCountDownLatch.countDown()
        }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Restore is skipped under the same condition as save.
        if (!isSaveEnabled) return
        // Wait briefly for a custom id, then restore on the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            val currentId = getId()
            var idForLookup = currentId
            // Waits up to 1 second off the main thread. If customId is not set in time, or is set
            // to null, the view id is used.
            if (customIdCountDownLatch.await(CUSTOMID_COUNTDOWN_WAIT_TIME, TimeUnit.SECONDS)) {
                customId?.let {
                    idForLookup = it
                }
            }
            // Restoring is switched back to the main thread, so it completes only after
            // dispatchRestoreInstanceState has returned.
            launch(Dispatchers.Main) {
                try {
                    // Nothing is restored when there is no entry under the chosen key.
                    container[idForLookup]?.also { state ->
                        onRestoreInstanceState(state)
                    }
                } catch (e: Exception) {
                    // On failure, falls back to the default restore keyed by the view id.
                    super.dispatchRestoreInstanceState(container)
                    monitor.logE("Can't dispatchRestoreInstanceState", e)
                }
            }
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        if (!isSaveEnabled) return
        // customId, when set, replaces the view id as the key, so views sharing an id can still be
        // saved under distinct keys.
        val idForSaving = customId ?: getId()
        try {
            onSaveInstanceState()?.let {
                container.put(idForSaving, it)
            }
        } catch (e: Exception) {
            super.dispatchSaveInstanceState(container)
            monitor.logE("Can't dispatchSaveInstanceState", e)
        }
    }

    companion object {
        // Formatting symbols constants.
        private const val DOT = '.'
        private const val COMMA = ','
        private const val MINUS = '-'
        private const val PLUS = '+'
        private const val EMPTY = ""

        // Layout/Math constants.
        private const val SEPARATOR_WIDTH = 1
        private const val NO_DECIMALS = 0
        private const val NO_INDEX = -1
        /**
         * In seconds, as passed to await.
         */
        private const val CUSTOMID_COUNTDOWN_WAIT_TIME = 1L
    }
}
