/*
 * Builds the first enrollment screen and decides which way into enrollment the user is offered.
 * The choice depends on four inputs: the profile's multi-device setting, whether another device is
 * already enrolled, the app checks isAbei/isAbp and fluidification eligibility, and the bank-card
 * and letter flags read from the fragment arguments. A mandatory-enrollment feature state, read
 * from shared preferences, then sets the "later" button and the info box. Each click logs an
 * analytics event and hands off to the enrollment manager (start, showStep, requestEnrollment,
 * onRefuseInvitation) or opens a web page. Arguments must be set before the view is created,
 * because every flag is read from them without a null check.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.anrlib.core.model.Feature;
import com.evvetia.anrlib.core.utils.featureflipping.FeatureFlippingUtils;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.FeatureFlippingHelper;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;
import com.evvetia.mobile.component.ui.views.InfoBoxView;
import com.evvetia.mobile.component.ui.views.buttons.SimpleClickButton;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class EnrollmentPreControlsFragment extends ANRFragment {

    /**
     * Argument keys for the two enrollment options. Bundle.getBoolean returns false for a missing
     * key, so a flag the caller never set hides that option.
     */
    private final String KEY_BANK_CARD_ENROLLMENT = "bankCardEnrollment";
    private final String KEY_LETTER_ENROLLMENT = "letterEnrollment";

    /**
     * The retained instance keeps this object across configuration changes. The caller still has
     * to attach arguments carrying both flags and the other-device key, or onCreateView fails on
     * getArguments().
     */
    public static ANRFragment newInstance(EventBus eventBus) {
        EnrollmentPreControlsFragment fragment = new EnrollmentPreControlsFragment();
        fragment.setEventBus(eventBus);
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enrollment_pre_controls, container, false);
        // A loading dialog is shown while the view is set up and dismissed below. The dialog
        // helper may return null, which is why each dismiss is guarded.
        final Dialog progressDialog = DialogHelper.showLoadingDialog(getContext());
        SimpleClickButton enrollmentBankcardButton;
        Button enrollmentCourierButton;
        Button enrollmentButton;
        TextView noAllowedEnrollments;
        final Button enrollmentLaterButton;
        ConstraintLayout dsp2Regulations;
        final Feature.FeatureState state;

        setupTitle(EnrollmentStep.PRE_CONTROLS);

        boolean allowsMultiDevice = AuthenticationManager.getInstance().getProfilePresentationConfiguration()
                .allowsMultiDevice();
        // Read once here for the branch choice. The click listeners call it again at click time
        // instead of reusing this local.
        boolean otherDeviceEnrolled = isEnrolledOnAnotherDevice();
        boolean bankCardEnrollment = getArguments().getBoolean(KEY_BANK_CARD_ENROLLMENT);
        boolean letterEnrollment = getArguments().getBoolean(KEY_LETTER_ENROLLMENT);
        enrollmentBankcardButton = view.findViewById(R.id.enrollment_bankcard_button);
        enrollmentCourierButton = view.findViewById(R.id.enrollment_courier_button);
        enrollmentButton = view.findViewById(R.id.enrollment_button);
        noAllowedEnrollments = view.findViewById(R.id.no_allowed_enrollments);
        enrollmentLaterButton = view.findViewById(R.id.enrollment_later_button);
        dsp2Regulations = view.findViewById(R.id.dsp2_regulations);
        final InfoBoxView boxInfoEnrollment = view.findViewById(R.id.boxInfoEnrollment);

        // The invitation text is formatted with the application name. The box itself only becomes
        // visible in the SOON feature state further down.
        boxInfoEnrollment.setText(getString(R.string.enrollment_invitation_info, getString(R.string.app_name)));

        initializeEnrollmentDisclaimerTextView(view);

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The multi-device layout needs all three conditions: another device is enrolled, the
        // profile allows multi-device, and the app is not eligible for fluidification. It swaps
        // the invitation text for the multi-device one and offers a single button that enrolls
        // this device. The DSP2 regulation block is shown only outside Abei/Abp.
        if (otherDeviceEnrolled && allowsMultiDevice && !ApplicationUtils.isEligibleFluidification(
                requireContext())) {
            view.findViewById(R.id.enrollmentInvitationMultiDevice).setVisibility(View.VISIBLE);
            view.findViewById(R.id.enrollmentInvitation).setVisibility(View.GONE);
            enrollmentButton.setVisibility(View.VISIBLE);
            enrollmentButton.setClickable(true);
            enrollmentButton.setText(R.string.enrollment_current_device);
            enrollmentButton.setOnClickListener(this::startCurrentDeviceEnrollment);
            if (!ApplicationUtils.isAbei(requireContext()) && !ApplicationUtils.isAbp(requireContext())) {
                dsp2Regulations.setVisibility(View.VISIBLE);
            }
        } else {
            // In Abei/Abp apps everything starts hidden, the dedicated button container is shown,
            // and each button is shown again only when its argument flag is true. The disconnect
            // button stays hidden here, unlike in the generic branch, which calls
            // setupDisconnectButton.
            if (ApplicationUtils.isAbei(requireContext()) || ApplicationUtils.isAbp(requireContext())) {
                enrollmentBankcardButton.setVisibility(View.GONE);
                enrollmentBankcardButton.setClickable(false);
                enrollmentCourierButton.setVisibility(View.GONE);
                enrollmentCourierButton.setClickable(false);
                ApplicationUtils.setDisconnectButtonVisibility(getActivity(), View.GONE);
                enrollmentButton.setVisibility(View.GONE);
                view.findViewById(R.id.enrollmentPreControlButtonsAbpAbei).setVisibility(View.VISIBLE);
                if (bankCardEnrollment) {
                    enrollmentBankcardButton.setVisibility(View.VISIBLE);
                    enrollmentBankcardButton.setClickable(true);
                    // This goes through requestBankCardEnrollment, so a tap is ignored while the
                    // SimpleClickButton reports its click as disabled.
                    enrollmentBankcardButton.setOnClickListener(
                            v -> requestBankCardEnrollment(enrollmentBankcardButton, v));
                }
                if (letterEnrollment) {
                    enrollmentCourierButton.setVisibility(View.VISIBLE);
                    enrollmentCourierButton.setClickable(true);
                    enrollmentCourierButton.setOnClickListener(this::showQrCodeAdvice);
                }
                // Replaces any listener set above
                enrollmentCourierButton.setOnClickListener(
                        v -> {
                            if (isEnrolledOnAnotherDevice() && allowsMultiDevice) {
                                AnalyticsUtils.getFirebaseAnalytics(
                                        getContext()).logEvent("enrolement_multidevice_appareil", null);
                            } else {
                                AnalyticsUtils.getFirebaseAnalytics(
                                        getContext()).logEvent("enrolement_accueil_courrier", null);
                            }
                            // This is the same start call as startCurrentDeviceEnrollment. Only
                            // the analytics event differs, depending on the multi-device state at
                            // click time.
                            getEnrollmentManager().start(false, false, false, true);
                        }
                );
                dsp2Regulations.setVisibility(View.GONE);
            } else {
                // Generic apps get one button whose action comes from the flags. Bank card wins
                // when both flags are true. When neither is true the click does nothing and the
                // no-enrollment message is shown below.
                setupDisconnectButton();
                noAllowedEnrollments.setVisibility(View.GONE);
                enrollmentButton.setVisibility(View.VISIBLE);
                enrollmentButton.setClickable(true);
                enrollmentButton.setOnClickListener(v -> {
                    if (bankCardEnrollment) {
                        AnalyticsUtils.getFirebaseAnalytics(
                                getContext()).logEvent("enrolement_accueil_cb", null);
                        requestEnrollment(EnrollmentMode.BANKCARD);
                    } else if (letterEnrollment) {
                        if (isEnrolledOnAnotherDevice() && allowsMultiDevice) {
                            AnalyticsUtils.getFirebaseAnalytics(
                                    getContext()).logEvent("enrolement_multidevice_appareil", null);
                        } else {
                            AnalyticsUtils.getFirebaseAnalytics(
                                    getContext()).logEvent("enrolement_accueil_courrier", null);
                        }
                        getEnrollmentManager().start(false, false, false, true);
                    }
                });
                dsp2Regulations.setVisibility(View.VISIBLE);
            }
        }

        // Feature flags are stored in shared preferences. The helper reduces them to a NOW, SOON
        // or other state for mandatory enrollment.
        state = FeatureFlippingHelper.enrollmentMandatory(
                FeatureFlippingUtils.getFeaturesFromSharedPreferences(requireContext()));

        // NOW.equals(state) is used so that a null state falls through to the final else. With
        // NOW, the later button either disappears (fluidification eligible) or becomes a website
        // link; with SOON the info box is shown; in every other case both are reset to the plain
        // "later" form.
        if (Feature.FeatureState.NOW.equals(state)) {
            if (ApplicationUtils.isEligibleFluidification(requireContext())) {
                enrollmentLaterButton.setVisibility(View.GONE);
            } else {
                enrollmentLaterButton.setVisibility(View.VISIBLE);
                enrollmentLaterButton.setText(R.string.enrollment_access_website_text);
            }
            boxInfoEnrollment.setVisibility(View.GONE);
        } else if (Feature.FeatureState.SOON.equals(state)) {
            enrollmentLaterButton.setText(R.string.enrollment_later_button_text);
            boxInfoEnrollment.setVisibility(View.VISIBLE);
        } else {
            enrollmentLaterButton.setText(R.string.enrollment_later_button_text);
            boxInfoEnrollment.setVisibility(View.GONE);
        }

        // The state captured here is fixed at view creation, so a flag change after the view is
        // built does not alter what a click does. NOW opens the site URL, built by concatenating
        // the base site string and the login-recovery path. Any other state skips enrollment: the
        // invitation is refused during authentication, otherwise enrollment is cancelled.
        enrollmentLaterButton.setOnClickListener(v -> {
            if (Feature.FeatureState.NOW.equals(state)) {
                if (isEnrolledOnAnotherDevice() && allowsMultiDevice) {
                    AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_multidevice_siteweb", null);
                } else {
                    AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_accueil_siteweb", null);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        getString(R.string.full_url_siteweb) + getString(R.string.recover_login_url)));
                startActivity(intent);
            } else {
                AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_accueil_passer", null);

                if (getEnrollmentManager().isDuringAuthentication()) {
                    getEnrollmentManager().onRefuseInvitation();
                } else {
                    cancelEnrollment();
                }
            }
        });


        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // This runs after the branches and overrides the GONE set in the generic branch. For
        // example, in a generic app with both flags false, the message is first hidden and then
        // shown here.
        if (!bankCardEnrollment && !letterEnrollment) {
            noAllowedEnrollments.setVisibility(View.VISIBLE);
        } else {
            noAllowedEnrollments.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // This hides the disconnect button that the generic branch revealed through
        // setupDisconnectButton, so it does not stay on the activity after this view is gone.
        super.onDestroyView();
        ApplicationUtils.setDisconnectButtonVisibility(getActivity(), View.GONE);
    }

    /**
     * Used only by the multi-device button. It always logs the multi-device event before starting
     * enrollment.
     */
    private void startCurrentDeviceEnrollment(View view) {
        AnalyticsUtils.getFirebaseAnalytics(
                getContext()).logEvent("enrolement_multidevice_appareil", null);
        getEnrollmentManager().start(false, false, false, true);
    }

    private void showQrCodeAdvice(View view) {
        getEnrollmentManager().showStep(
                EnrollmentStep.QR_CODE_ADVICE);
    }

    /**
     * The view parameter is unused. The button reference is passed in so its click-enabled state
     * can be checked at tap time.
     */
    private void requestBankCardEnrollment(SimpleClickButton button, View view) {
        if (button.isClickEnable()) {
            AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_accueil_cb", null);
            requestEnrollment(EnrollmentMode.BANKCARD);
        }
    }

    public boolean isEnrolledOnAnotherDevice() {
        return getArguments().getBoolean(OTHER_DEVICE_ENROLLED_KEY);
    }

    /**
     * The HTML string resource is flattened to plain text, so its markup is dropped. The first
     * occurrence of the clickable phrase then gets a span that opens the DSP2 regulation page. For
     * example, with text "See payment rules here" and phrase "payment rules", the span covers
     * indexes 4 to 17. If the phrase is absent, plain text is shown with no link.
     */
    private void initializeEnrollmentDisclaimerTextView(View view) {
        TextView disclaimer = view.findViewById(R.id.enrollment_disclaimer);
        String disclaimerText = HtmlCompat.fromHtml(getString(R.string.enrollment_disclaimer),
                63).toString();
        SpannableString spannableText = new SpannableString(disclaimerText);
        String clickableText = getString(R.string.payment_link_clickable);
        // Turn the payment regulation text into a link to the web page
        if (disclaimerText.contains(clickableText)) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NotNull View widget) {
                    Uri webpage = Uri.parse(getString(R.string.full_url_domifront)
                            + getString(R.string.url_reglementation_dsp2));
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                }
            };

            spannableText.setSpan(clickableSpan, disclaimerText.indexOf(clickableText), disclaimerText.indexOf(
                    clickableText) + clickableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        disclaimer.setText(spannableText);
        // Without LinkMovementMethod, taps on the TextView are not delivered to the ClickableSpan.
        disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
