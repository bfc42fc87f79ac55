/*
 * Login password error popup: newInstance stores an AnrLibErrorCallback in the arguments, and each
 * onStart wires two buttons and fills the error text. Close reports onDismiss and closes; the
 * access-lost button also logs an analytics event and opens a recovery URL. Both paths report
 * onDismiss before the popup is dismissed.
 */
package com.evvetia.commons.android.anrlib.dialog.popups

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils

class PasswordErrorPopup : AbstractPopup() {

    companion object {
        const val CALLBACK = "callback"

        fun newInstance(callback: AnrLibErrorCallback): PasswordErrorPopup {
            val frag = PasswordErrorPopup()
            frag.arguments = Bundle()
            frag.arguments?.apply {
                putParcelable(CALLBACK, callback)
            }
            return frag
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.popup_password_error, container, false)
    }

    override fun onStart() {
        super.onStart()
        handleButtons()
        init()
    }

    private fun handleButtons() {
        // Read once per onStart and shared by both listeners; if the key is missing it is null and
        // the ?. calls are skipped.
        val callback = requireArguments().getParcelable<AnrLibErrorCallback>(CALLBACK)
        requireView().findViewById<View>(R.id.closeBtn)!!.setOnClickListener {
            callback?.onDismiss()
            closeDialog()
        }
        requireView().findViewById<View>(R.id.accessLostBtn)!!
                .setOnClickListener {
                    // The event is logged with no parameters, before the callback and the
                    // navigation.
                    AnalyticsUtils.getFirebaseAnalytics(context).logEvent("authent_acces_oublies_deblocage", null)
                    callback?.onDismiss()
                    closeDialog()
                    // The target is the recovery string followed directly by the website string,
                    // joined with no separator.
                    val url = getString(R.string.recover_access_choice_url) +
                            getString(R.string.full_url_siteweb)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
    }

    private fun init() {
        with(requireView()) {
            val errorPasswordMessage = getString(R.string.login_error_password)
            // Parsed in COMPACT HTML mode, so markup in the resource shows as styling.
            findViewById<TextView>(R.id.error_message)!!.text =
                    HtmlCompat.fromHtml(errorPasswordMessage, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

}
