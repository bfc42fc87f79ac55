/*
 * Payment variant of the biometric OTP screen, forwarding taps on the biometry icon to
 * openBiometryDialog and on the switch button to switchToMcode of an
 * OTPPaymentBiometrieController. Unlike OTPBiometrieFragment, onStart only starts the controller
 * and does not open the dialog. onStop cancels authentication through the AuthenticationManager's
 * fingerprint manager rather than through the controller.
 */
package com.evvetia.commons.android.anrlib.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.utils.StyleUtils

/**
 * A simple [Fragment] subclass.
 *
 * Use [newInstance] to create an instance of this fragment.
 */
class OTPPaymentBiometrieFragment : Fragment() {

    /**
     * Set only by newInstance and not kept in a Bundle, so after the system recreates the fragment
     * it is null and the taps do nothing.
     */
    private var controller: OTPPaymentBiometrieController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val themedView = StyleUtils.getThemeWrappedFragmentView(activity, inflater, container,
                R.style.AnrLibTheme, R.layout.fragment_payment_otpbiometrie)

        themedView.findViewById<Button>(R.id.otp_swith_to_mcode)!!.setOnClickListener {
            controller?.switchToMcode()
        }

        // The icon, not a button, is the tap target that opens the biometry dialog.
        themedView.findViewById<AppCompatImageView>(R.id.biometry_icon)!!.setOnClickListener {
            controller?.openBiometryDialog()
        }

        return themedView
    }

    override fun onStart() {
        super.onStart()
        controller?.start()
    }

    override fun onStop() {
        // If getInstance() or fingerprintManager returns null, the chain stops and no
        // authentication is cancelled.
        AuthenticationManager.getInstance()?.fingerprintManager?.cancelAuthentication()
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun newInstance(controller: OTPPaymentBiometrieController?): OTPPaymentBiometrieFragment {
            val fragment = OTPPaymentBiometrieFragment()
            fragment.controller = controller
            return fragment
        }
    }
}
