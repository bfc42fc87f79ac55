/*
 * Shows why a payment or transfer failed and, five seconds after the screen starts, leaves the app
 * through a redirection URL. onActivityCreated sets the action-bar title from the paymentCategory
 * navigation argument; onStart builds the error text and schedules the redirection; onPause
 * cancels the pending redirection and clears the DSP2 local data. The scheduled Runnable and the
 * clickable link both read their targets from the shared PaymentStorage instance, open them with
 * ACTION_VIEW and close the task with finishAffinity. The text shown depends on whether an
 * unsuccessful URL exists, on the error code and on whether the caller passed its own message.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.CategoryPurpose
import com.evvetia.commons.android.anrlib.dsp2.utils.clearDsp2LocalData
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils

/**
 * This fragment is an error screen shown when the DSP2 payment process fails.
 * It automatically redirects after a delay in [automaticRedirection]
 */
class PaymentErrorFragment : Fragment() {

    /**
     * Assigned by automaticRedirection() on each onStart, which the fragment lifecycle always runs
     * before onPause reads it.
     */
    lateinit var automaticRedirection: Runnable
    /**
     * Bound to the main looper, so the redirection runs on the UI thread; the clickable link
     * clears every callback on this handler.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_error, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args = PaymentErrorFragmentArgs.fromBundle(requireArguments())

        activity?.runOnUiThread {
            // An empty navigation argument is treated the same as having no category.
            val paymentCategory = when (val paymentCategoryFromNavArgs = args.paymentCategory) {
                "" -> null
                else -> paymentCategoryFromNavArgs
            }

            // The enum name is the when subject: only a category equal to DVPM's name gets the
            // payment title; null or any other value gets the transfer title.
            val title = when (CategoryPurpose.DVPM.name) {
                paymentCategory -> R.string.payment_page_title
                else -> R.string.transfer_page_title
            }

            ApplicationUtils.setActionBarTitle(activity, null, getString(title), "")
        }
    }

    override fun onPause() {
        // Cancelling first keeps a hidden screen from redirecting; the local data is cleared on
        // every pause, not only after a redirection.
        handler.removeCallbacks(automaticRedirection)
        clearDsp2LocalData()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        init()
        // Each start schedules a fresh Runnable; the previous one was removed in onPause.
        automaticRedirection()
    }

    /**
     * Set the execution automatic redirection after 5 seconds
     */
    private fun automaticRedirection() {
        // The activity is read now, when scheduling, so the delayed Runnable uses this reference
        // rather than looking it up when it fires.
        val activityReference = activity
        automaticRedirection = Runnable {
            // Target priority: the unsuccessful URL first, then redirectUri, and only when both
            // are missing the user is disconnected.
            if (PaymentStorage.instance.unsucessfulUrl.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PaymentStorage.instance.unsucessfulUrl)))
                clearDsp2LocalData()
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, once the browser intent has been started.
                activityReference?.finishAffinity()
            } else {
                val redirectUri = PaymentStorage.instance.redirectUri
                if (!redirectUri.isNullOrEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri)))
                    clearDsp2LocalData()
                    activityReference?.finishAffinity()
                } else {
                    // No redirection target: the user is disconnected
                    ApplicationUtils.disconnect(activityReference)
                }
            }
        }
        // 5000 ms on the main handler; leaving the screen earlier cancels it in onPause.
        handler.postDelayed(automaticRedirection, 5000)
    }

    /**
     * Initialize the error text, with a clickable link leaving the payment process
     */
    private fun init() {
        val args = PaymentErrorFragmentArgs.fromBundle(requireArguments())

        // An empty or null TPP name argument becomes null and falls back to tpp_unnamed; any other
        // value is kept as passed.
        val tppName = when (val tppNameFromNavArg = args.tppName) {
            "" -> null
            else -> tppNameFromNavArg
        }?.let {
            args.tppName
        } ?: let {
            getString(R.string.tpp_unnamed)
        }

        val paymentCategory = when (val paymentCategoryFromNavArgs = args.paymentCategory) {
            "" -> null
            else -> paymentCategoryFromNavArgs
        }

        val paymentErrorCode = args.paymentErrorCode

        // Same rule as the title: DVPM gives payment_value, any other or missing category gives
        // virement_value.
        val operationType = when (CategoryPurpose.DVPM.name) {
            paymentCategory -> getString(R.string.payment_value)
            else -> getString(R.string.virement_value)
        }

        // A null message gets the default text built with the operation type; a message passed by
        // the caller is used as is.
        val paymentErrorMessage = when (val defaultPaymentErrorMessageFromNavArgs = args.paymentErrorMessage) {
            null -> getString(R.string.payment_virement_default_error_message, operationType)
            else -> defaultPaymentErrorMessageFromNavArgs
        }

        // Only NO_CONTRACTS and UNTRUSTED_BENEFICIARY have dedicated text; any other code, null
        // included, gets payment_empty_text.
        val textForErrorCode = getTextForErrorCode(paymentErrorCode, operationType)

        // Messages are parsed as HTML so markup sent by the summary screen, such as its <br/>
        // prefix, renders instead of showing as text.
        val errorMessage = SpannableString(
            HtmlCompat.fromHtml(
                paymentErrorMessage,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )

        val virementRedirectTextWorking =
            SpannableString(
                HtmlCompat.fromHtml(
                    getString(R.string.payment_virement_redirect_error_text, tppName),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            )

        val virementRedirectNoError = SpannableString(
            HtmlCompat.fromHtml(
                textForErrorCode,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )

        // A tap cancels every pending callback on the handler, the automatic redirection included,
        // before leaving the app itself.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                handler.removeCallbacksAndMessages(null)
                // Falls back to successfulUrl when no unsuccessful URL is stored.
                var url: String = PaymentStorage.instance.unsucessfulUrl

                if (url.isEmpty()) {
                    url = PaymentStorage.instance.successfulUrl
                }

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
                // The URL has already been read and the intent started, so clearing the storage
                // afterwards does not affect this redirection.
                PaymentStorage.instance.clear()
                activity?.finishAffinity()
            }
        }

        // The link text must occur inside the redirect sentence; indexOf returns -1 otherwise, and
        // setSpan rejects that start position.
        val clickableText = virementRedirectTextWorking.indexOf(getString(R.string.payment_link_clickable))

        virementRedirectTextWorking.setSpan(
            clickableSpan, clickableText,
            clickableText + getString(R.string.payment_link_clickable).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // With an unsuccessful URL, the message, the error-code text and the clickable redirect
        // sentence are shown together.
        if (PaymentStorage.instance.unsucessfulUrl.isNotEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.errorText)!!
                .text = TextUtils.concat(
                errorMessage,
                virementRedirectNoError,
                virementRedirectTextWorking
            )
        } else {
            // Without an unsuccessful URL there is no link; error-code text, when present, is
            // appended to the message.
            if (textForErrorCode != "") {
                requireView().findViewById<AppCompatTextView>(R.id.errorText)!!
                    .text = TextUtils.concat(
                    errorMessage,
                    virementRedirectNoError
                )
            } else {
                val defaultPaymentErrorMessage = getString(
                    R.string.payment_virement_default_error_message,
                    operationType
                )

                // A caller-supplied message different from the default is shown alone; a null
                // message yields the default text, which is replaced here by
                // payment_generic_error.
                if (paymentErrorMessage != defaultPaymentErrorMessage) {
                    requireView().findViewById<AppCompatTextView>(R.id.errorText)!!
                        .text = TextUtils.concat(
                        errorMessage
                    )
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.errorText)!!
                        .text = getString(R.string.payment_generic_error)
                }

            }
        }

        // LinkMovementMethod is what lets the ClickableSpan receive taps; it is set even when the
        // text holds no link.
        requireView().findViewById<AppCompatTextView>(R.id.errorText)!!
            .movementMethod = LinkMovementMethod.getInstance()
    }

    private fun getTextForErrorCode(
        errorCode: String? = null,
        operationType: String
    ): String {
        return when (errorCode) {
            "NO_CONTRACTS" -> {
                getString(R.string.payment_no_contract_error_text)
            }

            "UNTRUSTED_BENEFICIARY" -> {
                getString(R.string.payment_untrusted_beneficiary_error_text, operationType)
            }

            else -> {
                getString(R.string.payment_empty_text)
            }
        }
    }
}
