/*
 * First step of turning biometrics off. It reuses the status layout to show an HTML explanation
 * with two buttons. The yes button, labelled as deactivating biometric use, calls callback.onYes,
 * and the back button calls callback.onNo.
 */
package com.evvetia.commons.android.anrlib.fingerprint.views;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class Desactiver1EmpreinteFragment extends FingerprintFragment {
    //region Plage des propriétés
    private YesNoCallback callback;
    //endregion

    //region Plage des constructeurs
    public Desactiver1EmpreinteFragment() {
        // Required empty public constructor
    }
    //endregion

    //region Plage des méthodes publiques
    public static Desactiver1EmpreinteFragment newInstance(YesNoCallback callback) {
        Desactiver1EmpreinteFragment fragment = new Desactiver1EmpreinteFragment();
        // The callback is stored only here; onCreateView uses it with no null check.
        fragment.callback = callback;
        return fragment;
    }
    //endregion

    //region Plage des implémentations
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_status_empreinte);

        // Same title pair as the impossible-activation screen.
        setTitle(getString(R.string.anr_title_gerer_ma_securite), getString(R.string.connexion_par_biometrie));

        // EMPREINTE
        ((TextView) view.findViewById(R.id.empreinte_text)).setText(Html.fromHtml(getString(R.string.desactiver1_biometrie)));

        // YES
        Button validerBtn = view.findViewById(R.id.biometrie_yes);
        // The shared layout's yes button is relabelled for deactivation.
        validerBtn.setText(getString(R.string.desactiver_utilisation_biometrie));
        // No null check, unlike the acceptance and confirmation screens; a null callback would
        // throw on tap.
        validerBtn.setOnClickListener(v -> callback.onYes());

        // NO
        Button retourBtn = view.findViewById(R.id.biometrie_no);
        // The no button is relabelled as a back action.
        retourBtn.setText(getString(R.string.anr_retour));
        // Going back is reported as a no answer, with the same null-callback rule.
        retourBtn.setOnClickListener(v -> callback.onNo());

        return view;
    }
    //endregion
}
