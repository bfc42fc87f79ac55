package com.evvetia.commons.android.anrlib.dsp2.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.callback.YesNoCallback
import com.evvetia.commons.android.anrlib.dialog.popups.AbstractPopup
import com.evvetia.commons.android.anrlib.dialog.popups.FragmentClickListener

/**
 * Warns that a payment in yuan needs the user's agreement. Accepting answers onYes, refusing
 * onNo; the popup is closed first.
 */
class ChinesePaymentPopup : AbstractPopup() {

    companion object {
        private const val CALLBACK = "callback"

        /**
         * The callback is kept in the arguments bundle, which travels with the popup when the system
         * builds it again.
         */
        @JvmStatic
        fun newInstance(callback: YesNoCallback): ChinesePaymentPopup =
            ChinesePaymentPopup().apply { arguments = Bundle().apply { putParcelable(CALLBACK, callback) } }

        @JvmStatic
        fun onPopupButtonClick(popup: ChinesePaymentPopup, view: View) {
            popup.dismiss()
            if (view.id == R.id.validateButton) {
                popup.callback.onYes()
            } else {
                popup.callback.onNo()
            }
        }
    }

    val callback: YesNoCallback get() = requireArguments().getParcelable(CALLBACK)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.popup_chinese_payment, container, false)
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<AppCompatButton>(R.id.validateButton)!!.setOnClickListener(FragmentClickListener(this, 2))
        requireView().findViewById<AppCompatButton>(R.id.abortButton)!!.setOnClickListener(FragmentClickListener(this, 2))
    }
}
