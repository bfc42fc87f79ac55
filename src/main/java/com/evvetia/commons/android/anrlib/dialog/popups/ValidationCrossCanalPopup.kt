/*
 * Popup asking the user to validate or abort an operation. newInstance packs the operation name,
 * the summary as JSON and a YesNoCallback into the arguments, and getters unpack them on each
 * access. On start, init builds the text from the summary details if a summary exists, otherwise
 * from the operation name. Both buttons close the popup and then report onYes or onNo.
 */
package com.evvetia.commons.android.anrlib.dialog.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.callback.YesNoCallback
import com.evvetia.commons.android.anrlib.utils.DateUtils
import com.evvetia.commons.android.anrlib.utils.amount.FormatAmount
import com.evvetia.servau.securityapi.shared.rest.Summary
import com.google.gson.Gson
import kotlin.math.pow

/**
 * State lives in the arguments bundle set by newInstance, so a popup that the system rebuilds
 * through the no-arg constructor reads it back. The summary, which is no Parcelable, goes as JSON.
 */
class ValidationCrossCanalPopup : AbstractPopup() {

    companion object {
        private const val OPERATION_NAME = "operationName"
        private const val SUMMARY = "summary"
        private const val CALLBACK = "callback"

        fun newInstance(operationName: String, summary: Summary?, callback: YesNoCallback): ValidationCrossCanalPopup {
            return ValidationCrossCanalPopup().apply {
                arguments = Bundle().apply {
                    putString(OPERATION_NAME, operationName)
                    // Gson writes a null summary as the JSON text null, which the summary getter
                    // parses back to null.
                    putString(SUMMARY, Gson().toJson(summary))
                    putParcelable(CALLBACK, callback)
                }
            }
        }
    }

    /**
     * Parsed again on every read; init reads it only once, through let.
     */
    private val summary: Summary? get() = Gson().fromJson(requireArguments().getString(SUMMARY), Summary::class.java)
    private val operationName: String get() = requireArguments().getString(OPERATION_NAME)!!
    private val callback: YesNoCallback get() = requireArguments().getParcelable(CALLBACK)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.popup_validation_cross_canal, container, false)
    }

    /**
     * The text is set before the listeners, and both are redone on every start.
     */
    override fun onStart() {
        super.onStart()
        init()
        handleButtons()
    }

    private fun handleButtons() {
        requireView().findViewById<AppCompatButton>(R.id.validateButton)!!
            .setOnClickListener {
                // On both buttons, dismiss comes before the callback.
                dismiss()
                callback.onYes()
            }

        requireView().findViewById<AppCompatButton>(R.id.abortButton)!!
            .setOnClickListener {
                dismiss()
                callback.onNo()
            }
    }

    private fun init() {
        // The let block ends in an assignment, so it yields Unit, and the fallback after ?: runs
        // only when summary is null.
        summary?.let {
            val amountValue = it.details?.get("amount")
            val exponent = it.details?.get("exponent")?.toDouble()
            // The amount is divided by ten to the power of the exponent: amount 1234 with exponent
            // 2 gives 1234 / 10^2 = 12.34, shown as "12.34". A missing, zero or negative exponent,
            // or a null or empty amount, keeps the raw string.
            val amount = if (exponent != null && exponent > 0 && amountValue != null && amountValue.isNotEmpty()) {
                (amountValue.toFloat() / 10.0.pow(exponent)).toFloat().toString()
            } else amountValue
            val merchant = it.details?.get("merchant")
            val currency = it.details?.get("currency")
            // FormatAmount gets the exponent as an int, or 0 when it is absent.
            val rateNumber = exponent?.toInt() ?: 0
            val formattedAmount = FormatAmount(amount, currency, true, rateNumber)
                .getFormattedAmountWithCurrency(context)
            // The details date is passed with its input pattern and the pattern to display.
            val operationDate = DateUtils.formatDate(
                it.details?.get("date"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd/MM/yy HH:mm"
            )
            val cardNumber = it.details?.get("card")
            // The format arguments are the merchant, formatted amount, date and card, in that
            // order.
            val message = getString(
                R.string.validation_xcanal_popup_3ds,
                merchant,
                formattedAmount,
                operationDate,
                cardNumber
            )
            requireView().findViewById<AppCompatTextView>(R.id.popupText)!!.text =
                HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
            ?:
            let {
                // A blank name or the literal UNKNOWN selects the generic text; any other name is
                // inserted into the specific one.
                val message = if (operationName == "UNKNOWN" || operationName.isBlank()) {
                    getString(R.string.validation_xcanal_popup_text_generic)
                } else {
                    getString(R.string.validation_xcanal_popup_text, operationName)
                }
                requireView().findViewById<AppCompatTextView>(R.id.popupText)!!.text =
                    HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
    }
}
