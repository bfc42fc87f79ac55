/*
 * A Material text field that re-runs its validation rules and notifies a confirm listener when
 * text changes or is set, and calls a reset hook after edits. It saves and restores its view state
 * under customId when one is given, otherwise under the view id. A debounce flag mutes the text
 * watcher while focus handling or the reset hook runs, so those inner changes do not trigger
 * validation or reset again. Restore waits on a background coroutine for customId, then applies
 * the saved state on the main thread.
 */
package com.evvetia.axolotl.android.ui_common.component.inputs.textInput

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.google.android.material.textfield.TextInputEditText
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr), KoinComponent {

    private val monitor: TechnicalLogger by inject()
    /**
     * True only while focus handling or the reset hook runs; the watcher skips its work during
     * that time.
     */
    private var debounce: Boolean = false
    /**
     * Opened by the first assignment to customId; restore waits on it.
     */
    private val customIdCountDownLatch = CountDownLatch(1)

    var customId: Int? = null
        set(value) {
            field = value
            customIdCountDownLatch.countDown()
        }

    var transformations: TextInputResetListener? = null
    var rules: List<TextInputValidator>? = emptyList()
    var inputListener: TextInputConfirmListener? = null

    init {
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            debounce = true
            if (hasFocus) {
                // On focus the cursor moves to the end of the text, or to 0 when the text is null.
                setSelection(text?.length ?: 0)
            }
            debounce = false
        }
        addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                startIndex: Int,
                lengthCountBefore: Int,
                lengthCountFrom: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                startIndex: Int,
                lengthCountBefore: Int,
                lengthCountFrom: Int
            ) {
                if (!debounce) {
                    val inputText = charSequence?.toString() ?: EMPTY
                    val (result, rule) = isValid(inputText, rules)
                    inputListener?.onConfirm()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && !debounce) {
                    transformations?.let { transformation ->
                        debounce = true
                        // Edits made by the reset hook reach the watcher with debounce set, so
                        // they are not validated or reset again.
                        transformation.onReset()
                        debounce = false
                    }
                }
            }
        })
    }

    fun setInputFilters(filters: List<InputFilter>?) {
        this.filters = filters?.toTypedArray() ?: emptyArray()
    }

    /**
     * Runs every rule's check and ignores inputText. Any false result wins: results [true, false]
     * give (false, [second rule]). Otherwise any true gives (true, those rules). No rules, or only
     * null results, give (null, null).
     */
    private fun isValid(
        inputText: String?, rules: List<TextInputValidator>?
    ): Pair<Boolean?, List<TextInputValidator>?> {
        val resultList = rules?.map { Pair(it.check(), it) }
        val validResultList = resultList?.filter { it.first == false }?.map { it.second }
        val errorResultList = resultList?.filter { it.first == true }?.map { it.second }
        return when {
            !validResultList.isNullOrEmpty() -> Pair(false, validResultList)
            !errorResultList.isNullOrEmpty() -> Pair(true, errorResultList)
            else -> Pair(null, null)
        }
    }

    /**
     * Returns false if a rule fails, true if some rule passes and none fails, and null otherwise.
     */
    fun validateWithRules(): Boolean? {
        val inputText = text?.toString() ?: EMPTY
        val (result, rule) = isValid(inputText, rules)
        inputListener?.onConfirm()
        return result
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // The cursor moves to the end, then the rules run and the listener fires.
        this@TextEditText.text?.let { setSelection(it.length) }
        validateWithRules()
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        if (!isSaveEnabled) return

        val textBeforeRestore = text?.toString()
        CoroutineScope(Dispatchers.Default).launch {
            var id = id
            // Blocks a Default-dispatcher thread for up to one second; on timeout, or when
            // customId is null, the view id stays the key.
            if (customIdCountDownLatch.await(CUSTOMID_COUNTDOWN_WAIT_TIME, TimeUnit.SECONDS)) {
                customId?.let { id = it }
            }
            launch(Dispatchers.Main) {
                // Text set while waiting is kept rather than replaced by the saved state.
                if (text?.toString() != textBeforeRestore) return@launch
                try {
                    val state = container[id]
                    if (state != null) onRestoreInstanceState(state)
                } catch (e: Exception) {
                    // If restoring throws, the platform restore runs instead and the error is
                    // logged.
                    super.dispatchRestoreInstanceState(container)
                    monitor.logE("Can't dispatchSaveInstanceState", e)
                }
            }
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        if (!isSaveEnabled) return

        // Uses the same key rule as restore, so state saved under customId is found only if
        // customId is set again within the wait.
        val id = customId ?: this@TextEditText.id

        try {
            onSaveInstanceState()?.let { parcelable ->
                container.put(id, parcelable)
            }
        } catch (e: Exception) {
            super.dispatchSaveInstanceState(container)
            monitor.logE("Can't dispatchSaveInstanceState", e)
        }
    }

    companion object {
        private const val CUSTOMID_COUNTDOWN_WAIT_TIME = 1L
        private const val EMPTY = ""
    }
}
