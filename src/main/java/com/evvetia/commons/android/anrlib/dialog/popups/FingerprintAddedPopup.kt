/*
 * Popup telling the user a fingerprint was added: newInstance stores a YesNoCallback in the
 * arguments, then each onStart wires the continue button and fills the message. Pressing continue
 * closes the popup and reports onYes; nothing in this class calls onNo.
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

class FingerprintAddedPopup : AbstractPopup() {

    companion object {
        /**
         * Bundle key under which newInstance stores the callback and the callback getter reads it
         * back.
         */
        val CALLBACK = "callback"

        /**
         * The callback is kept in the arguments bundle, which travels with the popup when the system
         * builds it again. putParcelable requires YesNoCallback to be Parcelable.
         */
        fun newInstance(callback: YesNoCallback): FingerprintAddedPopup {
            val frag = FingerprintAddedPopup()
            frag.arguments = Bundle()
            frag.arguments?.apply {
                putParcelable(CALLBACK, callback)
            }
            return frag
        }
    }

    /**
     * Read from the arguments on every access; requireArguments and !! throw if the popup was
     * built without newInstance.
     */
    val callback: YesNoCallback get() = requireArguments().getParcelable(CALLBACK)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.popup_fingerprint_added, container, false)
    }

    override fun onStart() {
        super.onStart()
        handleButtons()
        init()
    }

    private fun handleButtons() {
        requireView().findViewById<AppCompatButton>(R.id.continueBtn)!!.setOnClickListener {
            dismiss()
            callback.onYes()
        }
    }

    private fun init() {
        with(requireView()) {
            // The app name fills the string's format slot and the result is parsed as HTML, so
            // markup in the resource shows as styling.
            val descriptionText = getString(R.string.biometry_fingerprint_added_text, getString(R.string.app_name))
            findViewById<AppCompatTextView>(R.id.message)!!.text =
                    HtmlCompat.fromHtml(descriptionText, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }
}
