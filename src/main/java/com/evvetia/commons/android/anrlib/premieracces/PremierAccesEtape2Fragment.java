package com.evvetia.commons.android.anrlib.premieracces;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.dialog.popups.rate.RatePopupClickDispatcher;
import com.evvetia.commons.android.anrlib.utils.StringUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.ui.views.InfoBoxView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Second step: it shows the client's contact details and records whether the client accepts
 * commercial offers.
 */
public class PremierAccesEtape2Fragment extends Fragment {

    /*---------------------------------------------------------------------------------
      Attributs
      ---------------------------------------------------------------------------------*/
    private TextView portablePhoneNumberText;
    private TextView emailText;
    private TextView homePhoneNumberText;
    private TextView portablePhoneNumberLabel;
    private TextView emailLabel;
    private TextView homePhoneNumberLabel;
    private Button validateBtn;
    private RadioGroup offresBtnGroup;
    private InfoBoxView infoBoxView;

    private InfoPersonCoordResponse infoPersonCoord;
    private PremierAccesController controller;

    /**
     * Instancie un fragment
     *
     * @param controller    Le contrôleur qui génère ce fragment
     * @param infoPersonCoord Les données à afficher
     * @return Retourne un fragment instancié
     */
    public static PremierAccesEtape2Fragment newInstance(PremierAccesController controller,
                                                         InfoPersonCoordResponse infoPersonCoord) {
        PremierAccesEtape2Fragment fragment = new PremierAccesEtape2Fragment();
        fragment.controller = controller;
        // Both fields must be set here. initClientInfos dereferences infoPersonCoord without a
        // null check. The retained instance keeps them across configuration changes.
        fragment.infoPersonCoord = infoPersonCoord;
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Génère la vue (UI) du fragment
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container,
                R.style.AnrLibTheme, R.layout.fragment_premieracces_etape2);

        // The views must be bound before the init methods that use them. The offers preselection
        // happens before handleButtons attaches the checked listener, so it enables the Validate
        // button itself.
        initVariablesUI(view);
        initClientInfos();
        initCommercialInfos();

        // Définit l'action des boutons
        handleButtons();

        return view;
    }

    /**
     * Définit l'action des boutons
     */
    private void handleButtons() {
        // Listener partagé : le sélecteur 7 désigne la validation de ce fragment
        validateBtn.setOnClickListener(new RatePopupClickDispatcher(this, 7));
        // Any selection enables validation, and nothing disables it again.
        offresBtnGroup.setOnCheckedChangeListener((group, checkedId) -> validateBtn.setEnabled(true));
    }

    /**
     * Initialise les informations du client
     */
    private void initClientInfos() {
        // A missing or empty value hides both the label and the value. The same rule applies to
        // the email and the landline below.
        if (this.infoPersonCoord.getTelephonePortable() == null || this.infoPersonCoord.getTelephonePortable().isEmpty()) {
            this.portablePhoneNumberLabel.setVisibility(View.GONE);
            this.portablePhoneNumberText.setVisibility(View.GONE);
        } else {
            this.portablePhoneNumberText.setText(this.infoPersonCoord.getTelephonePortable());
        }

        if (this.infoPersonCoord.getEmail() == null || this.infoPersonCoord.getEmail().isEmpty()) {
            this.emailLabel.setVisibility(View.GONE);
            this.emailText.setVisibility(View.GONE);
        } else {
            this.emailText.setText(this.infoPersonCoord.getEmail());
        }

        List<String> homeNumbers = this.infoPersonCoord.getTelephonesFixe();
        if (homeNumbers == null || homeNumbers.isEmpty()) {
            this.homePhoneNumberLabel.setVisibility(View.GONE);
            this.homePhoneNumberText.setVisibility(View.GONE);
        } else {
            // Only the first landline is shown, and the others are ignored.
            this.homePhoneNumberText.setText(homeNumbers.get(0));
        }
    }

    /**
     * Initialise les informations commerciales du client
     */
    private void initCommercialInfos() {
        if (this.infoPersonCoord.isInfoCommercial()) {
            // This preselects "yes" and enables Validate, as a choice does. When the flag is false,
            // no button is checked, so the user has to choose one to enable Validate.
            this.offresBtnGroup.check(R.id.premieracces_etape2_offres_yes);
            this.validateBtn.setEnabled(true);
        }
        String htmlDisclaimer = StringUtils.resolve(getContext(), R.string.premieracces_etape2_disclaimer);
        this.infoBoxView.setText(htmlDisclaimer);
        // Without this movement method, the links in the disclaimer text would not respond to
        // taps.
        this.infoBoxView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Initialise les variables UI
     */
    private void initVariablesUI(View view) {
        this.portablePhoneNumberLabel = view.findViewById(R.id.portable_phonenumber_label);
        this.portablePhoneNumberText = view.findViewById(R.id.portable_phonenumber_txt);
        this.homePhoneNumberLabel = view.findViewById(R.id.home_phonenumber_label);
        this.homePhoneNumberText = view.findViewById(R.id.home_phonenumber_txt);
        this.emailText = view.findViewById(R.id.email_txt);
        this.emailLabel = view.findViewById(R.id.email_label);
        this.offresBtnGroup = view.findViewById(R.id.premieracces_etape2_offresBtnGroup);
        this.validateBtn = view.findViewById(R.id.permieracces_etape2_valider_btn);
        this.infoBoxView = view.findViewById(R.id.infoBoxView);
    }

    /**
     * Static entry point reached from the shared click dispatcher for selector 7.
     */
    public static void onValidateClick(PremierAccesEtape2Fragment fragment, View view) {
        fragment.handleValidateClick(view);
    }

    /**
     * Retourne vrai si le bouton radio "Oui" des offres est sélectionné
     */
    private boolean getOffresBtnGroupValue() {
        // This returns false both for "no" and when nothing is checked (-1).
        return this.offresBtnGroup.getCheckedRadioButtonId() == R.id.premieracces_etape2_offres_yes;
    }

    private void handleValidateClick(View v) {
        boolean infoCommercialFlag = getOffresBtnGroupValue();

        this.controller.onClickValiderEtape2(infoCommercialFlag);
    }
}
