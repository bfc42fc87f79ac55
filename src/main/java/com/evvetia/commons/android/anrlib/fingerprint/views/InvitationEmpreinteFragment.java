/*
 * Presents the invitation to enrol biometrics, with accept and decline buttons. Each button logs
 * an analytics event, then forwards to the matching YesNoCallback method. newInstance gives the
 * EventBus to the ANRFragment base, and setupTitle uses it to update the action bar. On every
 * resume the screen cancels any fingerprint authentication running through the shared
 * AuthenticationManager, so no prompt stays active while it is shown.
 */
package com.evvetia.commons.android.anrlib.fingerprint.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.fragments.ANRFragment;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;

import org.greenrobot.eventbus.EventBus;

public class InvitationEmpreinteFragment extends ANRFragment {

    private YesNoCallback cb;

    /**
     * The event bus goes to the base class, where the title helpers read it. The callback stays in
     * a field of this fragment.
     */
    public static InvitationEmpreinteFragment newInstance(EventBus eventBus, YesNoCallback cb) {
        InvitationEmpreinteFragment result = new InvitationEmpreinteFragment();
        // Event bus
        result.setEventBus(eventBus);

        // Callback
        result.cb = cb;
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container,
                R.style.AnrLibTheme, R.layout.fragment_invitation_biometrie);


        // Title
        setupTitle(getActivity().getString(R.string.anr_title_gerer_ma_securite), getActivity().getString(R.string.information_biometrie_title));

        // With no callback, neither button gets a listener, so taps on them do nothing.
        if (cb != null) {
                // Valider fingerprint
                Button yesBtn = (Button) view.findViewById(R.id.biometrie_yes);
                yesBtn.setOnClickListener(v -> {
                    // The event is logged before cb.onYes() runs, so it is sent before the flow
                    // moves on.
                    AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_biometrie_accueil_valider", null);

                    cb.onYes();
                });

            // Abandonner fingerprint
            Button noBtn = (Button) view.findViewById(R.id.biometrie_no);
            noBtn.setOnClickListener(v -> {
                AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_biometrie_accueil_abandon", null);

                cb.onNo();
            });
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager can be null here, so cancellation happens only when one exists.
        FingerprintManager fingerprintManager = AuthenticationManager.getInstance().getFingerprintManager();
        if (fingerprintManager != null) {
            fingerprintManager.cancelAuthentication();
        }
    }
}
