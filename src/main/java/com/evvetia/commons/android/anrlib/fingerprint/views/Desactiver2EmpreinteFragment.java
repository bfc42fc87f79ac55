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
public class Desactiver2EmpreinteFragment extends FingerprintFragment {
    //region Plage des propriétés
    private YesNoCallback callback;
    //endregion

    //region Plage des constructeurs
    public Desactiver2EmpreinteFragment() {
        // Required empty public constructor
    }
    //endregion

    //region Plage des méthodes publiques
    public static Desactiver2EmpreinteFragment newInstance(YesNoCallback callback) {
        // Second deactivation step, where onYes confirms the deactivation.
        Desactiver2EmpreinteFragment fragment = new Desactiver2EmpreinteFragment();
        fragment.callback = callback;
        return fragment;
    }
    //endregion

    //region Plage des implémentations
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_status_empreinte);

        setTitle(getString(R.string.anr_title_gerer_ma_securite), getString(R.string.connexion_par_biometrie));

        // EMPREINTE
        ((TextView) view.findViewById(R.id.empreinte_text)).setText(Html.fromHtml(getString(R.string.desactiver2_biometrie)));

        // YES
        Button validerBtn = view.findViewById(R.id.biometrie_yes);
        // Generic validate label, whereas step one names the action.
        validerBtn.setText(getString(R.string.anr_valid_btn));
        // The callback must be non-null by the time either button is pressed.
        validerBtn.setOnClickListener(v -> callback.onYes());

        // NO
        Button retourBtn = view.findViewById(R.id.biometrie_no);
        // getText keeps any styling spans in the resource, where getString in step one drops them.
        retourBtn.setText(getText(R.string.anr_retour));
        retourBtn.setOnClickListener(v -> callback.onNo());

        return view;
    }
    //endregion
}
