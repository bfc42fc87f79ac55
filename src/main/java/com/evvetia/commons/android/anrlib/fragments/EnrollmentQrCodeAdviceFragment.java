/*
 * Shows the letter-enrollment advice step, where the user either already has the codes, asks for
 * new ones, or gives up. The info text is chosen from the type of the enrollment manager's current
 * service and is replaced by the service's custom message when one is set. Views are wired in
 * onActivityCreated because it relies on getView(), which onCreateView must have inflated first,
 * through a layout wrapped in the library theme. The fragment itself is the click listener for all
 * three buttons and dispatches on the view id.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;

import org.greenrobot.eventbus.EventBus;

public class EnrollmentQrCodeAdviceFragment extends ANRFragment implements View.OnClickListener {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTitle(EnrollmentStep.QR_CODE_ADVICE);

        EnrollmentManager.Service service = getEnrollmentManager().getService();

        TextView textViewInfos = getView().findViewById(R.id.text_anr_step1_infos);

        // The default text is set first, and the switch overrides it for five known service types;
        // any other type keeps the default. A non-null custom message then takes precedence over
        // both.
        textViewInfos.setText(getString(R.string.anr_step1_infos_DEFAULT));

        switch (service.getType()) {
            case PAYLIB:
                textViewInfos.setText(getString(R.string.anr_step1_infos_PAYLIB));
                break;
            case VIREMENT:
                textViewInfos.setText(getString(R.string.anr_step1_infos_VIREMENT));
                break;
            case IBAN_BIC:
                textViewInfos.setText(getString(R.string.anr_step1_infos_IBAN_BIC));
                break;
            case AJOUT_BENEFICIAIRE:
                textViewInfos.setText(getString(R.string.anr_step1_infos_AJOUT_BENEFICIAIRE));
                break;
            case SNAP_AND_POST:
                textViewInfos.setText(getString(R.string.anr_step1_infos_SNAP_AND_POST));
                break;
            default:
                break;
        }

        if (service.getCustomMessage() != null) {
            textViewInfos.setText(service.getCustomMessage());
        }

        getView().findViewById(R.id.received_code_btn).setOnClickListener(this);
        getView().findViewById(R.id.request_code_btn).setOnClickListener(this);
        getView().findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.received_code_btn) {
            AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_courrier_codes_reçus", null);
            // This moves the enrollment manager to the QR_CODE step without requesting anything
            // new.
            goToValidation();
        } else if (id == R.id.request_code_btn) {
            AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_courrier_codes_demande", null);
            // The DEFAULT mode asks for new codes, unlike the BANKCARD mode used on the
            // pre-controls screen.
            requestEnrollment(EnrollmentMode.DEFAULT);
        } else if (id == R.id.cancel_btn) {
            AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_courrier_abandon", null);
            // Abandoning disconnects through the activity instead of returning to the previous
            // enrollment step.
            ApplicationUtils.disconnect(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The disconnect button is prepared before the view is inflated, so it is available while
        // this step is on screen.
        setupDisconnectButton();
        return StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_enrollment_qrcode_advice);
    }

    /**
     * Built like the pre-controls factory: the event bus is attached and the instance is retained
     * across configuration changes.
     */
    public static ANRFragment newInstance(EventBus eventBus) {
        EnrollmentQrCodeAdviceFragment fragment = new EnrollmentQrCodeAdviceFragment();
        fragment.setEventBus(eventBus);
        fragment.setRetainInstance(true);
        return fragment;
    }

    private void goToValidation() {
        getEnrollmentManager().showStep(EnrollmentStep.QR_CODE);
    }
}
