/*
 * Shows the final confirmation of enrollment and decides what the finish button leads to.
 * onActivityCreated creates the configuration repository, reads the already_enrolled argument,
 * sets the title, and gets the service type (DEFAULT when there is no enrollment manager) before
 * calling initConfirmation. initConfirmation picks the icon, message and button label from the
 * fragment arguments and service type. The repository must exist before that call, because
 * consentBankCardEnrolled reads it. The finish click chooses between offering fingerprint setup,
 * finalising, quitting, opening the login recovery page in a browser, or opening the edit-profile
 * reminder, based on alreadyEnrolled, the device enrollment state, the arguments and the
 * enrollmentMandatory feature state. The shared progressDialog is dismissed in both onStop and
 * onDetach.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.anrlib.core.model.Feature;
import com.evvetia.anrlib.core.utils.featureflipping.FeatureFlippingUtils;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.dsp2.payment.ActionBarViewUpdate;
import com.evvetia.commons.android.anrlib.dsp2.utils.Dsp2UtilsKt;
import com.evvetia.commons.android.anrlib.enrollment.common.data.EnrollmentConfigurationRepository;
import com.evvetia.commons.android.anrlib.enrollment.common.domain.IEnrollmentConfigurationRepository;
import com.evvetia.commons.android.anrlib.enrollment.common.domain.enums.EnrollmentFeature;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.FeatureFlippingHelper;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

import org.greenrobot.eventbus.EventBus;

public class EnrollmentConfirmationFragment extends ANRFragment implements View.OnClickListener {

    /**
     * Set only by some finish-click paths; it is null until then, which is why both dismiss sites
     * check it first.
     */
    private ProgressDialog progressDialog;
    /**
     * False when there are no arguments or the already_enrolled key is missing; when true, the
     * fingerprint offer is skipped on finish.
     */
    private boolean alreadyEnrolled = false;
    /**
     * Created in onActivityCreated, so it is null if consentBankCardEnrolled is reached earlier.
     */
    private IEnrollmentConfigurationRepository enrollmentConfigurationRepository;

    /**
     * The branches are checked in a fixed order: DEVICE_TECHNICAL_ISSUE, then the PAYLIB service
     * type, then OTHER_DEVICE_ENROLLED_KEY, then ENROLMENT_NOT_SHARED, then the default text. For
     * example, arguments with both OTHER_DEVICE_ENROLLED_KEY and ENROLMENT_NOT_SHARED set, under a
     * DEFAULT service, show the other-device message. requireView throws unless the view already
     * exists.
     */
    private void initConfirmation(EnrollmentManager.Service.Type enrollmentServiceType) {
        TextView confirmationLabelTextView = requireView().findViewById(R.id.enrollment_confirmation_text);
        AppCompatImageView stateIcon = requireView().findViewById(R.id.icon);
        Button finishBtn = requireView().findViewById(R.id.finish_btn);

        Bundle arguments = getArguments();

        EnrollmentManager enrollmentManager = getEnrollmentManager();

        // False when there is no enrollment manager, which makes consentBankCardEnrolled fall back
        // to the generic text.
        boolean isBankCardMode = enrollmentManager != null && EnrollmentMode.BANKCARD == enrollmentManager.getAnrLibContext().getEnrollmentMode();

        if (ApplicationUtils.isAbei(requireContext())) {
            confirmationLabelTextView.setBackgroundResource(R.drawable.box_background);
        }

        CharSequence confirmationText;
        // Only this branch replaces the icon with an error-tinted cross; every other branch keeps
        // the icon from the layout.
        if (arguments != null && arguments.getBoolean(ANRFragment.DEVICE_TECHNICAL_ISSUE)) {
            stateIcon.setBackgroundResource(R.drawable.anr_circle_error);
            stateIcon.setImageResource(R.drawable.anr_ic_cross);
            stateIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.anrlibColorError), PorterDuff.Mode.SRC_IN);
            confirmationText = getString(R.string.anr_step5_infos_DEVICE_TECHNICAL_ISSUE);
            finishBtn.setText(getString(R.string.anr_step5_finish_btn_DEFAULT));
        } else if (enrollmentServiceType == EnrollmentManager.Service.Type.PAYLIB) {
            confirmationText = getString(R.string.anr_step5_infos_PAYLIB);
            finishBtn.setText(getString(R.string.anr_step5_finish_btn_PAYLIB));
        } else if (arguments != null && arguments.getBoolean(ANRFragment.OTHER_DEVICE_ENROLLED_KEY)) {
            // Dans le cas où l'usager est déjà enrôlé sur un autre appareil, on lui affiche un message alternatif.
            confirmationText = (ApplicationUtils.isAbei(requireActivity())) ? Html.fromHtml(String.format(getString(R.string.anr_step5_infos_OTHER_DEVICE_ENROLLED_ABEI), getString(R.string.url_site_cdata_abei))) : Html.fromHtml(String.format(getString(R.string.anr_step5_infos_OTHER_DEVICE_ENROLLED), getString(R.string.url_site_cdata)));
            finishBtn.setText(getString(R.string.anr_step5_finish_btn_DEFAULT));
        } else if (arguments != null && arguments.getBoolean(ANRFragment.ENROLMENT_NOT_SHARED)) {
            confirmationText = getString(R.string.anr_step5_enrolment_not_shared);
            finishBtn.setText(getString(R.string.anr_step5_finish_btn_DEFAULT));
        } else {
            // Under isAbei, the site URL string is formatted into an HTML message and the action
            // bar title is also changed; otherwise the text comes from consentBankCardEnrolled.
            if (ApplicationUtils.isAbei(requireActivity())) {
                confirmationText = Html.fromHtml(String.format(getString(R.string.anr_step5_infos_ABEI), getString(R.string.url_site_cdata_abei)));
                // Set Action bar title
                Activity activity = getActivity();
                // The custom title view comes from the support action bar for an
                // AppCompatActivity, and from the framework action bar otherwise. If either lookup
                // yields null, the title is left unchanged.
                View titleView = null;
                TextView titleTextView = null;
                if (activity instanceof AppCompatActivity) {
                    // Vous pouvez accéder à l'ActionBar
                    ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                    if (actionBar != null) {
                        titleView = actionBar.getCustomView();
                    }
                } else {
                    if (activity != null) {
                        titleView = activity.getActionBar().getCustomView();
                    }
                }
                if (titleView != null) {
                    titleTextView = titleView.findViewById(R.id.title);
                    if (titleTextView != null) {
                        // Posted to the UI thread with this fragment and the title view.
                        // applyAbeiTitle below is the static entry that lets outside code set this
                        // title through the private setAbeiTitle.
                        requireActivity().runOnUiThread(new ActionBarViewUpdate(1, this, titleTextView));
                    }
                }

            } else {
                confirmationText = consentBankCardEnrolled(isBankCardMode);
            }
            finishBtn.setText(getString(R.string.anr_step5_finish_btn_DEFAULT));
        }
        confirmationLabelTextView.setText(confirmationText);
    }

    /**
     * The bank-card text needs both conditions: with BANKCARD_CONFIRMATION_CUSTOM_TEXT enabled but
     * a non-BANKCARD mode, the generic confirmation text is returned.
     */
    private CharSequence consentBankCardEnrolled(boolean isBankCardMode) {
        CharSequence confirmationText;
        if (enrollmentConfigurationRepository.isEnabled(EnrollmentFeature.BANKCARD_CONFIRMATION_CUSTOM_TEXT) && isBankCardMode) {
            confirmationText = getString(R.string.enrollment_bankcard_confirmation_text);
        } else {
            confirmationText = getString(R.string.enrollment_confirmation_text);
        }
        return confirmationText;
    }

    /**
     * Permet de retourner une {@link EnrollmentConfirmationFragment}
     *
     * @param eventBus
     * @return
     */
    public static ANRFragment newInstance(EventBus eventBus) {
        ANRFragment fragment = new EnrollmentConfirmationFragment();
        fragment.setEventBus(eventBus);
        fragment.setRetainInstance(true);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.enrollmentConfigurationRepository = new EnrollmentConfigurationRepository(getContext());
        Bundle arguments = getArguments();
        // A missing key falls back to false through the explicit default.
        alreadyEnrolled = arguments != null && arguments.getBoolean("already_enrolled", false);

        setupTitle(EnrollmentStep.CONFIRMATION);

        EnrollmentManager.Service.Type enrollmentServiceType = EnrollmentManager.Service.Type.DEFAULT;
        EnrollmentManager enrollmentManager = getEnrollmentManager();
        if( enrollmentManager != null) {
            enrollmentServiceType = enrollmentManager.getService().getType();
        }
        initConfirmation(enrollmentServiceType);

        // The listener is attached only after the text and label are set.
        View finishBtn = requireView().findViewById(R.id.finish_btn);
        finishBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.finish_btn) {

            final EnrollmentManager enrollmentManager = getEnrollmentManager();
            // The fingerprint path is taken only for a first-time enrollment that the manager
            // reports as done. Here, unlike in onActivityCreated, the manager is used without a
            // null check.
            if (!alreadyEnrolled && enrollmentManager.isDeviceEnrolled()) {
                // On propose de paramétrer l'authentification par empreinte
                final FingerprintManager fingerprintManager = enrollmentManager.getAuthenticationManager().getFingerprintManager();
                // Si l'authentification par empreinte est éligible
                if (fingerprintManager.isEligible() && !Dsp2UtilsKt.startFromDSP2() && !ApplicationUtils.isEligibleFluidification(requireContext())) {
                    fingerprintManager.showStatus(getActivity(), enrollmentManager.getFragmentContainer(), true, new YesNoCallback() {
                        @Override
                        public void onYes() {
                            view.setVisibility(View.GONE);
                            enrollmentManager.onFinalisationEnrollment();
                        }

                        @Override
                        public void onNo() {
                            view.setVisibility(View.GONE);
                            enrollmentManager.onFinalisationEnrollment();
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                    // Flows started from DSP2 finalise without a loading dialog.
                    if (!Dsp2UtilsKt.startFromDSP2()) {
                        progressDialog = DialogHelper.showLoadingDialog(getContext());
                    }
                    enrollmentManager.onFinalisationEnrollment();
                }
            } else {
                view.setVisibility(View.GONE);
                // A device that is not enrolled, with ENROLMENT_NOT_SHARED set, takes a separate
                // exit and returns before the loading dialog and the shared tail below. Because of
                // short-circuit evaluation, requireArguments is evaluated only when the device is
                // not enrolled, and it throws if there are no arguments.
                if(!enrollmentManager.isDeviceEnrolled() && requireArguments().getBoolean(ENROLMENT_NOT_SHARED)) {
                    if(requireArguments().getBoolean(ENROLMENT_NOT_SHARED)) {
                        if (ApplicationUtils.isAbei(requireContext())) {
                            enrollmentManager.onQuit();
                        } else {
                            Feature.FeatureState enrollmentMandatory = FeatureFlippingHelper.enrollmentMandatory(FeatureFlippingUtils.getFeaturesFromSharedPreferences(requireContext()));
                            if (Feature.FeatureState.NOW.equals(enrollmentMandatory)) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.full_url_siteweb) + getString(R.string.recover_login_url))));
                            } else {
                                enrollmentManager.showEditProfileFragment(EditProfileFragment.MODE.REMINDME);
                            }
                        }
                        return;
                    }
                }else {
                    // Reached when the device is enrolled, or when ENROLMENT_NOT_SHARED is false.
                    progressDialog = DialogHelper.showLoadingDialog(requireContext());
                }

                // Shared tail: isAbei quits, a NOW mandatory state opens the login recovery URL,
                // and otherwise enrollment is finalised. For example, with alreadyEnrolled true,
                // not isAbei and a state other than NOW, a loading dialog is shown and then
                // onFinalisationEnrollment runs.
                if (ApplicationUtils.isAbei(requireContext())) {
                    enrollmentManager.onQuit();
                } else {
                    Feature.FeatureState enrollmentMandatory = FeatureFlippingHelper.enrollmentMandatory(FeatureFlippingUtils.getFeaturesFromSharedPreferences(requireContext()));
                    if (Feature.FeatureState.NOW.equals(enrollmentMandatory)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.full_url_siteweb) + getString(R.string.recover_login_url))));
                    } else {
                        enrollmentManager.onFinalisationEnrollment();
                    }
                }
            }
        }

    }

    /**
     * Permet de retourner une vue.
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_enrollment_confirmation);

    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Dismissing on stop as well keeps the dialog from staying up while the fragment is in the
        // background.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void setAbeiTitle(TextView titleTextView) {
        titleTextView.setText(getResources().getString(R.string.anr_title_step5_ABEI));
    }

    /**
     * A static bridge to the private setAbeiTitle, for callers that hold an instance but sit
     * outside the class.
     */
    public static void applyAbeiTitle(EnrollmentConfirmationFragment ins, TextView titleTextView) {
        ins.setAbeiTitle(titleTextView);
    }
}
