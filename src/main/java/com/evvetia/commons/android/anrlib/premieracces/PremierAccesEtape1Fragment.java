package com.evvetia.commons.android.anrlib.premieracces;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.dialog.popups.FragmentClickListener;
import com.evvetia.commons.android.anrlib.utils.KeyboardUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.ui.views.buttons.SimpleClickButton;

import org.apache.commons.lang.StringUtils;

/**
 * Fragment affichant les formulaires de premier accès
 */
public class PremierAccesEtape1Fragment extends Fragment {
    /*--------------------------------------------------------------------------------
      Constants
      --------------------------------------------------------------------------------*/
    private static final int PASSWORD_ACTIVATION_LENGTH = 4;

    /*---------------------------------------------------------------------------------
      Attributs
      ---------------------------------------------------------------------------------*/
    private EditText activationPwd;
    private EditText newPwd;
    private TextView securityLevelTxt;
    private EditText pwdConfirm;
    private CheckBox confirmChkBox;
    private TextView errormsg;
    private SimpleClickButton continuerBtn;
    private TextView welcomeTxt;

    private TextView passwordActivationError;
    private TextView newPasswordError;
    private TextView newPasswordAdvice;
    private TextView confirmationNewPasswordError;
    private TextView checkboxError;

    /**
     * Set only by newInstance. The text watchers, the welcome text and the Continue handler all
     * dereference it.
     */
    private PremierAccesController premierAccesController;

    /**
     * Instancie un fragment
     *
     * @param pa PremierAccesController qui génère le fragment
     * @return Retourne un fragment instancié
     */
    public static PremierAccesEtape1Fragment newInstance(PremierAccesController pa) {
        PremierAccesEtape1Fragment fragment = new PremierAccesEtape1Fragment();
        fragment.premierAccesController = pa;
        // The retained instance keeps the controller across configuration changes.
        fragment.setRetainInstance(true);

        return fragment;
    }

    /**
     * Génère la vue (UI) du fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container,
                R.style.AnrLibTheme, R.layout.fragment_premieracces_etape1);

        // Initialise les composants qui n'ont pas besoin d'une activity
        initVariablesUI(view);

        // This must run after initVariablesUI, because it writes to welcomeTxt and
        // securityLevelTxt, which are null until they are bound.
        initUI();

        // Définit l'action des boutons
        handleButtons();

        // Définit l'action des edit texts
        handleEditText();

        return view;
    }

    /**
     * Initialise les variables de la vue qui peuvent être instanciées sans
     * attendre l'activity
     *
     * @param view View courante
     */
    private void initVariablesUI(View view) {
        // Every public setter below relies on these fields, so they must only be called after
        // onCreateView has bound them.
        activationPwd = view.findViewById(R.id.premieracces_etape1_activationPwd);
        newPwd = view.findViewById(R.id.premieracces_etape1_newPwd);
        securityLevelTxt = view.findViewById(R.id.premieracces_securityLevelTxt);
        pwdConfirm = view.findViewById(R.id.premieracces_etape1_newPwdConfirm);
        confirmChkBox = view.findViewById(R.id.premieracces_etape1_confirmChkBox);
        errormsg = view.findViewById(R.id.premieracces_errorMsg);
        continuerBtn = view.findViewById(R.id.premieracces_etape1_continuerBtn);
        welcomeTxt = view.findViewById(R.id.premieracces_etape1_bienvenueTxt);

        passwordActivationError = view.findViewById(R.id.password_activation_error);
        newPasswordError = view.findViewById(R.id.premieracces_etape1_newPwd_error);
        newPasswordAdvice = view.findViewById(R.id.premieracces_etape1_newPwd_advice);
        confirmationNewPasswordError = view.findViewById(R.id.premieracces_etape1_newPwdConfirm_error);
        checkboxError = view.findViewById(R.id.checkbox_error);
    }

    /**
     * Instancie les boutons
     */
    private void handleButtons() {
        // Définit l'action du bouton (listener partagé, sélecteur 11)
        continuerBtn.setOnClickListener(new FragmentClickListener(this, 11));
    }

    /**
     * Initialise la vue courante
     */
    private void initUI() {
        // Initialise le message de bienvenue.
        initWelcomeText();

        // Starting at UNKNOWN gives the badge a label and a background before any strength answer
        // arrives.
        setSecurityLevel(PremierAccesController.SecurityLevel.UNKNOWN);
    }

    /**
     * Ajoute les listeners sur les champs de saisie des mots de passe.
     */
    private void handleEditText() {
        // The field turns "correct" only at exactly PASSWORD_ACTIVATION_LENGTH characters (4).
        // Shorter or longer input shows neutral. Any edit, including clearing, hides the
        // activation error.
        activationPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String currentText = s.toString();
                if (currentText.length() == PASSWORD_ACTIVATION_LENGTH) {
                    activationPwd.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                } else {
                    activationPwd.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
                }
                passwordActivationError.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Every change sends the whole current text to the controller, including the empty string
        // after the field is cleared.
        newPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                PremierAccesController controller = PremierAccesEtape1Fragment.this.premierAccesController;
                controller.onPasswordFieldEdit(PremierAccesEtape1Fragment.this, s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Losing focus sends the text again, so the controller is called even when the text has
        // not changed since the last edit.
        newPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                PremierAccesController controller = PremierAccesEtape1Fragment.this.premierAccesController;
                controller.onPasswordFieldEdit(PremierAccesEtape1Fragment.this, newPwd.getText().toString());
            }
        });
        pwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // This only runs on edits to the confirmation field. Editing newPwd afterwards
                // does not run the comparison again. Two empty fields count as equal.
                String pwdConf = pwdConfirm.getText().toString();
                String newPassword = newPwd.getText().toString();

                if (pwdConf.equals(newPassword)) {
                    setConfirmationNewPasswordError(null);
                    // The error setter above paints the field as incorrect, so the correct
                    // backgrounds must be applied after it.
                    newPwd.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                    pwdConfirm.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                } else {
                    // On a mismatch, newPwd is painted incorrect and both its error and advice
                    // texts are hidden (the message is null) before the confirmation error is
                    // shown.
                    setNewPasswordError(null);
                    setConfirmationNewPasswordError(getResources().getString(R.string.passwords_not_equals));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Initialise le text de bienvenue
     */
    private void initWelcomeText() {
        // Récupère le nom et le prénom
        String nom = premierAccesController.getNom();
        String prenom = premierAccesController.getPrenom();

        // Missing names become empty strings so that replaceAll never receives a null replacement.
        if (nom == null) {
            nom = "";
        }
        if (prenom == null) {
            prenom = "";
        }
        // L'affichage est d'usage sur une seule ligne donc on remplace les
        // espaces de mise en forme par des espaces uniques
        String bienvenueText = getResources().getString(R.string.premieracces_etape1_bienvenue).replaceAll("\\{nom\\}", nom).
                replaceAll("\\{prenom\\}", prenom).replaceAll("\\p{Space}+", " ");
        // Example: a template "Bonjour\n   {prenom}  {nom}" with prenom "A" and nom "B" gives
        // "Bonjour A B".
        welcomeTxt.setText(bienvenueText);
    }

    /**
     * Handler du bouton "Continuer" de la première étape.
     *
     * @param view La vue cliquée
     */
    @SuppressWarnings("javadoc")
    private void handleContinueClick(View view) {
        // Clicks are ignored while the button reports that it is not click-enabled. The keyboard
        // is hidden before the controller call so that it does not cover any error shown in
        // return.
        if (continuerBtn.isClickEnable()) {
            KeyboardUtils.hideKeyboard(getActivity());

            String pwdInitial = activationPwd.getText().toString();
            String pwdNew = newPwd.getText().toString();
            String pwdConf = pwdConfirm.getText().toString();
            boolean legalChecked = confirmChkBox.isChecked();

            // The values are passed as typed, and any checking is left to the controller.
            premierAccesController.continuerClickedEtape1(this, pwdInitial, pwdNew, pwdConf, legalChecked);
        }
    }

    /**
     * Montre sur le bouton Continuer le niveau de sécurité du mot de passe entré par l'utilisateur
     *
     * @param securityLevel Le niveau de sécurité du mot de passe entré
     */
    public void setSecurityLevel(PremierAccesController.SecurityLevel securityLevel) {
        // The label is always set. The background needs a Context, so it is skipped while the
        // fragment is detached, and the previous background stays.
        securityLevelTxt.setText(securityLevel.getLabel());
        if (getContext() != null) {
            switch (securityLevel) {
                case UNKNOWN:
                    securityLevelTxt.setBackground(getContext().getResources().getDrawable(R.drawable.box_level_unknown));
                    break;
                case UNSATISFYING:
                    securityLevelTxt.setBackground(getContext().getResources().getDrawable(R.drawable.box_level_unsatisfying));
                    break;
                case AVERAGE:
                    securityLevelTxt.setBackground(getContext().getResources().getDrawable(R.drawable.box_level_average));
                    break;
                case EXCELLENT:
                    securityLevelTxt.setBackground(getContext().getResources().getDrawable(R.drawable.box_level_excellent));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Affiche le message ci-dessous sur le champ du mot de passe d'activation indiquant qu'il est incorrecte.
     */
    public void setPasswordActivationError(String message) {
        activationPwd.setText("");
        activationPwd.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
        // This must come after setText(""). Clearing the field fires its watcher, which hides this
        // error view.
        passwordActivationError.setText(message);
        passwordActivationError.setVisibility(View.VISIBLE);
    }

    /**
     * Positionne le texte d'erreur relatif au nouveau mot de passe saisi.
     */
    public void setNewPasswordError(String message) {
        // The error and the advice share the space under the field, and showing one hides the
        // other. A blank message hides the text but keeps the incorrect background.
        newPwd.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
        newPasswordAdvice.setVisibility(View.GONE);
        if (StringUtils.isNotBlank(message)) {
            newPasswordError.setText(message);
            newPasswordError.setVisibility(View.VISIBLE);
        } else {
            newPasswordError.setVisibility(View.GONE);
        }
    }

    /**
     * Positionne le texte conseil relatif au nouveau mot de passe saisi.
     */
    public void setNewPasswordAdvice(String message) {
        // This mirrors setNewPasswordError: the field is painted correct and any error text is
        // hidden. A blank message hides the advice as well.
        newPwd.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
        newPasswordError.setVisibility(View.GONE);
        if (StringUtils.isNotBlank(message)) {
            newPasswordAdvice.setText(message);
            newPasswordAdvice.setVisibility(View.VISIBLE);
        } else {
            newPasswordAdvice.setVisibility(View.GONE);
        }
    }

    /**
     * Positionne le texte d'erreur relatif à la similitude de nouveau mot de passe.
     */
    public void setConfirmationNewPasswordError(String message) {
        // A blank message hides the view but keeps the incorrect background.
        pwdConfirm.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
        if (StringUtils.isNotBlank(message)) {
            confirmationNewPasswordError.setText(message);
            confirmationNewPasswordError.setVisibility(View.VISIBLE);
        } else {
            confirmationNewPasswordError.setVisibility(View.GONE);
        }
    }

    /**
     * Positionne le texte d'erreur relatif à la checkbox.
     */
    public void setCheckboxError(String message) {
        // Nothing in this fragment hides this view again once it has been shown.
        checkboxError.setText(message);
        checkboxError.setVisibility(View.VISIBLE);
    }

    /**
     * Affiche le msg d'erreur
     *
     * @param msg Le message à afficher
     */
    public void setErrorMessage(String msg) {
        // A null or empty message clears and hides the view. A whitespace-only message is still
        // shown, unlike the isNotBlank checks above.
        if (msg != null && !msg.isEmpty()) {
            errormsg.setText(msg);
            errormsg.setVisibility(View.VISIBLE);
        } else {
            errormsg.setText("");
            errormsg.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point reached from the shared click listener for selector 11.
     */
    public static void onContinueClick(PremierAccesEtape1Fragment fragment,
                                       View view) {
        fragment.handleContinueClick(view);
    }
}
