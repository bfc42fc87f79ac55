/*
 * Decides, each time the screen starts, whether a payment-validation request goes to its summary,
 * goes to the error screen or needs the device enrolled first, and sets up the enrollment buttons
 * in that last case. onStart reads the shared PaymentStorage instance: an enrolled device always
 * navigates away, to the summary when the request is usable and to the error screen otherwise. An
 * unenrolled device with a usable request gets the disconnect button (except for two application
 * checks), the base-class enrollment check and the continue and website listeners. The init*
 * overrides are called back by AbstractEnrollmentFragment to toggle which enrollment buttons are
 * visible and to attach their click handlers. The companion handlers take the fragment explicitly
 * and either request a BANKCARD enrollment or start the enrollment manager with fixed arguments.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation
import com.evvetia.anrlib.core.model.EnrollmentMode
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep
import com.evvetia.commons.android.anrlib.dsp2.AbstractEnrollmentFragment
import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage
import com.evvetia.commons.android.anrlib.fragments.ANRFragment
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils
import com.evvetia.mobile.component.ui.views.InfoBoxView
import timber.log.Timber

/**
 * Enrollment management fragment dedicated to the DSP2 product.
 *
 * @see AbstractEnrollmentFragment
 */
class PaymentEnrollmentFragment : AbstractEnrollmentFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_enrollment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The enrolled branch never stays on this screen; only the unenrolled branch builds
        // buttons here.
        if (enrollmentManager.isDeviceEnrolled) {
            // A request is usable only when PRid is non-empty and withError is false; the
            // unenrolled branch below applies the same test.
            if (PaymentStorage.instance.PRid.isNotEmpty() && !PaymentStorage.instance.withError) {
                // view is null outside the created view's lifetime, in which case no navigation
                // happens and the screen stays as it is.
                view?.let {
                    Navigation.findNavController(it).navigate(
                        PaymentEnrollmentFragmentDirections.actionPaymentEnrollmentFragmentToPaymentSummaryFragment()
                    )
                }
            } else {
                // Payment errors
                view?.let {
                    // Both arguments are empty strings; the error screen maps empty strings to
                    // null, so it falls back to its unnamed-TPP text and the transfer title.
                    Navigation.findNavController(it).navigate(
                        PaymentEnrollmentFragmentDirections.actionPaymentEnrollmentFragmentToPaymentErrorFragment("", "")
                    )
                }
            }

        } else {
            if (PaymentStorage.instance.PRid.isNotEmpty() && !PaymentStorage.instance.withError) {
                // Disconnect button is handled by enrollment fragment except for specific app
                if (!ApplicationUtils.isAbei(requireContext()) && !ApplicationUtils.isAbp(requireContext())) {
                    // Skipped when either isAbei or isAbp returns true for the current context.
                    setupDisconnectButton()
                }
                // The base-class check runs before the listeners below are attached; handleButtons
                // attaches them whether or not those buttons end up visible.
                checkEnrollment()
                handleButtons()
            } else {
                // Payment errors
                view?.let {
                    Navigation.findNavController(it).navigate(
                        PaymentEnrollmentFragmentDirections.actionPaymentEnrollmentFragmentToPaymentErrorFragment("", "")
                    )
                }
            }

        }
    }

    private fun handleButtons() {
        // The !! means the layout must contain continueBtn; a missing id throws
        // NullPointerException when the screen starts.
        requireView().findViewById<AppCompatButton>(R.id.continueBtn)!!.setOnClickListener {
            // user want to continue enrollment on that device, the information about this user
            // having other devices enrolled is stored in arguments to keep track for passing this
            //  information to multi device fragment
            val args = Bundle()
            // Always true on this path, so the multi-device step knows this user already has
            // another enrolled device.
            args.putBoolean(ANRFragment.OTHER_DEVICE_ENROLLED_KEY, true)
            // The step change is delegated to the enrollment manager with the bundle, rather than
            // navigating from this fragment.
            enrollmentManager.showStep(EnrollmentStep.MULTI_DEVICE, args)
        }
        requireView().findViewById<AppCompatButton>(R.id.websiteBtn)!!.setOnClickListener {
            // Opens the configured site URL in whatever app handles ACTION_VIEW; startActivity
            // throws ActivityNotFoundException when no app can handle it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse(getString(R.string.full_url_siteweb))
            startActivity(intent)
        }
    }

    override fun initDefaultEnrollment() {
        // Visibility changes are skipped when there is no activity, while the listener below is
        // set directly on the calling thread.
        activity?.runOnUiThread {
            requireView().findViewById<AppCompatButton>(R.id.enrollmentButton)!!.visibility =
                View.GONE
            requireView().findViewById<AppCompatButton>(R.id.courrierBtn)!!.visibility =
                View.VISIBLE
        }

        requireView().findViewById<AppCompatButton>(R.id.courrierBtn)!!.setOnClickListener {
            onCourrierClicked(this, it)
        }
    }

    override fun initEnrollment() {
        // Unlike the other init methods, the listener is attached inside the UI-thread block, so
        // with no activity no listener is set either.
        activity?.runOnUiThread {
            requireView().findViewById<AppCompatButton>(R.id.enrollmentButton)!!.visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.bankcardBtn)!!.visibility =
                View.GONE
            requireView().findViewById<AppCompatButton>(R.id.courrierBtn)!!.visibility =
                View.GONE
            requireView().findViewById<AppCompatButton>(R.id.enrollmentButton)!!
                .setOnClickListener {
                    // The enrollment type is decided from the base-class flags at click time, not
                    // when the button is shown.
                    onEnrollmentClicked(this, it)
                }

        }
    }

    override fun initMultiDevice() {
        // Reveals the multi-device explanation and its two choices; the listeners for continueBtn
        // and websiteBtn come from handleButtons.
        activity?.runOnUiThread {
            requireView().findViewById<AppCompatTextView>(R.id.enrollmentIntroText)!!.visibility =
                View.VISIBLE
            requireView().findViewById<InfoBoxView>(R.id.boxInfo)!!.visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.continueBtn)!!.visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.websiteBtn)!!.visibility =
                View.VISIBLE
        }

    }

    override fun initBankcardEnrollment() {
        activity?.runOnUiThread {
            requireView().findViewById<AppCompatButton>(R.id.enrollmentButton)!!.visibility =
                View.GONE
            requireView().findViewById<AppCompatButton>(R.id.bankcardBtn)!!.visibility =
                View.VISIBLE
        }


        // The bankcard button calls requestEnrollment directly instead of going through
        // onEnrollmentClicked.
        requireView().findViewById<AppCompatButton>(R.id.bankcardBtn)!!.setOnClickListener {
            requestEnrollment(EnrollmentMode.BANKCARD)
        }
    }

    override fun checkAllowedEnrollments() {
        // The base class runs first, then the intro text and website button are made visible on
        // top of whatever it set.
        super.checkAllowedEnrollments()
        activity?.runOnUiThread {
            requireView().findViewById<AppCompatTextView>(R.id.enrollmentIntroText)!!.visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.websiteBtn)!!.visibility =
                View.VISIBLE
        }
    }


    private var progressDialog: ProgressDialog? = null


    companion object {
        @JvmStatic
        fun onEnrollmentClicked(fragment: PaymentEnrollmentFragment, view: View) {
            // bankCardEnrollment wins when both flags are true; when neither is set, only an error
            // is logged and no enrollment starts.
            if (fragment.bankCardEnrollment) {
                fragment.requestEnrollment(EnrollmentMode.BANKCARD)
            } else if (fragment.letterEnrollment) {
                fragment.enrollmentManager.start(
                    false,
                    false,
                    false,
                    true
                )
            } else
                Timber.e("No enrolment type is identified. Should never happen !")
        }

        @JvmStatic
        fun onCourrierClicked(fragment: PaymentEnrollmentFragment, view: View) {
            // Same call and arguments as the letterEnrollment branch of onEnrollmentClicked.
            fragment.enrollmentManager.start(
                false,
                false,
                false,
                true
            )
        }
    }
}
