/*
 * Shows a screen saying that biometric activation cannot be done. Its one button forwards to
 * callback.onYes, and the screen title is set when the view is built.
 */
package com.evvetia.commons.android.anrlib.fingerprint.views;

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

/**
 * A simple {@link Fragment} subclass.
 */
public class ActivationEmpreinteImpossible extends FingerprintFragment {
    //region Plage des propriétés
    private YesNoCallback callback;
    //endregion

    //region Plage des constructeurs
    public ActivationEmpreinteImpossible() {
        // Required empty public constructor
    }
    //endregion

    //region Plage des méthodes publiques
    public static ActivationEmpreinteImpossible newInstance(YesNoCallback callback) {
        ActivationEmpreinteImpossible fragment = new ActivationEmpreinteImpossible();
        // The callback is held only in this field, set by the factory.
        fragment.callback = callback;
        return fragment;
    }
    //endregion

    //region Plage des implémentations
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_activation_empreinte);
        // Without a callback the button is left without a listener, so tapping it does nothing.
        if (callback != null) {
            Button okBtn = (Button) view.findViewById(R.id.activation_empreinte_impossible_btn);
            // Acknowledging the screen is reported as a yes answer.
            okBtn.setOnClickListener(v -> callback.onYes());
        }

        // Uses the same title pair as the deactivation screens.
        setTitle(getString(R.string.anr_title_gerer_ma_securite), getString(R.string.connexion_par_biometrie));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Does nothing beyond the default handling; all setup happens in onCreateView.
        super.onViewCreated(view, savedInstanceState);


    }
    //endregion
}
