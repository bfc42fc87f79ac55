/*
 * Shows the consent enrollment screen and connects its buttons to the enrollment manager. On
 * start, a device that is already enrolled goes straight to the consent summary. Otherwise the
 * screen runs the base-class enrollment check, and the base-class hooks overridden here show the
 * buttons for the allowed flow. Each hook changes views inside runOnUiThread, so it may be called
 * off the main thread. A click then continues through requestEnrollment, enrollmentManager.start
 * or the multi-device step.
 */
package com.evvetia.commons.android.anrlib.dsp2.consent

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
import com.evvetia.commons.android.anrlib.fragments.ANRFragment
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils
import com.evvetia.mobile.component.ui.views.InfoBoxView
import timber.log.Timber

class ConsentEnrollmentFragment : AbstractEnrollmentFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_consent_enrollment, container, false)

    override fun onStart() {
        super.onStart()

        // This is checked on every start, so once the device reports as enrolled, the fragment
        // forwards to the summary instead of showing enrollment buttons.
        if (enrollmentManager.isDeviceEnrolled()) {
            // The view is null-checked because findNavController needs the fragment's root view to
            // locate the navigation controller.
            view?.let {
                Navigation.findNavController(it).navigate(
                    ConsentEnrollmentFragmentDirections
                        .actionConsentEnrollmentFragmentToConsentSummaryFragment()
                )
            }
        } else {
            // The disconnect button is set up only when ApplicationUtils reports neither isAbei
            // nor isAbp for this context.
            if (!ApplicationUtils.isAbei(requireContext()) && !ApplicationUtils.isAbp(requireContext()))
                setupDisconnectButton()

            checkEnrollment()
            // Listeners go on continueBtn and websiteBtn here, while checkAllowedEnrollments and
            // initMultiDevice only change whether those buttons are visible.
            handleButtons()
        }
    }

    private fun handleButtons() {
        requireView().findViewById<AppCompatButton>(R.id.continueBtn)!!
            .setOnClickListener {
                val args = Bundle()
                args.putBoolean(ANRFragment.OTHER_DEVICE_ENROLLED_KEY, true)
                enrollmentManager.showStep(EnrollmentStep.MULTI_DEVICE, args)
            }

        requireView().findViewById<AppCompatButton>(R.id.websiteBtn)!!
            .setOnClickListener {
                // Opens the site URL from string resources in whichever app handles ACTION_VIEW.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.full_url_siteweb)))
                startActivity(intent)
            }
    }

    /**
     * Runs the base-class check first, then shows the intro text and website button on the UI
     * thread.
     */
    override fun checkAllowedEnrollments() {
        super.checkAllowedEnrollments()

        activity?.runOnUiThread {
            requireView().findViewById<AppCompatTextView>(R.id.enrollmentIntroText)!!.visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.websiteBtn)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the generic enrollment button and hides both specific buttons. The click reads the
     * base-class flags when it happens, not when this hook runs.
     */
    override fun initEnrollment() {
        activity?.runOnUiThread {
            requireView().findViewById<AppCompatButton>(R.id.enrollmentButton)!!.visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.bankcardBtn)!!.visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.courrierBtn)!!.visibility = View.GONE

            requireView().findViewById<AppCompatButton>(R.id.enrollmentButton)!!.setOnClickListener {
                // When both flags are set, bank card wins because when takes the first true
                // branch. When neither is set, the click only logs an error.
                when {
                    bankCardEnrollment -> requestEnrollment(EnrollmentMode.BANKCARD)

                    letterEnrollment -> enrollmentManager.start(
                        false,
                        false,
                        false,
                        true
                    )

                    else -> Timber.e("No enrolment type is identified. Should never happen !")
                }
            }
        }
    }

    override fun initMultiDevice() {
        activity?.runOnUiThread {

            requireView().findViewById<AppCompatTextView>(R.id.enrollmentIntroText)!!.visibility = View.VISIBLE
            requireView().findViewById<InfoBoxView>(R.id.boxInfo)!!.visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.continueBtn)!!.visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.websiteBtn)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps the generic button for the bank card button, whose click requests BANKCARD enrollment
     * directly.
     */
    override fun initBankcardEnrollment() {
        activity?.runOnUiThread {

            requireView().findViewById<AppCompatButton>(R.id.enrollmentButton)!!.visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.bankcardBtn)!!.visibility = View.VISIBLE
        }

        requireView().findViewById<AppCompatButton>(R.id.bankcardBtn)!!
            .setOnClickListener {
                requestEnrollment(EnrollmentMode.BANKCARD)
            }
    }

    /**
     * Swaps the generic button for the courrier button. Its click calls enrollmentManager.start
     * with the same arguments as the letterEnrollment branch in initEnrollment.
     */
    override fun initDefaultEnrollment() {
        activity?.runOnUiThread {

            requireView().findViewById<AppCompatButton>(R.id.enrollmentButton)!!.visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.courrierBtn)!!.visibility = View.VISIBLE
        }

        requireView().findViewById<AppCompatButton>(R.id.courrierBtn)!!
            .setOnClickListener {
                enrollmentManager.start(
                    false,
                    false,
                    false,
                    true
                )
            }
    }
}
