/*
 * Holds the input rules of the transfer characteristics screen. Four public flags switch the
 * length, required and character checks of the message, reference, debit label and credit label
 * fields, while the date checks and input filters ignore those flags. Each length or required
 * check is delegated to a small validator object that reads the flags back from this instance, so
 * a flag change takes effect on the next call. The date bounds are fixed when the instance is
 * built.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation

import android.text.InputFilter
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.AllowedCharsFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.MaxLengthFilter
import com.evvetia.phenix.core.designsystem.validation.ValidationStateViewData
import com.axabanque.fr.R
import java.util.Calendar
import java.util.Date

class CharacteristicsValidator(val resourceRepository: ResourceProvider) {

    companion object {
        /**
         * Shared by every instance: eleven punctuation marks, space and apostrophe among them,
         * plus a to z, A to Z and 0 to 9, 73 characters in all; each membership test scans the
         * list.
         */
        val allowedCharacters: ArrayList<Char> =
            arrayListOf('/', '-', '?', ':', '(', ')', '.', ',', '+', '\'', ' ').apply {
                addAll(('a')..('z'))
                addAll(('A')..('Z'))
                addAll(('0')..('9'))
            }
    }

    var messageEnabled = false
    var referenceEnabled = false
    var debitLabelEnabled = false
    var creditLabelEnabled = false

    // Field rules of the characteristics screen: null gives no verdict while a field's check is off.
    fun validateReason(text: String): Boolean? = MaxLengthMessageValidator(this)(text)
    fun validateReference(text: String): Boolean? = MaxLengthReferenceValidator(this)(text)
    fun validateDebitEmpty(text: String): Boolean? = RequiredDebitLabelValidator(this)(text)
    fun validateDebitLength(text: String): Boolean? = MaxLengthDebitLabelValidator(this)(text)
    fun validateCreditEmpty(text: String): Boolean? = RequiredCreditLabelValidator(this)(text)
    fun validateCreditLength(text: String): Boolean? = MaxLengthCreditLabelValidator(this)(text)
    /**
     * The length and required checks above answer only false or null, so passing input looks the
     * same as a disabled check. A character check with its flag on gives true or false: "AB-12"
     * gives true and "A_B" gives false.
     */
    fun validateReasonCharacters(text: String): Boolean? = validateCharacters(messageEnabled, text)
    fun validateReferenceCharacters(text: String): Boolean? = validateCharacters(referenceEnabled, text)
    fun validateDebitCharacters(text: String): Boolean? = validateCharacters(debitLabelEnabled, text)
    fun validateCreditCharacters(text: String): Boolean? = validateCharacters(creditLabelEnabled, text)

    private fun validateCharacters(enabled: Boolean, text: String): Boolean? =
        if (enabled) text.all { it in allowedCharacters } else null

    /**
     * Checks run in the order empty, too late, too early; Date.after and Date.before are strict,
     * so a date exactly equal to either bound passes.
     */
    fun validateExecutionDate(date: Date?): ValidationStateViewData {
        return when {
            date == null -> {
                ValidationStateViewData.Error(
                    message = resourceRepository.fetchString(R.string.transfer_characteristics_transfer_execution_date_error_empty)
                )
            }
            date.after(maxExecutionDate) -> {
                ValidationStateViewData.Error(
                    message = resourceRepository.fetchString(R.string.transfer_characteristics_transfer_execution_date_error_higher_than_allowed)
                )
            }
            date.before(minExecutionDate) -> {
                ValidationStateViewData.Error(
                    message = resourceRepository.fetchString(R.string.transfer_characteristics_transfer_execution_date_error_minimum_than_allowed)
                )
            }
            else -> ValidationStateViewData.Success()
        }
    }

    fun validateEndingDate(executionDate: Date?, endingDate: Date?): ValidationStateViewData {
        return when {
            executionDate == null -> ValidationStateViewData.Success()
            endingDate != null && executionDate.after(endingDate) -> {
                ValidationStateViewData.Success()
            }
            else -> {
                ValidationStateViewData.Error(
                    message = resourceRepository.fetchString(R.string.transfer_characteristics_transfer_date_ending_error_higher_than_execution)
                )
            }
        }
    }

    /**
     * Both bounds are read from the clock when the instance is built, time of day included. An
     * instance built at 10:00 on day D accepts dates from D+1 at 10:00 to D+180 at 10:00, and
     * these bounds stay fixed for the life of the instance.
     */
    val maxExecutionDate: Date = Calendar.getInstance()
        .apply { add(Calendar.DAY_OF_MONTH, 180) }
        .time
    val minExecutionDate: Date = Calendar.getInstance()
        .apply { add(Calendar.DAY_OF_MONTH, 1) }
        .time

    /**
     * These filters limit typed text to the allowed characters and a maximum length whatever the
     * flags are; the limits 102, 35, 31 and 31 are the same ones the length validators check.
     */
    val messageFilters: List<InputFilter> =
        listOf(AllowedCharsFilter(allowedCharacters), MaxLengthFilter(102))
    val referenceFilters: List<InputFilter> =
        listOf(AllowedCharsFilter(allowedCharacters), MaxLengthFilter(35))
    val creditLabelFilters: List<InputFilter> =
        listOf(AllowedCharsFilter(allowedCharacters), MaxLengthFilter(31))
    val debitLabelFilters: List<InputFilter> =
        listOf(AllowedCharsFilter(allowedCharacters), MaxLengthFilter(31))
}
