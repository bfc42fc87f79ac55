/*
 * Screen for confirming an OTP step by biometrics, passing every action to an
 * OTPBiometrieController. newInstance stores the controller, and the three buttons forward to
 * openBiometryDialog, switchToMcode and gotoPrevious. onStart starts the controller and opens the
 * biometry dialog at once, and onStop cancels the controller.
 */
package com.evvetia.commons.android.anrlib.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.utils.StyleUtils

/**
 * A simple [Fragment] subclass.
 *
 * Use [newInstance] to create an instance of this fragment.
 */
class OTPBiometrieFragment : Fragment() {

    /**
     * Set only by newInstance and not kept in a Bundle, so a fragment recreated by the system has
     * a null controller and every call becomes a no-op.
     */
    private var controller: OTPBiometrieController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val themedView = StyleUtils.getThemeWrappedFragmentView(activity, inflater, container,
                R.style.AnrLibTheme, R.layout.fragment_otpbiometrie)

        themedView.findViewById<Button>(R.id.biometry_btn)!!.setOnClickListener {
            controller?.openBiometryDialog(this)
        }

        themedView.findViewById<Button>(R.id.otp_swith_to_mcode)!!.setOnClickListener {
            controller?.switchToMcode()
        }

        themedView.findViewById<Button>(R.id.previous_step_btn)!!.setOnClickListener {
            controller?.gotoPrevious()
        }


        return themedView
    }


    /**
     * The dialog opens on every start, including when the user comes back to the screen, not only
     * the first time.
     */
    override fun onStart() {
        super.onStart()
        controller?.start()
        controller?.openBiometryDialog(this)
    }

    /**
     * The controller is cancelled before super.onStop().
     */
    override fun onStop() {
        controller?.cancel()
        super.onStop()
    }

    companion object {

        @JvmStatic
        fun newInstance(controller: OTPBiometrieController?): OTPBiometrieFragment {
            val fragment = OTPBiometrieFragment()
            fragment.controller = controller
            return fragment
        }
    }

}
