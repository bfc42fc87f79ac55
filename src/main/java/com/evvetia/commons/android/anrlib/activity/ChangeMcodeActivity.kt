/*
 * Lets an enrolled user change the access code (mCode). onCreate reads the current access code,
 * which the lazy enrollment check depends on. onStart then chooses a flow: biometric validation
 * when strong biometry is available, otherwise direct mCode entry, or an info dialog that
 * disconnects the user when the device is not enrolled. Every step swaps a fragment into the same
 * content frame under one back-stack name. Back presses look at the first fragment to decide
 * between popping and closing.
 */
package com.evvetia.commons.android.anrlib.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evvetia.anrlib.core.AnrLib
import com.evvetia.commons.android.anrlib.AuthenticationManager
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback
import com.evvetia.commons.android.anrlib.extensions.initActionBar
import com.evvetia.commons.android.anrlib.extensions.replaceFragment
import com.evvetia.commons.android.anrlib.fragments.ChangeMCodeByBiometryFragment
import com.evvetia.commons.android.anrlib.fragments.ChangeMCodeFragment
import com.evvetia.commons.android.anrlib.otp.OTPBiometrieController
import com.evvetia.commons.android.anrlib.otp.OTPBiometrieFragment
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils
import com.evvetia.commons.android.anrlib.utils.DialogHelper
import timber.log.Timber

/**
 * Shared by every replaceFragment call, so all steps of the flow land in the same back stack.
 */
private const val BACK_STACK_NAME = "ChangeMcodeBackStack"

@Suppress("TooManyFunctions")
class ChangeMcodeActivity : AppCompatActivity() {

    /**
     * Created in onCreate, so it is ready before onStart can show the not-enrolled dialog.
     */
    private lateinit var notEnrolledCallback: AnrLibErrorCallback
    /**
     * Computed once on first read and cached for the life of the activity.
     */
    private val isStrongBiometryAvailable: Boolean by lazy {
        (AuthenticationManager.getInstance()).fingerprintManager.isBiometrieForteDisponible
    }
    /**
     * Reads accessCode on first use, so it must not be read before onCreate assigns that value, or
     * it throws UninitializedPropertyAccessException. The result is then cached.
     */
    private val isEnrolled: Boolean by lazy {
        EnrollmentManager.isDeviceEnrolledForCodeAcces(
            applicationContext, accessCode
        )
    }
    lateinit var accessCode: String

    private fun startBiometryValidation() {
        Timber.d("startBiometryValidation ...")
        val controller = object : OTPBiometrieController(this) {
            // Abandoning returns RESULT_OK to the caller and closes the activity.
            override fun gotoPrevious() { // Cas Abandon
                this@ChangeMcodeActivity.setResult(Activity.RESULT_OK)
                this@ChangeMcodeActivity.finish()
            }

            override fun onSuccess(biometryHash: String) {
                Timber.d("onSuccess : biometryHash = %s", biometryHash)
                // The biometry hash goes to the biometry-based change fragment, which takes the
                // controller fragment's place in the frame.
                this@ChangeMcodeActivity.replaceFragment(
                    ChangeMCodeByBiometryFragment.newInstance(
                        AuthenticationManager.getInstance().eventBus,
                        biometryHash
                    ),
                    R.id.change_mcode_content_frame,
                    BACK_STACK_NAME
                )
            }

            // Lets the user leave biometry for typed mCode validation.
            override fun switchToMcode() {
                startMcodeValidation()
            }
        }
        replaceFragment(
            controller.fragment,
            R.id.change_mcode_content_frame,
            BACK_STACK_NAME
        )
    }

    private fun startMcodeValidation() {
        Timber.d("startMcodeValidation ...")
        replaceFragment(
            ChangeMCodeFragment.newInstance(
                AuthenticationManager.getInstance().eventBus
            ),
            R.id.change_mcode_content_frame,
            BACK_STACK_NAME
        )
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_mcode)
        // Must be set before anything reads isEnrolled.
        accessCode = AnrLib.getSecurityContext().getCurrentAccessCode()
        initActionBar(getString(R.string.anr_change_mcode_title))
        // The is_landscape_allowed resource decides between free rotation and portrait only.
        requestedOrientation = if (resources.getBoolean(R.bool.is_landscape_allowed)) {
            ActivityInfo.SCREEN_ORIENTATION_USER
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        notEnrolledCallback = object : AnrLibErrorCallback(
            this,
            supportFragmentManager
        ) {
            override fun onDismiss() {
                ApplicationUtils.disconnect(this@ChangeMcodeActivity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible again, so the starting fragment is
        // replaced anew on every restart.
        if (isEnrolled) {
            if (isStrongBiometryAvailable) {
                startBiometryValidation()
            } else {
                startMcodeValidation()
            }
        } else {
            Timber.e("Cannot change mCode if user not enrolled")
            DialogHelper.showInfo(
                supportFragmentManager,
                getString(R.string.anr_info),
                getString(R.string.change_mcode_need_enrolment),
                notEnrolledCallback
            )
        }
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            // Only the first fragment in the manager's list decides the action.
            when (fragments[0]) {
                is OTPBiometrieFragment -> finish()
                is ChangeMCodeFragment ->
                    if (isEnrolled && isStrongBiometryAvailable) {
                        super.onBackPressed()
                    } else {
                        finish()
                    }
                else -> super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
