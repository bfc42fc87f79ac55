/*
 * Shows a popup with a message, a continue button and an optional abort button, and reports the
 * user's choice to a yes/no callback. onCreateView inflates the layout, then onStart fills in the
 * text, reveals the abort button when asked and wires both buttons. Each click dismisses the popup
 * before calling the callback.
 */
package com.evvetia.commons.android.anrlib.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.callback.YesNoCallback
import com.evvetia.commons.android.anrlib.dialog.popups.AbstractPopup

class GenericPopupMessage(
    val callback: YesNoCallback,
    val message: String,
    val withAbortButton: Boolean = false
) : AbstractPopup() {

    /**
     * On Create view Listener.
     *
     *
     * Create the content view.
     *
     * @param inflater           {LayoutInflater} the inflater
     * @param container          {ViewGroup} the view group
     * @param savedInstanceState {Bundle} the bundle
     * @return {View|null} the created view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.popup_generic_message, container, false)
    }

    /**
     * On Start Listener.
     *
     *
     * Prepare the view.
     */

    override fun onStart() {
        super.onStart()
        // onStart can run more than once, so the text and listeners are set again on each start;
        // both steps need the view inflated in onCreateView.
        setupView()
        handleButtons()
    }

    private fun setupView() {
        view!!.findViewById<AppCompatTextView>(R.id.informationMessageGeneric)!!.text = message

        // The abort button is only ever made visible here and never hidden, so when
        // withAbortButton is false its visibility is whatever the layout declares.
        if (withAbortButton) {
            view!!.findViewById<AppCompatButton>(R.id.abortBtnGeneric)!!.visibility = View.VISIBLE
        }
    }

    private fun handleButtons() {
        view!!.findViewById<AppCompatButton>(R.id.continueBtnGeneric)!!.setOnClickListener {
            // Dismissing first means onYes runs after the popup has been asked to close.
            dismiss()
            callback.onYes()
        }
        // This listener is attached even when the abort button is not shown.
        view!!.findViewById<AppCompatButton>(R.id.abortBtnGeneric)!!.setOnClickListener {
            dismiss()
            callback.onNo()
        }
    }
}
