/*
 * Shows the final confirmation screen of biometric enrolment. Tapping finish writes two true flags
 * to a private preferences file and then calls callback.onYes. Each flag's key ends with the
 * current access code from the security context.
 */
package com.evvetia.commons.android.anrlib.fingerprint.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;

/**
 * A simple {@link Fragment} subclass.
 */
public class ConfirmationEmpreinteFragment extends FingerprintFragment {
    //region Plage des propriétés
    private YesNoCallback callback;
    //endregion

    //region Plage des constructeurs
    public ConfirmationEmpreinteFragment() {
        // Required empty public constructor
    }
    //endregion

    //region Plage des méthodes publiques
    public static ConfirmationEmpreinteFragment newInstance(YesNoCallback callback) {
        ConfirmationEmpreinteFragment fragment = new ConfirmationEmpreinteFragment();
        fragment.callback = callback;
        return fragment;
    }
    //endregion

    //region Plage des implémentations
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_confirmation_empreinte);
        // With no callback the button is left without a listener, so neither flag is written.
        if (callback != null) {
            Button okBtn = view.findViewById(R.id.confirmation_empreinte_terminer_btn);
            okBtn.setOnClickListener(v -> {
                // The file name has to match wherever these flags are read.
                SharedPreferences preferences = getContext().getSharedPreferences("biometry_preferences", Context.MODE_PRIVATE);
                // Key is the prefix plus the current access code; for a code of 1234 it becomes
                // biometry_popup_1234. Each flag is saved in its own edit, and apply writes it in
                // the background.
                preferences.edit().putBoolean(
                        new StringBuilder()
                                .append("biometry_popup_")
                                .append(AndroidSecurityLib.getSecurityContext().getCurrentAccessCode()).toString(),
                        true).apply();
                // Same pattern with the biometry_reset_ prefix and the same access code.
                preferences.edit().putBoolean(
                        new StringBuilder()
                                .append("biometry_reset_")
                                .append(AndroidSecurityLib.getSecurityContext().getCurrentAccessCode()).toString(),
                        true).apply();
                // Runs after both apply calls, so readers in the same process already see both
                // flags through the preferences object.
                callback.onYes();
            });
        }

        // Sets the section title and the confirmation title.
        setTitle(getString(R.string.anr_title_gerer_ma_securite), getString(R.string.confirmation_biometrie_title));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only calls the default handling; the view is fully set up in onCreateView.
        super.onViewCreated(view, savedInstanceState);


    }
    //endregion
}
