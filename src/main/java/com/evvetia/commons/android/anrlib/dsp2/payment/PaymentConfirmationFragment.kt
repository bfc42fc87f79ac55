/*
 * Shows the payment or transfer confirmation message built from navigation arguments, then opens
 * the stored success or redirect URI with an ACTION_VIEW intent. It does this either after a delay
 * or when the user taps the link text, and in both cases it then clears PaymentStorage and calls
 * finishAffinity. onStart runs init, which sets intentUri before onResume schedules the delayed
 * redirection. onPause cancels that pending post, so the timer only fires while the screen is
 * resumed.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.fragment.app.Fragment
import com.evvetia.commons.android.anrlib.AccessibleBackButtonBehaviour
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.CategoryPurpose
import com.evvetia.commons.android.anrlib.dsp2.utils.setActivityBackButtonBehaviour
import com.evvetia.commons.android.anrlib.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen which display the action feed back and provide the intent to open that action
 */
class PaymentConfirmationFragment : Fragment() {

  /**
   * Starts empty and is set in init; the delayed runnable and the link click both read it.
   */
  var intentUri: Uri = Uri.EMPTY
  /**
   * Looked up on every access, so it works only once onCreateView has returned the view.
   */
  private val confirmationText: TextView get() = requireView().findViewById<TextView>(R.id.confirmationText)!!
  private val redirectionHandler = Handler(Looper.getMainLooper())
  /**
   * One shared instance lets removeCallbacks in onPause and in the click handler cancel exactly
   * this pending post.
   */
  private val redirectionRunnable = Runnable {
    startActivity(Intent(Intent.ACTION_VIEW, intentUri))
    PaymentStorage.instance.clear()
    activity?.finishAffinity()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    return inflater.inflate(R.layout.fragment_payment_confirmation, container, false)
  }

  override fun onStart() {
    super.onStart()
    // Back navigation is disabled each time the screen starts.
    activity.setActivityBackButtonBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED)
    init()
  }

  override fun onResume() {
    super.onResume()
    automaticRedirection()
  }

  override fun onPause() {
    redirectionHandler.removeCallbacks(redirectionRunnable)
    super.onPause()
  }

  private fun automaticRedirection() {
    // Removing first keeps at most one redirection pending when onResume runs again.
    redirectionHandler.removeCallbacks(redirectionRunnable)
    // A delay of 5000 ms, that is five seconds.
    redirectionHandler.postDelayed(
      redirectionRunnable,
      5000
    )

  }

  private fun init() {
    // The `!!` throws if the fragment has no arguments bundle.
    val args = PaymentConfirmationFragmentArgs.fromBundle(arguments!!)
    val confirmationDate = DateUtils.parseDateHeader(args.confirmationDate)
    val paymentReference = args.paymentReference
    val tppName = args.tppName
    val paymentCategory = args.paymentCategory

    // A null or empty successfulUrl falls back to redirectUri.
    intentUri = if (PaymentStorage.instance.successfulUrl.isNullOrEmpty()) {
      Uri.parse(PaymentStorage.instance.redirectUri)
    } else {
      Uri.parse(PaymentStorage.instance.successfulUrl)
    }

    // DVPM selects the payment wording, and any other category value selects the transfer wording.
    val textId = if (CategoryPurpose.DVPM.name == paymentCategory)
      R.string.payment_confirmation_text
    else
      R.string.virement_confirmation_text

    // Formats the date as day/month/year, the word "à", then hours, "h" and minutes in the French
    // locale, and passes it with the reference and TPP name into the HTML string.
    val paymentConfirmationText =
      SpannableString(
        HtmlCompat.fromHtml(
          getString(
            textId,
            SimpleDateFormat("dd/MM/yyyy 'à' HH'h'mm", Locale.FRANCE).format(confirmationDate.time),
            paymentReference,
            tppName
          ), FROM_HTML_MODE_COMPACT
        )
      )

    // The span starts at the first case-sensitive match of consent_link_clickable and ends after
    // that text's length.
    paymentConfirmationText.setSpan(object : ClickableSpan() {
      override fun onClick(view: View) {
        // Cancels the timer so the redirection does not run a second time.
        redirectionHandler.removeCallbacks(redirectionRunnable)
        startActivity(Intent(Intent.ACTION_VIEW, intentUri))
        PaymentStorage.instance.clear()
        activity?.finishAffinity()

      }
    }
      , paymentConfirmationText.indexOf(
        getString(R.string.consent_link_clickable),
        0,
        false
      )
      , paymentConfirmationText.indexOf(
        getString(R.string.consent_link_clickable),
        0,
        false
      ) + getString(R.string.consent_link_clickable).length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    confirmationText.text = paymentConfirmationText
    // Without LinkMovementMethod the ClickableSpan would not react to taps.
    confirmationText.movementMethod = LinkMovementMethod.getInstance()

  }
}
