/*
 * Runs a fragment's enrollment decision over async callbacks. checkEnrollment asks
 * enrollmentManager about this device and shows the confirmation step if it is enrolled. If not,
 * it asks again with the flag set to true and then either starts multi-device setup, shows
 * confirmation, or falls through to checkAllowedEnrollments. That method fetches the allowed
 * enrollment modes and calls one of the abstract init hooks that subclasses implement. Each async
 * call is preceded by showing progressDialog on the UI thread, and every success or failure branch
 * dismisses it on the UI thread.
 */
package com.evvetia.commons.android.anrlib.dsp2

import android.os.Bundle
import android.app.ProgressDialog
import com.evvetia.anrlib.core.model.EnrollmentMode
import com.evvetia.anrlib.core.model.EnrollmentStatus
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep
import com.evvetia.commons.android.anrlib.callback.EnrollmentStatusCallback
import com.evvetia.commons.android.anrlib.fragments.ANRFragment
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils
import com.evvetia.commons.android.anrlib.utils.DialogHelper

abstract class AbstractEnrollmentFragment : ANRFragment() {

    /**
     * Becomes true only when the allowed-mode list contains DEFAULT, and stays false until
     * getAllowedEnrollments succeeds.
     */
    var letterEnrollment: Boolean = false
    var bankCardEnrollment: Boolean = false
    /**
     * Reassigned each time a check starts, so every callback dismisses the dialog that was
     * assigned most recently.
     */
    private lateinit var progressDialog : ProgressDialog

    /**
     * Check if the different types of enrollment is allowed in the application.
     */
    open fun checkAllowedEnrollments() {
        val enrollmentService = EnrollmentService.getInstance()
        activity?.runOnUiThread { progressDialog = DialogHelper.showLoadingDialog(context) }
        enrollmentService.getAllowedEnrollments(ApplicationUtils.isAbei(context))
            .done { list ->
                activity?.runOnUiThread {
                    progressDialog.dismiss()
                }
                // Both flags are recorded before the context check, so they hold the fetched
                // result even if the fragment has since detached.
                bankCardEnrollment = list.contains(EnrollmentMode.BANKCARD)
                letterEnrollment = list.contains(EnrollmentMode.DEFAULT)

                // With no context, the method stops after storing the flags and no init hook runs.
                val ctx = context ?: return@done
                // Abei and Abp apps pick hooks per mode, and every other app calls initEnrollment
                // whatever the list holds. For example, Abp with [BANKCARD, DEFAULT] calls both
                // the bank-card and default hooks, while Abei with the same list calls only
                // initDefaultEnrollment.
                if ((ApplicationUtils.isAbei(ctx) || ApplicationUtils.isAbp(
                        ctx
                    ))
                ) {
                    if (!ApplicationUtils.isAbei(context) && bankCardEnrollment) {
                        initBankcardEnrollment()
                    }

                    if (letterEnrollment) {
                        initDefaultEnrollment()
                    }
                } else {
                    initEnrollment()
                }
            }
            // Failures only close the loading dialog here
            .fail {
                activity?.runOnUiThread {
                    progressDialog.dismiss()
                }
            }
    }

    fun checkEnrollment() {
        activity?.runOnUiThread { run { progressDialog = DialogHelper.showLoadingDialog(context) } }
        // The first query passes false and the nested query passes true. Only when both report not
        // enrolled does the flow reach checkAllowedEnrollments.
        enrollmentManager.checkEnrolled(
            false,
            object : EnrollmentStatusCallback() {
                override fun onEnrolled(enrollmentStatus: EnrollmentStatus) {
                    activity?.runOnUiThread { progressDialog.dismiss() }
                    val data = Bundle()
                    data.putBoolean(ENROLMENT_NOT_SHARED, true)
                    // The confirmation step receives ENROLMENT_NOT_SHARED set to true in its
                    // bundle.
                    enrollmentManager.showStep(EnrollmentStep.CONFIRMATION, data)
                }

                override fun onNotEnrolled(enrollmentStatus: EnrollmentStatus?) {
                    // The base callback runs before the second query starts, and the dialog stays
                    // open across both queries.
                    super.onNotEnrolled(enrollmentStatus)
                    // test multi
                    enrollmentManager.checkEnrolled(
                        true,
                        object : EnrollmentStatusCallback() {
                            override fun onEnrolled(status: EnrollmentStatus) {
                                super.onEnrolled(status)
                                activity?.runOnUiThread { progressDialog.dismiss() }
                                val data = Bundle()
                                data.putBoolean(
                                    OTHER_DEVICE_ENROLLED_KEY,
                                    true
                                )
                                // This bundle reaches only the confirmation branch, and
                                // initMultiDevice receives none of it.
                                data.putParcelable(
                                    EnrollmentManager.ENROLLMENT_MANAGER,
                                    enrollmentManager
                                )

                                if (AuthenticationManager.getInstance().profilePresentationConfiguration.allowsMultiDevice()) {
                                    initMultiDevice()
                                } else {
                                    enrollmentManager.showStep(EnrollmentStep.CONFIRMATION, data)
                                }
                            }

                            override fun onNotEnrolled(status: EnrollmentStatus?) {
                                // A null status stores false, and so does a status whose
                                // isEnrolled is false.
                                EnrollmentManager.setOtherDeviceEnrolled(status?.isEnrolled == true)
                                activity?.runOnUiThread {
                                    progressDialog.dismiss()
                                }
                                // The current dialog is dismissed first, because
                                // checkAllowedEnrollments shows and assigns a new one.
                                checkAllowedEnrollments()
                            }
                        }
                    )
                }
            }
        )
    }

    abstract fun initDefaultEnrollment()
    abstract fun initBankcardEnrollment()
    abstract fun initEnrollment()
    abstract fun initMultiDevice()
}
