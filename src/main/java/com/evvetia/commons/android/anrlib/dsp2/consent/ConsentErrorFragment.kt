/*
 * Shows a consent error that names the TPP and contains a tappable link to the TPP redirect URI.
 * Five seconds after each start, it opens that URI itself and finishes the activities sharing this
 * task's affinity. The URI is read from ConsentStorage once, the storage is cleared, and the URI
 * is kept in tppUrl for the link, the timer and later restarts. The timer is queued on a
 * main-looper handler in onStart and cancelled in onStop.
 */
package com.evvetia.commons.android.anrlib.dsp2.consent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.dsp2.ConsentStorage
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils

class ConsentErrorFragment : Fragment() {
    lateinit var tppUrl: String
    private val redirectHandler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance lets removeCallbacks cancel exactly what postDelayed queued.
     */
    private val redirectRunnable = Runnable { redirectToTpp(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_consent_error, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.runOnUiThread {
            ApplicationUtils.setActionBarTitle(activity, null, getString(R.string.consent_page_title), "")
        }
    }

    override fun onStart() {
        super.onStart()
        // keep redirectUri before clearing the storage, once: a restart finds it cleared
        if (!::tppUrl.isInitialized) {
            tppUrl = ConsentStorage.instance.redirectUri
            ConsentStorage.instance.clear()
        }

        // The fragment needs navigation arguments, and arguments!! throws if it was created
        // without them.
        val args = ConsentErrorFragmentArgs.fromBundle(arguments!!)
        init(args)
        automaticRedirection()
    }

    private fun init(args: ConsentErrorFragmentArgs) {

        // An empty name falls back to the generic unnamed-TPP string.
        val tppName =
            if (args.tppName.isNotEmpty()) args.tppName
            else getString(R.string.tpp_unnamed)
        // The HTML is rendered first and wrapped in a SpannableString, so a click span can be
        // attached to the rendered text.
        val errorText = SpannableString(
            HtmlCompat.fromHtml(
                getString(R.string.consent_confirmation_error_text, tppName),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(tppUrl))
                startActivity(browserIntent)
            }
        }

        // The span covers the first occurrence of the link text in the rendered message. That text
        // must appear there verbatim, or indexOf returns -1 and setSpan rejects the range.
        val linkText = getString(R.string.consent_link_clickable)
        errorText.setSpan(
            clickableSpan,
            errorText.indexOf(linkText), errorText.indexOf(linkText) + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<AppCompatTextView>(R.id.errorText)!!.text = errorText
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        requireView().findViewById<AppCompatTextView>(R.id.errorText)!!.movementMethod =
            LinkMovementMethod.getInstance()
    }

    private fun automaticRedirection() {
        // The delay is 5000 ms, so the redirect fires five seconds after each onStart.
        val delay = 5000L
        // Removing first keeps only one redirect pending when onStart runs again before the
        // previous one fires.
        redirectHandler.removeCallbacks(redirectRunnable)
        redirectHandler.postDelayed(redirectRunnable, delay)
    }

    override fun onStop() {
        // Cancels the pending redirect so it cannot start an activity while the fragment is
        // stopped.
        redirectHandler.removeCallbacks(redirectRunnable)
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun redirectToTpp(fragment: ConsentErrorFragment) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.tppUrl))
            fragment.startActivity(browserIntent)
            // finishAffinity closes this activity and those below it that share its affinity, so
            // Back cannot return to the error screen.
            fragment.activity?.finishAffinity()
        }
    }
}
