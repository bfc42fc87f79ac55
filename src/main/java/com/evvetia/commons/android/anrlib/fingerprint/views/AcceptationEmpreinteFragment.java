/*
 * Shows a terms-acceptance screen with a checkbox and a separate confirm button. Confirming goes
 * through only if the box is ticked at tap time: it logs an analytics event and calls cb.onYes,
 * and otherwise an error dialog appears. Back calls cb.onNo. Both buttons get listeners only when
 * a callback was supplied; the checkbox label and the PDF link are set up either way.
 */
package com.evvetia.commons.android.anrlib.fingerprint.views;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.PDFUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 */
public class AcceptationEmpreinteFragment extends FingerprintFragment {
    //region Plage des propriétés
    private YesNoCallback cb;
    /**
     * Read by okClicked at tap time; it is assigned in onCreateView, so okClicked needs the view
     * to exist.
     */
    private CheckBox acceptationChkBox;

    /**
     * When true, the back button is relabelled with the non_merci string.
     */
    private boolean showNoThanks;
    //endregion

    //region Plage des méthodes publiques
    public static AcceptationEmpreinteFragment newInstance(EventBus eventBus, boolean showNoThanks, YesNoCallback cb) {

        AcceptationEmpreinteFragment fragment = new AcceptationEmpreinteFragment();
        fragment.setEventBus(eventBus);
        fragment.cb = cb;
        fragment.showNoThanks = showNoThanks;
        return fragment;
    }

    public void backClicked() {
        if (cb != null) {
            // Logs the same event name that okClicked uses, then answers no.
            AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_biometrie_activation_valider", null);
            cb.onNo();
        }
    }

    public void okClicked() {
        // Uses the live checkbox state; there is no separate flag as in the biometric variant.
        if (acceptationChkBox.isChecked()) {
            if (cb != null) {
                AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_biometrie_activation_valider", null);
                cb.onYes();
            }
        } else {
            // An unticked box only shows the acceptance error; the callback is not called and the
            // screen stays.
            String message = getString(R.string.acceptation_empreinte_error);

            DialogHelper.showError(getFragmentManager(), getResources().getString(R.string.popin_error_title),
                    message, null
            );
        }
    }
    //endregion

    //region Plage des implémentations
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_acceptation_empreinte);

        // With a null callback no button gets a listener, so taps do nothing; this also keeps
        // backClicked and okClicked from being reached that way.
        if (cb != null) {
            Button okBtn = view.findViewById(R.id.acceptation_empreinte_validerBtn);
            okBtn.setOnClickListener(v -> okClicked());
            Button backBtn = view.findViewById(R.id.acceptation_empreinte_backBtn);
            if (showNoThanks) {
                backBtn.setText(R.string.non_merci);
            }
            backBtn.setOnClickListener(v -> backClicked());
        }
        // Set up regardless of the callback, because okClicked reads it.
        acceptationChkBox = view.findViewById(R.id.acceptation_empreinte_chkbox);
        acceptationChkBox.setText((Html.fromHtml(requireActivity().getString(R.string.fingerprint_checkbox_acceptation))));


        ConstraintLayout cguInfos = view.findViewById(R.id.cgu_informations);
        // Opens the biometry terms PDF.
        cguInfos.setOnClickListener(v -> PDFUtils.INSTANCE.openBiometryCguPdf(getActivity()));

        // Sets the section title and the acceptance title through FingerprintFragment.
        setTitle(getString(R.string.anr_title_gerer_ma_securite), getString(R.string.acceptation_biometrie_title));

        return view;
    }
    //endregion
}
