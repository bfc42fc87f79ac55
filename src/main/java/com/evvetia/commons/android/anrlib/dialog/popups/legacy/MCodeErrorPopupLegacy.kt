/*
 * Shows the mCode error popup as a full-screen dialog, inherited from AbstractPopupLegacy, whose
 * layout holds an error message and a link button. newInstance stores the callback in the
 * arguments and onCreateView inflates the layout. onStart runs after the view exists, so that is
 * where it wires the button and fills in the message.
 */
package com.evvetia.commons.android.anrlib.dialog.popups.legacy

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

/**
 * [android.app.DialogFragment] to display a mCode error.
 */
class MCodeErrorPopupLegacy : AbstractPopupLegacy() {

    companion object {

        const val CALLBACK: String = "callback"

        /**
         * The callback may be null, and it is stored under CALLBACK so that it travels with the
         * fragment's arguments.
         */
        fun newInstance(callback: AnrLibErrorCallback?): MCodeErrorPopupLegacy {

            return MCodeErrorPopupLegacy().apply {
                arguments = Bundle().apply {
                    putParcelable(CALLBACK, callback)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.popup_mcode_error, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Both calls use view!!, so they need the layout that onCreateView returned. onStart runs
        // them again on every restart, which sets the same listener and text once more.
        handleButtons()
        init()
    }

    private fun handleButtons() {
        /**
         * [View.OnClickListener] opening the website and closing the popup.
         */
        view!!.findViewById<View>(R.id.redirection_site)!!.setOnClickListener {
            // Gestion de la redirection vers le site web
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.full_url_siteweb))
                )
            )
            // The popup closes only after the browser intent for R.string.full_url_siteweb has
            // been started.
            closeDialog()
        }
    }

    /** Displays the mCode error message.  */
    private fun init() {

        val errorMessage: TextView = view!!.findViewById<TextView>(
            R.id.error_message
        )!!
        // The string resource is parsed as HTML in compact mode, so any markup in it is shown
        // styled and not as raw tags.
        errorMessage.setText(
            HtmlCompat.fromHtml(
                getString(R.string.login_error_mcode),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )
    }


}
