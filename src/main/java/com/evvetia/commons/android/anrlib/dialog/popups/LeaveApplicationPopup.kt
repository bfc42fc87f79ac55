/*
 * Popup asking whether to leave the app for the website: each onStart fills the title and message
 * with the app name, then sets the two buttons. Leaving closes the popup and opens the website URL
 * from resources in whatever app the system picks; cancel only closes it. It carries no arguments
 * and no callback.
 */
package com.evvetia.commons.android.anrlib.dialog.popups

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.evvetia.commons.android.anrlib.R

class LeaveApplicationPopup : AbstractPopup() {

    companion object {
        fun newInstance(): LeaveApplicationPopup {
            return LeaveApplicationPopup()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.popup_leave_application, container, false)
    }

    /**
     * Runs on every start, so the texts are rewritten and each button's listener is replaced
     * rather than stacked.
     */
    override fun onStart() {
        super.onStart()

        init()
        handleButtons()
    }

    private fun handleButtons() {

        requireView().findViewById<AppCompatButton>(R.id.leaveAppButton)!!
                .setOnClickListener {
                    closeDialog()

                    // The address comes from a string resource; ACTION_VIEW lets any app that
                    // handles this URI open it.
                    val uri = Uri.parse(getString(R.string.full_url_siteweb))
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }

        requireView().findViewById<AppCompatButton>(R.id.cancelButton)!!
                .setOnClickListener { closeDialog() }

    }

    /**
     * Both texts take the app name as their format argument and are parsed in LEGACY HTML mode.
     */
    private fun init() {
        // Set the popup's title
        requireView().findViewById<AppCompatTextView>(R.id.textTitle)!!
                .text = HtmlCompat.fromHtml(getString(R.string.popup_leave_application_title, getString(R.string.app_name)),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Set the popup's message
        requireView().findViewById<AppCompatTextView>(R.id.textMessage)!!
                .text = HtmlCompat.fromHtml(getString(R.string.popup_leave_application_message, getString(R.string.app_name)),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
