/*
 * Base class for the library's enrolment screens. Most actions delegate to an EnrollmentManager
 * that is read from the fragment's arguments Bundle under EnrollmentManager.ENROLLMENT_MANAGER.
 * Subclasses must therefore be created with arguments that hold it; otherwise the getter returns
 * null and the delegating methods throw NullPointerException. Title helpers pass the stored
 * EventBus to ApplicationUtils.setActionBarTitle. setupTitle(EnrollmentStep) picks the subtitle
 * for each step unless the arguments ask to skip it. Errors are shown as a dialog through
 * DialogHelper.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.model.SecuChannel;

import org.greenrobot.eventbus.EventBus;

public abstract class ANRFragment extends Fragment {

    /**
     * Argument keys. OTHER_DEVICE_ENROLLED_KEY, DEVICE_TECHNICAL_ISSUE and PREVENT_SETTITLE_KEY
     * are read as booleans by setupTitle(EnrollmentStep).
     */
    public static String ENROLMENT_NOT_SHARED = "ENROLMENT_NOT_SHARED";

    public static String OTHER_DEVICE_ENROLLED_KEY = "ENROLLED";

    public static String INFORMATION_TEXT_KEY = "INFO_TEXT";

    public static String DEVICE_TECHNICAL_ISSUE = "TECHNICAL_ISSUE";

    public static String PREVENT_SETTITLE_KEY = "PREVENT_SETTITLE";

    private EventBus eventBus;

    /**
     * Reads the manager from the arguments afresh on each call. It returns null when there are no
     * arguments or nothing is stored under the key.
     */
    public EnrollmentManager getEnrollmentManager() {
        EnrollmentManager enrollmentManager = null;
        if (getArguments() != null) {
            enrollmentManager = getArguments().getParcelable(EnrollmentManager.ENROLLMENT_MANAGER);
        }
        return enrollmentManager;
    }

    public void customiseMcode(String mcode) {
        getEnrollmentManager().customiseMcode(mcode);
    }

    public void customiseMcode(String oldMcode, String newMcode, SecuChannel secuChannel, YesNoCallback callback) {
        getEnrollmentManager().customiseMcode(oldMcode, newMcode, secuChannel, callback);
    }

    public void validateEnrollment(String mcode, boolean isCreateMcode) {
        getEnrollmentManager().validateEnrollment(mcode, isCreateMcode);
    }

    public void quit() {
        getEnrollmentManager().onQuit();
    }

    public void cancelEnrollment() {
        getEnrollmentManager().onCancel();
    }

    /**
     * The mode is written into the shared context before requestEnrollment, so the request runs in
     * that mode.
     */
    public void requestEnrollment(EnrollmentMode enrollmentMode) {
        getEnrollmentManager().getAnrLibContext().setEnrollmentMode(enrollmentMode);
        getEnrollmentManager().requestEnrollment();
    }

    /**
     * Asks the authentication service for a new seed, using the current session's access token and
     * the isAbei flag. The success handler does nothing with the result; a failure shows the
     * technical error dialog.
     */
    public void requestQRCodeOnOtherDevice() {
        AuthenticationService.getInstance(getContext())
            .createNewSeed(AndroidSecurityLib.getSession().getAccessToken(), ApplicationUtils.isAbei(getContext()))
                .done(result -> {
                })
                .fail(error -> showError(R.string.error_technical));
    }

    public void saveTemporarySeedDevice(String temporarySeed) {
        getEnrollmentManager().saveTemporarySeedDevice(temporarySeed);
    }

    public void validatePublicKey(String publicKey) {
        getEnrollmentManager().validatePublicKey(publicKey);
    }

    public void setupDisconnectButton() {
        ApplicationUtils.setDisconnectButtonVisibility(getActivity(), View.VISIBLE);
        // The listener goes through the static onDisconnectClicked, which only uses the fragment's
        // activity to disconnect.
        ApplicationUtils.setDisconnectButtonOnClickListener(getActivity(), view -> onDisconnectClicked(this, view));
    }

    static void onDisconnectClicked(ANRFragment fragment, View view) {
        ApplicationUtils.disconnect(fragment.getActivity());
    }

    /**
     * Keeps the fixed security-management string as the title and shows the given text as the
     * subtitle.
     */
    public void setupTitle(String title) {
        ApplicationUtils.setActionBarTitle(getActivity(), getEventBus(),
                getString(R.string.anr_title_gerer_ma_securite), title);
    }

    public void setupTitle(String title, String subtitle) {
        ApplicationUtils.setActionBarTitle(getActivity(), getEventBus(), title, subtitle);
    }

    /**
     * Sets no title when the arguments hold PREVENT_SETTITLE_KEY as true. A missing Bundle or key
     * counts as false. Example: QR_CODE with no arguments sets the subtitle anr_title_step3.
     */
    public void setupTitle(EnrollmentStep enrollmentStep) {
        Bundle b = getArguments();
        if (b == null || !b.getBoolean(PREVENT_SETTITLE_KEY, false)) {
            switch (enrollmentStep) {
                case PRE_CONTROLS :
                case BANK_CARD_OTP :
                case BANK_CARD_INFORMATION :
                case BANK_CARD_MCODE :
                    setupTitle(getString(R.string.anr_title_step1));
                    break;
                case MULTI_DEVICE :
                case MANDATORY_ENROLLMENT :
                    // isAbei chooses the terminal-registration subtitle over the step-1 one.
                    if (ApplicationUtils.isAbei(getContext())) {
                        setupTitle(getString(R.string.multidevice_enregistrer_terminal));
                    } else {
                        setupTitle(getString(R.string.anr_title_step1));
                    }
                    break;
                case POST_CONFIRMATION :
                    setupTitle(getString(R.string.anr_title_step2));
                    break;
                case CONFIRMATION :
                    // For CONFIRMATION, the title is left as it is when the arguments flag another
                    // enrolled device or a technical issue. A missing key reads as false, so a
                    // Bundle without these flags still gets a title.
                    if (getArguments() == null
                        || (!getArguments().getBoolean(OTHER_DEVICE_ENROLLED_KEY) && !getArguments().getBoolean(DEVICE_TECHNICAL_ISSUE))) {

                        if (ApplicationUtils.isAbei(getContext())) {
                            setupTitle(getString(R.string.multidevice_enregistrer_terminal));
                        } else {
                            setupTitle(getString(R.string.anr_title_step1));
                        }
                    }
                    break;
                case QR_CODE :
                    setupTitle(getString(R.string.anr_title_step3));
                    break;
                case SECURITY_CODE :
                    setupTitle(getString(R.string.anr_title_step4));
                    break;
                case BIOMETRY_ACTIVATION:
                    setupTitle(getString(R.string.biometry_activation));
                    break;
                // Steps not listed above fall back to the step-1 subtitle.
                default :
                    setupTitle(getString(R.string.anr_title_step1));
                    break;
            }
        }
    }

    public void showError(@StringRes int textId) {
        String message = getString(textId);
        // The dialog gets an AnrLibErrorCallback built from the current activity and fragment
        // manager.
        DialogHelper.showError(getFragmentManager(), getResources().getString(R.string.popup_error_title), message, new AnrLibErrorCallback(getActivity(), getFragmentManager()));
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * setupTitle passes whatever bus is stored here, which is null if this was never called.
     */
    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

}
