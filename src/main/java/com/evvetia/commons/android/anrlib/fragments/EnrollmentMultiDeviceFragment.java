/*
 * Shows the multi-device step, which explains how to request a code on another device.
 * onCreateView picks one of two layouts by ApplicationUtils.isAbei. onActivityCreated sets the
 * title, binds the cancel and request buttons, fills the step texts and info box only for the
 * non-isAbei layout, reads OTHER_DEVICE_ENROLLED_KEY from the arguments, and calls
 * requestQRCodeOnOtherDevice. The request button moves to the QR_CODE step carrying that flag;
 * cancel disconnects.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.StringUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.ui.views.InfoBoxView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class EnrollmentMultiDeviceFragment extends ANRFragment implements View.OnClickListener {
    /**
     * Overwritten from the arguments in onActivityCreated; getBoolean yields false when the key is
     * absent, so the value stays false either way without it.
     */
    private Boolean otherDeviceEnrolled = false;

    /**
     * Forwards the flag under OTHER_DEVICE_ENROLLED_KEY, the same key that
     * EnrollmentConfirmationFragment checks to choose its other-device message.
     */
    private void goToValidation() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ANRFragment.OTHER_DEVICE_ENROLLED_KEY, otherDeviceEnrolled);
        getEnrollmentManager().showStep(EnrollmentStep.QR_CODE, bundle);
    }

    /**
     * Permet de retourner une {@link EnrollmentMultiDeviceFragment}
     *
     * @param eventBus
     * @return
     */
    public static ANRFragment newInstance(EventBus eventBus) {
        ANRFragment fragment = new EnrollmentMultiDeviceFragment();
        fragment.setEventBus(eventBus);
        fragment.setRetainInstance(true);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupTitle(EnrollmentStep.MULTI_DEVICE);

        final View fragmentView = getView();
        // getView can return null here, in which case no listeners or texts are set but the flag
        // is still read and the request still made.
        if (fragmentView != null) {
            fragmentView.findViewById(R.id.cancel_btn).setOnClickListener(this);
            fragmentView.findViewById(R.id.request_code_on_other_device_btn).setOnClickListener(this);

            // Only the non-isAbei layout is filled in code; the first step formats getNomFede into
            // its string and is parsed as compact HTML, as is the third step.
            if (!ApplicationUtils.isAbei(requireContext())) {
                TextView stepTextView = fragmentView.findViewById(R.id.process_step_1);
                stepTextView.setText(HtmlCompat.fromHtml(getString(R.string.enrollment_multidevice_step1, ApplicationUtils.getNomFede(requireContext())), HtmlCompat.FROM_HTML_MODE_COMPACT));
                stepTextView = fragmentView.findViewById(R.id.process_step_2);
                stepTextView.setText(getString(R.string.enrollment_multidevice_step2));
                stepTextView = fragmentView.findViewById(R.id.process_step_3);
                stepTextView.setText(HtmlCompat.fromHtml(getString(R.string.enrollment_multidevice_step3), HtmlCompat.FROM_HTML_MODE_COMPACT));

                InfoBoxView boxInfo = fragmentView.findViewById(R.id.boxInfo);
                boxInfo.setText(StringUtils.resolve(requireContext(), R.string.box_info_devices).toString());
            }
        }

        // Read after the buttons are wired, but a click can only arrive once this method has
        // returned, so goToValidation always sees the argument value.
        if (getArguments() != null) {
            otherDeviceEnrolled = getArguments().getBoolean(ANRFragment.OTHER_DEVICE_ENROLLED_KEY);
        }

        // Called on every onActivityCreated, so it runs again whenever the retained instance gets
        // a new view.
        requestQRCodeOnOtherDevice();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.request_code_on_other_device_btn) {
            goToValidation();
        } else if (id == R.id.cancel_btn) {
            ApplicationUtils.disconnect(requireActivity());
        }
    }

    /**
     * Permet de retourner une view
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        // This choice must match the isAbei check in onActivityCreated, which assumes the step
        // text views and info box exist only in the other layout.
        if (ApplicationUtils.isAbei(requireContext())) {
            // Création de la view du fragment
            view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_enrollment_multi_device_abei);
        } else {
            // Création de la view du fragment
            view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_enrollment_multi_device);
        }

        return view;
    }
}
