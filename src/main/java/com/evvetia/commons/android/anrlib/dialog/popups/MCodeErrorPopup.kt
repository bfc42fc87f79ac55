/*
 * Login error popup: newInstance stores an AnrLibErrorCallback in the arguments, and each onStart
 * sets the website link and fills the error text from resources. Tapping the link opens the
 * website, then closes the popup.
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

class MCodeErrorPopup : AbstractPopup() {

    companion object {
        const val CALLBACK = "callback"

        /**
         * The callback must be Parcelable to go into the arguments bundle, which the system keeps
         * when it rebuilds the fragment.
         */
        fun newInstance(callback: AnrLibErrorCallback): MCodeErrorPopup {
            val frag = MCodeErrorPopup()
            frag.arguments = Bundle()
            frag.arguments?.apply {
                putParcelable(CALLBACK, callback)
            }
            return frag
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.popup_mcode_error, container, false)
    }

    override fun onStart() {
        super.onStart()
        handleButtons()
        init()
    }

    private fun init() {
        with(requireView()) {
            val errorMessage = getString(R.string.login_error_mcode)
            // The resource text is parsed in COMPACT HTML mode, so its markup shows as styling.
            findViewById<TextView>(R.id.error_message)!!.text = HtmlCompat.fromHtml(errorMessage, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    private fun handleButtons() {
        requireView().findViewById<View>(R.id.redirection_site)!!.setOnClickListener {
            // Unlike LeaveApplicationPopup, the activity starts before the popup is dismissed.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.full_url_siteweb)))
            startActivity(intent)
            closeDialog()
        }
    }
}
