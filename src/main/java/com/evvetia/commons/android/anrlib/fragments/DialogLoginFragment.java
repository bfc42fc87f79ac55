/*
 * Shows the login dialog and decides which input panel the user sees: password, mCode, biometric
 * prompt, a two-step SMS code flow, or a choice between password and mCode. The choice depends on
 * the stored user that is selected, whether the device is enrolled for that user, and the profile
 * configuration. newInstance stores the access code to preselect under one argument key per Action
 * and picks a ConnectionIface strategy. onCreateView binds the views and installs the click
 * callbacks. onResume runs the strategy's onCreate and then changeUserDisplay, which leads to
 * setUserSelected and then showUserSelected to pick the panel. connect checks the visible fields
 * and hands the entered values to the strategy. State shared across these steps is the selected
 * user, the two SMS-flow flags, the arguments bundle, and the "OPERATION_CROSS_CANAL" extra on the
 * current activity's intent.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvetia.anrlib.core.requests.apigee.ApigeeQueries;
import com.evvetia.anrlib.core.services.fingerprint.BiometricPromptParameter;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.adapters.UtilisateursAdapter;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.dialog.InfoLayerFragment;
import com.evvetia.commons.android.anrlib.dialog.PopupDialogFragment;
import com.evvetia.commons.android.anrlib.dialog.TooltipErrorUtil;
import com.evvetia.commons.android.anrlib.dsp2.utils.Dsp2UtilsKt;
import com.evvetia.commons.android.anrlib.events.UtilisateurSelectionneEvent;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.push.AnrlibPushHandler;
import com.evvetia.commons.android.anrlib.push.CrossCanalAuthenticationNotificationData;
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.Debouncer;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.DialogListener;
import com.evvetia.commons.android.anrlib.utils.GenericPopupMessage;
import com.evvetia.commons.android.anrlib.utils.ImageUtils;
import com.evvetia.commons.android.anrlib.utils.KeyboardUtils;
import com.evvetia.commons.android.anrlib.utils.ProfileUtils;
import com.evvetia.commons.android.anrlib.utils.SharedPreferencesHelper;
import com.evvetia.mobile.component.http.AndroidHttpLib;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.model.AuthenticationMode;
import com.evvetia.mobile.component.security.model.User;
import com.evvetia.mobile.component.ui.utils.screen.ScreenUtils;
import com.evvetia.servau.commons.operations.OperationSecurityType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Fragment de savonnette Login de la bibliothèque Authentification.
 */
public class DialogLoginFragment extends DialogFragment {

    /**
     * Name of the private SharedPreferences file used by showUserSelected,
     * handleShowFingerprintAddedPopup and setFingerprintMode for biometry flags.
     */
    public static final String SHARED_PREFERENCES_BIOMETRY = "biometry_preferences";
    /**
     * Prefix joined to an access code to form a per-user key; setFingerprintMode writes true under
     * it once the biometry deactivation popup has been shown for that user.
     */
    public static final String SHARED_PREFERENCES_BIOMETRY_POPUP = "biometry_popup_";
    public static final String SHARED_PREFERENCES_BIOMETRY_RESET = "biometry_reset_";
    /**
     * Shared by every instance because it is static. connect returns early while it reports true
     * and arms it for three seconds after a successful field check, so repeated taps on the
     * connection button within that window send nothing.
     */
    public static Debouncer connecting = new Debouncer();
    /**
     * Argument key holding the AuthenticationManager as a Parcelable; getAuthenticationManager
     * reads it only when the singleton instance is null.
     */
    public static String AUTHENTICATION_MANAGER = "authenticationManager";
    /**
     * Preferences file read by checkBankCardEnrollment; the two keys below are looked up inside
     * it.
     */
    private static final String SHARED_PREF_SEED_REQUEST = "seed_request";
    /**
     * Holds an EnrollmentStep constant name; it is parsed with valueOf only when it and the stored
     * access code are both non-blank.
     */
    private static final String SHARED_PREFERENCES_ENROLLMENT = "bank_card_enrollment_step";
    private static final String SHARED_PREFERENCES_ENROLLMENT_ACCESS_CODE = "bank_card_enrollment_accesscode";
    /**
     * The four CODE_ACCES* keys each carry the access code for one Action; newInstance writes at
     * most one of them, and changeUserDisplay reads PUSH, then FORCE, then DSP2_PAYMENT, and only
     * then XCANAL.
     */
    private static final String CODE_ACCESS_A_AFFICHER_PUSH = "CODE_ACCESS_A_AFFICHER_PUSH";
    private static final String CODE_ACCESS_A_AFFICHER_FORCE = "CODE_ACCESS_A_AFFICHER_FORCE";
    private static final String CODE_ACCESS_A_AFFICHER_XCANAL = "CODE_ACCESS_A_AFFICHER_XCANAL";
    private static final String CODE_ACCES_A_AFFICHER_DSP2_PAYMENT = "CODE_ACCES_A_AFFICHER_DSP2_PAYMENT";
    // Comparateur pour trier par ordre chronologique inversé les utilisateurs
    public static final Comparator<User> UTILISATEUR_COMPARATOR = (o1, o2) -> {

        // Users with a last-connection value sort before users without one, and among dated users
        // the most recent comes first because o2 is compared to o1. Example: A at time 5 and B at
        // time 9 give compare(A, B) = 9.compareTo(5) > 0, so B sorts ahead of A.
        if (o1.getLastConnection() != null) {
            if (o2.getLastConnection() != null) {
                return o2.getLastConnection().compareTo(o1.getLastConnection());
            } else {
                // o1 has a date and o2 has none, so o1 goes first.
                return -1;
            }
        } else if (o2.getLastConnection() != null) {
            return 1;
        } else {
            // Two undated users compare equal; Collections.sort is stable, so they keep their
            // relative order.
            return 0;
        }
    };
    /**
     * Strategy for an ordinary login: it hides both cross-channel panels and forwards each
     * connection method unchanged to the AuthenticationManager singleton.
     */
    private static ConnectionIface DefaultConnection = new ConnectionIface() {

        @Override
        public void onCreate(DialogLoginFragment fragment) {
            fragment.setAvertissementCrossCanalVisible(false);
            fragment.setVisibilityValidationOperationCrossCanal(false);
        }

        @Override
        public void connexionParCodeAcces(String accessCode, String password) {
            // A password login is always tagged AuthenticationMode.Password here, whichever panel
            // produced it.
            AuthenticationManager.getInstance().connexionParCodeAcces(accessCode, password, AuthenticationMode.Password);
        }

        @Override
        public void connexionParMCode(String accessCode, String code) {
            AuthenticationManager.getInstance().connexionParMCode(accessCode, code);
        }

        @Override
        public void connexionParTotp(String code) {
            AuthenticationManager.getInstance().connexionParTotp(code);
        }

        @Override
        public void connexionParSms(String accessCode, String smsPassword) {
            AuthenticationManager.getInstance().connexionParSms(accessCode, smsPassword);
        }
    };

    /**
     * Strategy for a cross-channel authentication request: it shows the warning banner and turns
     * password and SMS logins into an error popup. mCode and biometric logins attach the client
     * and session ids taken from the push notification data of the current activity.
     */
    private static ConnectionIface XCanalConnection = new ConnectionIface() {


        // Does nothing when the current activity is not a FragmentActivity, since the popup needs
        // its support fragment manager.
        private void showError() {
            Context context = ApplicationUtils.getCurrentActivity();
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                DialogHelper.showError(activity.getSupportFragmentManager(), context.getResources().getString(R.string.popin_error_title), "La méthode d'authentification choisie n'est pas acceptée pour cette action", null);
            }
        }

        @Override
        public void onCreate(DialogLoginFragment fragment) {
            fragment.setAvertissementCrossCanalVisible(true);
            fragment.setVisibilityValidationOperationCrossCanal(false);
        }

        @Override
        public void connexionParCodeAcces(String accessCode, String password) {
            showError();
        }

        @Override
        public void connexionParMCode(String accessCode, String code) {
            Activity activity = ApplicationUtils.getCurrentActivity();
            // The stored notification data is cast to the authentication type; its client and
            // session ids are sent with the entered mCode.
            CrossCanalAuthenticationNotificationData data = (CrossCanalAuthenticationNotificationData) AnrlibPushHandler.getNotificationData(activity);
            String clientId = data.getClientId();
            String sessionId = data.getSessionId();
            AuthenticationManager.getInstance().connectionCrossCanalByMCode(accessCode, code, clientId, sessionId);
        }

        @Override
        public void connexionParTotp(String code) {
            Activity activity = ApplicationUtils.getCurrentActivity();
            CrossCanalAuthenticationNotificationData data = (CrossCanalAuthenticationNotificationData) AnrlibPushHandler.getNotificationData(activity);
            String clientId = data.getClientId();
            String sessionId = data.getSessionId();
            // The fragment's biometric success callback passes the selected user's access code as
            // code, so that access code is what reaches connectionCrossCanalByBiometry.
            AuthenticationManager.getInstance().connectionCrossCanalByBiometry(code, clientId, sessionId);
        }

        @Override
        public void connexionParSms(String accessCode, String code) {
            showError();
        }
    };

    /**
     * Strategy for validating one operation sent over the cross channel: it shows the validation
     * panel and reads the operation from the "OPERATION_CROSS_CANAL" Serializable extra on the
     * current activity's intent. Password and SMS are refused with an error popup.
     */
    private static ConnectionIface XCanalOpeValidation = new ConnectionIface() {
        private void showError() {
            Context context = ApplicationUtils.getCurrentActivity();
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                DialogHelper.showError(activity.getSupportFragmentManager(), context.getResources().getString(R.string.popin_error_title), "La méthode d'authentification choisie n'est pas acceptée pour cette action", null);
            }
        }


        @Override
        public void onCreate(DialogLoginFragment fragment) {
            // On fait apparaître le bandeau de validation cross canal
            fragment.setAvertissementCrossCanalVisible(false);
            fragment.setVisibilityValidationOperationCrossCanal(true);

            // Afficher l'opération qui nécessite une validation Cross canal
            Activity activity = ApplicationUtils.getCurrentActivity();
            // The same extra is removed after a successful validation and again in the fragment's
            // onDismiss, so a later dialog does not find it.
            CrossCanalValidationNotificationData data = (CrossCanalValidationNotificationData) activity.getIntent().getSerializableExtra("OPERATION_CROSS_CANAL");

            // The subtitle template carries a %1$s placeholder that is replaced by the operation
            // label; the template is skipped entirely when blank.
            String informationsContent = fragment.getString(R.string.validation_xcanal_subtitle_both);
            if (StringUtils.isNotBlank(informationsContent)) {

                String operationLabel = CrossCanalValidationNotificationData.OperationTypeCode.getOperationNameFromOperationTypeCode(data.getOperationTypeCode(), fragment.requireContext());
                // An operation type the enum cannot map comes back as the name of UNKNOWN; in that
                // case the generic subtitle, which has no placeholder, is used instead.
                if (operationLabel.equals(CrossCanalValidationNotificationData.OperationTypeCode.UNKNOWN.name())) {
                    informationsContent = fragment.getString(R.string.validation_xcanal_generic_subtitle_both);
                } else {
                    informationsContent = informationsContent.replace("%1$s", operationLabel);
                }

                // The subtitle is only written when the fragment already has a view; otherwise the
                // computed text is dropped.
                if (fragment.getView() != null) {
                    TextView title = fragment.getView().findViewById(R.id.validation_cross_canal_subtitle);
                    title.setText(informationsContent);
                }
            }
        }

        @Override
        public void connexionParCodeAcces(String accessCode, String password) {
            showError();
        }

        @Override
        public void connexionParMCode(String accessCode, String password) {
            final Activity activity = ApplicationUtils.getCurrentActivity();
            final CrossCanalValidationNotificationData data = (CrossCanalValidationNotificationData) activity.getIntent().getSerializableExtra("OPERATION_CROSS_CANAL");
            // The extra is read before the asynchronous validation call and captured in final
            // locals so the callback sees the same activity and data.
            AuthenticationManager.getInstance().validationOperationParMcodeCrossCanal(accessCode, password, data, new YesNoCallback() {

                @Override
                public void onYes() {
                    // Removing the extra means showUserSelected no longer forces the mCode or
                    // biometry panel from this operation on its next run.
                    activity.getIntent().removeExtra("OPERATION_CROSS_CANAL");
                    // Only 3DS operations get the confirmation popup after success.
                    if (data.is3DS) {
                        displaySuccessOperation();
                    }
                }
            });

        }

        @Override
        public void connexionParTotp(String code) {
            final Activity activity = ApplicationUtils.getCurrentActivity();
            final CrossCanalValidationNotificationData data = (CrossCanalValidationNotificationData) activity.getIntent().getSerializableExtra("OPERATION_CROSS_CANAL");
            // Same flow as the mCode validation, with the biometric code instead of access code
            // and password.
            AuthenticationManager.getInstance().validationOperationParTotpCrossCanal(code, data, new YesNoCallback() {

                @Override
                public void onYes() {
                    activity.getIntent().removeExtra("OPERATION_CROSS_CANAL");
                    if (data.is3DS) {
                        displaySuccessOperation();
                    }
                }
            });
        }

        @Override
        public void connexionParSms(String accessCode, String smsPassword) {
            showError();
        }

        // Shows a non-cancelable-style confirmation message whose callbacks only delegate to
        // YesNoCallback's defaults; it needs the current activity to be a FragmentActivity for the
        // cast below.
        public void displaySuccessOperation() {
            GenericPopupMessage genericPopupMessage = new GenericPopupMessage(new YesNoCallback() {

                @Override
                public void onYes() {
                    super.onYes();
                }

                @Override
                public void onNo() {
                    super.onNo();
                }

            }, ApplicationUtils.getCurrentActivity().getString(R.string.validation_xcanal_confirmation), false);
            // The popup's own tag is used as the transaction tag.
            genericPopupMessage.show(((FragmentActivity) ApplicationUtils.getCurrentActivity()).getSupportFragmentManager(), genericPopupMessage.getTag());
        }
    };
    /**
     * Vue contenant la liste des utilisateurs
     */
    private View utilisateursView = null;
    /**
     * Utilisateur sélectionné dans la frame des utilisateurs
     */
    private User utilisateurSelectionne = null;
    /**
     * Champ de saisie du code d'accès sur le layout
     */
    private EditText codeAccesEditText = null;
    /**
     * Info buble sur ce qu'est un code d'accès
     */
    private TextView codeAccessInfoText = null;
    /**
     * Champ de saisie du code d'accès sur le layout
     */
    private EditText codeAccesSMSEditText = null;
    /**
     * Champ de saisie du mot de passe sur le layout
     */
    private EditText motDePasseEditText = null;
    /**
     * champs de saisie du mot de pass pour l'abei avec sms
     */
    private EditText motDePasseSMSEditText = null;
    /**
     * Layout affiché quand on ne connaît pas son code d'accès
     */
    private View footerNoCodeLayout = null;
    /**
     * Texte indiquant ce qu'on peut faire si on ne connait pas son code d'accès
     */
    private TextView noCodeView = null;
    private View aucunCodeAccesView;
    private View changerUtilisateurView;
    private TextView labelUserTextView;
    private TextView subLabelUserTextView;
    private TextView codeAccesUtilisateurTextView;
    private ImageView loginUserAvatar;
    private ViewPager usersPager;
    private PagerAdapter usersAdapter;
    private View footerSeparator;
    private DialogListener dialogListener;
    private EditText mCodeEditText;
    private Button connectionButton;
    private ImageView mCodeClear;
    /**
     * Set true by nextSmsBtnOnClick after the SMS is requested; installSmsCallbacks then reopens
     * step 2 instead of step 1, and onResume skips changeUserDisplay so the flow is not reset.
     */
    private boolean isWaitingOTP;// false=> attente de saisie du code acces;  true => atent de saisie du mot de pass temporaire
    /**
     * Set true when setUserSelected sends the user into the SMS enrollment path; like isWaitingOTP
     * it stops onResume from reselecting a user.
     */
    private boolean creatingNewUser;
    private ConstraintLayout loginPasswordMcodeLayout;
    private ConstraintLayout loginPasswordLayout;
    private ConstraintLayout loginMcodeLayout;
    private ConstraintLayout loginBiometryLayout;
    private ConstraintLayout loginOtpSmsAccessCodeLayout;
    private ConstraintLayout loginOtpSmsPasswordLayout;
    private ConstraintLayout loginCrossCanalLayout;
    private ConstraintLayout validationCrossCanalLayout;
    /**
     * Read only by initChangeUser during onCreateView, so setAllowChangeUser must be called before
     * the view is created to take effect.
     */
    private boolean allowChangeUser = true;
    /**
     * Replaced only in newInstance for the two cross-channel actions; every connection request
     * goes through this field.
     */
    private ConnectionIface connectionAction = DefaultConnection;
    /**
     * Title and message for the biometric error popup, read once in initVariablesUI and reused by
     * both biometric failure callbacks.
     */
    private String biometryPopupTitle;
    private String biometryPopupIssue;
    private PopupDialogFragment popupBiometryError = null;

    /**
     * Delegates with a null access code and RESET_MCODE, so the FORCE key holds null and
     * changeUserDisplay falls through to the last connected user.
     */
    public static DialogLoginFragment newInstance(AuthenticationManager authenticationManager) {
        return newInstance(authenticationManager, null, Action.RESET_MCODE);
    }

    public static DialogLoginFragment newInstance(AuthenticationManager authenticationManager, String accessCode, Action action) {
        DialogLoginFragment dialogLoginFragment = new DialogLoginFragment();
        // The dialog listener is copied from the manager here; onCreateView calls its onCreate
        // with the inflated view when it is non-null.
        dialogLoginFragment.dialogListener = authenticationManager.getDialogListener();

        Bundle args = new Bundle();
        // Each action writes the access code under its own key; AUTH_XCANAL and OPE_XCANAL share
        // the XCANAL key and differ only in the strategy they install.
        switch (action) {
            case RESET_MCODE:
                args.putString(CODE_ACCESS_A_AFFICHER_FORCE, accessCode);
                break;
            case AUTH_XCANAL:
                args.putString(CODE_ACCESS_A_AFFICHER_XCANAL, accessCode);
                dialogLoginFragment.connectionAction = XCanalConnection;
                break;
            case OPE_XCANAL:
                args.putString(CODE_ACCESS_A_AFFICHER_XCANAL, accessCode);
                dialogLoginFragment.connectionAction = XCanalOpeValidation;
                break;
            case PUSH:
                args.putString(CODE_ACCESS_A_AFFICHER_PUSH, accessCode);
                break;
            case DSP2_PAYMENT:
                args.putString(CODE_ACCES_A_AFFICHER_DSP2_PAYMENT, accessCode);
                break;
            case NOTHING:
                break;
        }
        // The manager is also stored as a Parcelable so getAuthenticationManager has a fallback
        // when the singleton is unavailable.
        args.putParcelable(AUTHENTICATION_MANAGER, authenticationManager);

        dialogLoginFragment.setArguments(args);
        // On enleve la couleur de fond bleu du dialogFragment
        dialogLoginFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialog);
        return dialogLoginFragment;
    }

    /**
     * Picks the user to preselect from the arguments. A PUSH, FORCE or DSP2_PAYMENT code that
     * matches a stored user selects that user. When the code matches no one, the selection is left
     * empty if the dialog was started from a DSP2 payment with a non-empty DSP2 code, and
     * otherwise falls back to the last connected user. An XCANAL code has no fallback.
     */
    private void changeUserDisplay() {

        final User lastUserConnected = this.getLastUserConnected();

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The first non-null of the three keys wins; for example, a PUSH code hides any FORCE
            // code stored alongside it.
            String accessCodeAAfficherPush = arguments.getString(CODE_ACCESS_A_AFFICHER_PUSH);
            if (accessCodeAAfficherPush == null) {
                accessCodeAAfficherPush = arguments.getString(CODE_ACCESS_A_AFFICHER_FORCE);
            }
            if (accessCodeAAfficherPush == null) {
                accessCodeAAfficherPush = arguments.getString(CODE_ACCES_A_AFFICHER_DSP2_PAYMENT);
            }
            if (accessCodeAAfficherPush != null) {
                User user = this.getAuthenticationManager().getUtilisateurDao().find(accessCodeAAfficherPush);
                if (user != null) {
                    this.setUserSelected(user);
                } else {
                    if (Dsp2UtilsKt.startFromDSP2Payment() && !arguments.getString(CODE_ACCES_A_AFFICHER_DSP2_PAYMENT).isEmpty()) {
                        this.setUserSelected(null);
                    } else {
                        setUserSelected(lastUserConnected);
                    }

                }
            } else {
                // An unknown cross-channel access code hides the whole login layout and shows an
                // error, rather than offering another stored user.
                accessCodeAAfficherPush = arguments.getString(CODE_ACCESS_A_AFFICHER_XCANAL);
                if (accessCodeAAfficherPush != null) {
                    User user = this.getAuthenticationManager().getUtilisateurDao().find(accessCodeAAfficherPush);
                    if (user != null) {
                        this.setUserSelected(user);
                    } else {
                        this.getView().findViewById(R.id.login_layout).setVisibility(View.GONE);
                        DialogHelper.showError(this.getFragmentManager(), this.getResources().getString(R.string.popin_error_title), this.getResources().getString(R.string.login_utilisateur_inconnu), null);
                    }
                } else {
                    this.setUserSelected(lastUserConnected);
                }
            }
        } else {
            setUserSelected(lastUserConnected);
        }
    }

    /**
     * Retourne l'utilisateur qui s'est connecté en dernier ou null si aucun
     *
     * @return l'utilisateur
     */
    private User getLastUserConnected() {
        // Sorts the manager's list in place with UTILISATEUR_COMPARATOR and returns its head,
        // which is the most recently connected user; an empty list gives null.
        List<User> users = this.getAuthenticationManager().getUtilisateursEnregistres();
        if (users != null && users.isEmpty()) {
            return null;
        } else {
            Collections.sort(users, UTILISATEUR_COMPARATOR);
            // on chope le premier (compare la date de connexion)
            return users.get(0);
        }
    }

    /**
     * Binds only the footer's no-access-code button and the mCode clear button; the connection,
     * SMS and biometry buttons are bound by their own install methods.
     */
    private void handleButtons() {
        aucunCodeAccesView.setOnClickListener(this::handleNoCodeAccessClick);
        mCodeClear.setOnClickListener(v -> clearMCodeText(this, v));
    }

    /**
     * Retrait du popup quand on ne connaît pas son code d'accès
     */
    private void hideNoCodeLayout() {
        // Acts only when the panel is visible, so repeated calls are harmless.
        if (footerNoCodeLayout != null && footerNoCodeLayout.getVisibility() == View.VISIBLE) {

            // Cacher la view du texte indiquant ce qu'on peut faire si on ne connait pas son code d'accès
            footerNoCodeLayout.setVisibility(View.GONE);
        }
    }

    private void hideProfileInformations() {
        loginUserAvatar.setVisibility(View.GONE);
        labelUserTextView.setVisibility(View.GONE);
        subLabelUserTextView.setVisibility(View.GONE);
        codeAccesUtilisateurTextView.setVisibility(View.GONE);
    }

    /**
     * The users frame is only known after showUsers has run; before that this does nothing.
     */
    private void hideUsers() {
        if (utilisateursView != null && utilisateursView.getVisibility() == View.VISIBLE) {
            this.utilisateursView.setVisibility(View.GONE);
        }
    }

    /**
     * When changing user is not allowed, the change-user button and separator are hidden, and the
     * no-access-code button gets the same standalone footer shape used by showUserSelected when
     * there are no stored users.
     */
    private void initChangeUser() {
        if (allowChangeUser) {
            changerUtilisateurView.setOnClickListener(this::handleChangeUserClick);
        } else {
            changerUtilisateurView.setVisibility(View.GONE);
            footerSeparator.setVisibility(View.GONE);
            aucunCodeAccesView.setBackgroundResource(R.drawable.shape_logindialog_footer);
        }
    }

    private void initConnectionButton(View view) {
        connectionButton = view.findViewById(R.id.connexionButton);
        connectionButton.setOnClickListener(this::handleConnectionButtonClick);
    }

    /**
     * Initialisation des interactions avec l'interface graphique
     */
    private void initUI() {
        // A hardware layer and bringToFront keep the avatar drawn above its sibling views in the
        // same parent.
        loginUserAvatar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        loginUserAvatar.bringToFront();
        initChangeUser();
        showNoCodeText();
    }

    /**
     * Initialise les variables de layout
     */
    private void initVariablesUI(View view) {
        // Must run before any other method of the fragment that touches a view field; onCreateView
        // calls it first.
        loginPasswordMcodeLayout = view.findViewById(R.id.login_password_mcode);
        loginPasswordLayout = view.findViewById(R.id.login_password);
        loginMcodeLayout = view.findViewById(R.id.login_mcode);
        loginBiometryLayout = view.findViewById(R.id.login_biometry);
        loginOtpSmsAccessCodeLayout = view.findViewById(R.id.login_otp_sms_step1);
        loginOtpSmsPasswordLayout = view.findViewById(R.id.login_otp_sms_step2);
        loginCrossCanalLayout = view.findViewById(R.id.login_cross_canal);
        validationCrossCanalLayout = view.findViewById(R.id.validation_cross_canal);
        loginUserAvatar = view.findViewById(R.id.login_user_avatar);
        codeAccesEditText = view.findViewById(R.id.code_acces_edit_text);
        codeAccessInfoText = view.findViewById(R.id.code_acces_info_text);
        codeAccesSMSEditText = view.findViewById(R.id.code_acces_edit_textSms);
        motDePasseEditText = view.findViewById(R.id.mot_de_passe_edit_text);
        motDePasseSMSEditText = view.findViewById(R.id.password_tmp_Sms);
        labelUserTextView = view.findViewById(R.id.login_registered_user_label);
        subLabelUserTextView = view.findViewById(R.id.login_registered_user_sublabel);
        codeAccesUtilisateurTextView = view.findViewById(R.id.login_registered_user_codeacces);
        aucunCodeAccesView = view.findViewById(R.id.login_no_access_code);
        footerNoCodeLayout = view.findViewById(R.id.login_footer_no_code_layout);
        changerUtilisateurView = view.findViewById(R.id.login_change_user);
        mCodeEditText = view.findViewById(R.id.mcode_edittext);
        connectionButton = view.findViewById(R.id.connexionButton);
        noCodeView = view.findViewById(R.id.login_no_code);
        mCodeClear = view.findViewById(R.id.mcode_clear_button);
        footerSeparator = view.findViewById(R.id.login_footer_separator);

        // Assumes the fragment is attached, since getActivity is used without a null check.
        biometryPopupTitle = getActivity().getString(R.string.popup_error_title);
        biometryPopupIssue = getActivity().getString(R.string.otp_biometrie_issue);
    }

    /**
     * True only when the FORCE argument equals the given access code. connect then sends a
     * password login even for an enrolled user; switchToPassword and bank-card enrollment set this
     * value, and connexionForceMCode clears it.
     */
    private boolean isForceLoginCodeAcces(String accessCode) {
        String forcedAccessCode = getArguments().getString(CODE_ACCESS_A_AFFICHER_FORCE, null);
        return forcedAccessCode != null && accessCode.equals(forcedAccessCode);
    }

    private void handleClearPasswords() {
        // Vide le mot de passe sans déclencher le tooltip d'erreur
        TooltipErrorUtil.disable(motDePasseEditText);
        // setText runs between disable and enable so clearing the field does not raise the
        // empty-field tooltip.
        motDePasseEditText.setText("");
        TooltipErrorUtil.enable(motDePasseEditText);

        // Vide le mCode sans déclencher le tooltip d'erreur
        TooltipErrorUtil.disable(mCodeEditText);
        mCodeEditText.setText("");
        TooltipErrorUtil.enable(mCodeEditText);
    }

    /**
     * For an Abei profile, toggles the inline help panel and swaps the footer button shapes; the
     * help panel and the users list are never shown together. For other profiles it opens the
     * browser on the site URL joined to the recovery path.
     */
    void handleNoCodeAccessClick(View view) {

        if (ApplicationUtils.isAbei(getContext())) {
            // Cacher le clavier
            KeyboardUtils.hideKeyboard(getContext(), getView());

            aucunCodeAccesView.setFocusable(true);
            aucunCodeAccesView.setFocusableInTouchMode(true);
            // Help panel already open: close it and restore the change-user button to its selected
            // shape.
            if (footerNoCodeLayout.getVisibility() == View.VISIBLE) {
                hideNoCodeLayout();

                changerUtilisateurView.setBackgroundResource(R.drawable.shape_logindialog_selected_right);
                // With no change-user button beside it, the no-access-code button reverts to the
                // standalone footer shape.
                if (changerUtilisateurView.getVisibility() == View.GONE) {
                    aucunCodeAccesView.setBackgroundResource(R.drawable.shape_logindialog_footer);
                }
            } else {
                // Afficher le test indiquant ce qu'on peut faire si on ne connait pas son code d'accès
                aucunCodeAccesView.setBackgroundResource(R.drawable.shape_logindialog_selected_left);
                changerUtilisateurView.setBackgroundResource(R.drawable.shape_logindialog_unselected_right);
                footerNoCodeLayout.setVisibility(View.VISIBLE);
                hideUsers();
            }

        } else {
            // Plain string concatenation of two resources; the URL is whatever they hold together.
            Uri noAccessCodeUri = Uri.parse(this.getString(R.string.full_url_siteweb) + this.getString(R.string.recover_access_choice_url));
            startActivity(new Intent(Intent.ACTION_VIEW, noAccessCodeUri));
        }
    }

    /**
     * Cancels any pending biometric prompt first, so the prompt is not left running behind the
     * list. It then toggles the users list; opening the list also closes the help panel.
     */
    void handleChangeUserClick(View view) {
        // Annulation de l'authentification via savonnette à la volée si l'utilisateur clique ailleurs
        AuthenticationManager.getInstance().getFingerprintManager().cancelAuthentication();

        // Cacher le clavier
        KeyboardUtils.hideKeyboard(this.getContext(), this.getView());

        if (utilisateursView != null && utilisateursView.getVisibility() == View.VISIBLE) {
            aucunCodeAccesView.setBackgroundResource(R.drawable.shape_logindialog_selected_left);
            hideUsers();
        } else {
            aucunCodeAccesView.setBackgroundResource(R.drawable.shape_logindialog_unselected_left);
            changerUtilisateurView.setBackgroundResource(R.drawable.shape_logindialog_selected_right);
            hideNoCodeLayout();
            showUsers();
        }
    }

    /**
     * Bound in initConnectionButton; the connection button is visible only for the password and
     * mCode panels.
     */
    private void handleConnectionButtonClick(View view) {
        connect();
    }

    /**
     * Renvoi du SMS au clic sur le lien de renvoi
     */
    void handleSendSmsClick(View view) {
        // Requests a new SMS for the code typed in the SMS field and shows the info popup at once;
        // the request's outcome is only logged by sendSms.
        String accessCode = codeAccesSMSEditText.getText().toString();
        sendSms(accessCode);
        DialogHelper.showInfo(getActivity().getSupportFragmentManager(),
                getActivity().getString(R.string.anr_info),
                getActivity().getString(R.string.info_envoi_sms_abei),
                new AnrLibErrorCallback(getActivity().getApplicationContext(), getActivity().getSupportFragmentManager()));
    }

    void handleNextUserClick(View view) {
        // Moves right only while another page exists. Example: 4 users at page 3 give 4 > 4, which
        // is false, so the pager stays.
        if (this.usersAdapter.getCount() > this.usersPager.getCurrentItem() + 1) {
            this.usersPager.setCurrentItem(this.usersPager.getCurrentItem() + 1);
        }
    }

    void handlePreviousUserClick(View view) {
        // Moves left unless already on the first page.
        if (this.usersPager.getCurrentItem() != 0) {
            this.usersPager.setCurrentItem(this.usersPager.getCurrentItem() - 1);
        }
    }

    /**
     * Asks for confirmation; on yes it deletes the selected user, and reloadUsers then selects the
     * last connected remaining user and rebuilds the pager adapter.
     */
    void handleDeleteUserClick(View view) {
        String title;
        String message;
        if (utilisateurSelectionne != null) {
            title = getActivity().getString(R.string.confirm_suppress_title);
            message = getActivity().getString(R.string.confirm_suppress_message);
            DialogHelper.showConfirmCancelDialog(getActivity().getSupportFragmentManager(), title, message, new YesNoCallback() {
                @Override
                public void onYes() {
                    getAuthenticationManager().delete(utilisateurSelectionne);
                    reloadUsers();
                }
            });
        }
    }

    void handleDeleteEnrolledInfoClick(View view) {
        // The text resource takes a site and a phone placeholder filled by String.format; for an
        // Abei profile the same template is rebuilt with the Abei site and phone resources.
        Spanned mySpanned = Html.fromHtml(String.format(getActivity().getString(R.string.anr_delete_enrolled_info_text), getActivity().getString(R.string.url_site_cdata), getActivity().getString(R.string.tel_assistance_cdata)));
        if (ApplicationUtils.isAbei(getContext())) {
            mySpanned = Html.fromHtml(String.format(getActivity().getString(R.string.anr_delete_enrolled_info_text), getActivity().getString(R.string.url_site_cdata_abei), getActivity().getString(R.string.tel_assistance_cdata_abei)));
        }
        DialogHelper.showInfo(getActivity().getSupportFragmentManager(),
                getActivity().getString(R.string.anr_info), mySpanned,
                new AnrLibErrorCallback(getActivity().getApplicationContext(), getActivity().getSupportFragmentManager()));
    }

    /**
     * Static helper bound in handleButtons; it clears the mCode field of the given fragment.
     */
    static void clearMCodeText(DialogLoginFragment fragment, View view) {
        fragment.mCodeEditText.setText("");
    }

    /**
     * Checks whether the device holds a seed for the user's access code; setUserSelected uses it
     * only for Abei profiles.
     */
    private boolean isEnrolled(User user) {
        Context context = getActivity().getBaseContext();
        return EnrollmentManager.getANRService(context).hasSeedDevice(user.getAccessCode());
    }

    /**
     * Fires an asynchronous request for an SMS code; each of the three outcomes is only logged,
     * and callers continue without waiting.
     */
    private void sendSms(String accessCode) {
        ApigeeQueries.generateOtpAuth(accessCode)
                .onSuccess(resp -> {
                    DialogLoginFragment.logSmsSuccess(resp);
                })
                .onEndTransaction(response -> {
                    DialogLoginFragment.logSmsEndTransaction(response);
                })
                .onFailure(resp -> {
                    DialogLoginFragment.logSmsFailure(resp);
                })
                .build().execute();
    }

    static void logSmsSuccess(SuccessEvent resp) {
        Timber.d(resp.getStringResponse());
    }

    public static void logSmsEndTransaction(EndTransactionEvent response) {
        Timber.d(response.toString());
    }

    static void logSmsFailure(FailureEvent resp) {
        Timber.d(resp.getStringResponse());
    }

    /**
     * Central selection entry point. It clears the form, shows a starting panel and sets the SMS
     * flags. It then marks the matching stored user as selected, lets showUserSelected refine the
     * panel, and closes the users list.
     */
    private void setUserSelected(User user) {
        utilisateurSelectionne = user;

        if (this.getAuthenticationManager().getProfilePresentationConfiguration().isAbei()
                && (user == null || !isEnrolled(user))
        ) {
            // Abei with no user or an unenrolled one: the selection is cleared so showUserSelected
            // takes its no-user branch, and creatingNewUser stops onResume from reselecting.
            utilisateurSelectionne = null;
            showLoginLayout(LoginLayout.OTP_SMS_ACCESSCODE);
            clearLoginForm();
            this.creatingNewUser = true;
            this.isWaitingOTP = false;
        } else {
            // On demande le code d'accès et le mot de passe
            showLoginLayout(LoginLayout.PASSWORD);

            clearLoginForm();
            this.creatingNewUser = false;
            this.isWaitingOTP = false;
        }

        // Each stored user is flagged selected only if its access code equals the new user's; with
        // a null user no flags are changed.
        List<User> users = getAuthenticationManager().getUtilisateursEnregistres();
        if (users != null) {
            for (User u : users) {
                if (u != null && user != null) {
                    u.setSelected(u.getAccessCode().equals(user.getAccessCode()));
                }
            }
        }
        showUserSelected();
        hideUsers();
    }

    /**
     * A tooltipMessageId of -1 means no help text. Otherwise the help text is formatted with the
     * site URL and parsed as HTML.
     */
    private void showErrorTooltip(final EditText editText, int ressourceId, int tooltipMessageId) {
        final CharSequence errorMessage = getText(ressourceId);
        Spanned tooltipMessage = null;
        if (tooltipMessageId != -1) {
            CharSequence tooltip = getText(tooltipMessageId);
            if (tooltip != null) {
                tooltipMessage = Html.fromHtml(String.format(tooltip.toString(), this.getActivity().getString(R.string.url_site_cdata)));
            }
        }

        final FragmentManager fragmentManager = this.getFragmentManager();
        TooltipErrorUtil.showErrorWithTooltip(this.getActivity().getWindow().getDecorView().getRootView(), fragmentManager, editText, errorMessage, tooltipMessage, new InfoLayerFragment.Callback() {
            // While the info layer is shown the login dialog is dismissed, and the field error is
            // cleared.
            @Override
            public void onCreate() {
                editText.setError(null);
                DialogLoginFragment.this.dismiss();
            }

            @Override
            public void onClose() {
                // Closing the info layer shows this same fragment again with the tag "login" on
                // the saved fragment manager.
                DialogLoginFragment.this.show(fragmentManager, "login");
            }
        });
    }

    /**
     * Hides the six login panels and shows the requested one. The connection button stays visible
     * only for PASSWORD and MCODE, because the other panels carry their own buttons.
     * CROSSCANAL_MCODE and CROSSCANAL_BIOMETRY are not in the switch, so they leave all panels
     * hidden with the button visible.
     */
    private void showLoginLayout(LoginLayout loginLayout) {
        this.connectionButton.setVisibility(View.VISIBLE);
        this.hideLoginLayouts();
        switch (loginLayout) {
            case PASSWORD:
                this.loginPasswordLayout.setVisibility(View.VISIBLE);
                break;
            case MCODE:
                this.loginMcodeLayout.setVisibility(View.VISIBLE);
                break;
            case BIOMETRY:
                this.loginBiometryLayout.setVisibility(View.VISIBLE);
                this.connectionButton.setVisibility(View.GONE);
                break;
            case OTP_SMS_ACCESSCODE:
                this.loginOtpSmsAccessCodeLayout.setVisibility(View.VISIBLE);
                this.connectionButton.setVisibility(View.GONE);
                break;
            case OTP_SMS_PASSWORD:
                this.loginOtpSmsPasswordLayout.setVisibility(View.VISIBLE);
                this.connectionButton.setVisibility(View.GONE);
                break;
            case PASSWORD_OR_MCODE:
                this.loginPasswordMcodeLayout.setVisibility(View.VISIBLE);
                this.connectionButton.setVisibility(View.GONE);
                break;
        }
    }

    private void showNoCodeText() {
        // The no_code text takes the site URL and assistance phone as format arguments before HTML
        // parsing.
        String text = String.format(this.getActivity().getString(R.string.no_code), this.getActivity().getString(R.string.url_site_cdata), this.getActivity().getString(R.string.tel_assistance_cdata));
        this.noCodeView.setText(Html.fromHtml(text));
        this.noCodeView.setMovementMethod(LinkMovementMethod.getInstance()); // permet de rendre le lien cliquable
    }

    private void showProfileInformations() {
        loginUserAvatar.setVisibility(View.VISIBLE);
        labelUserTextView.setVisibility(View.VISIBLE);
        subLabelUserTextView.setVisibility(View.VISIBLE);
        codeAccesUtilisateurTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Personalisation de l'affiche du libellé paramétrable via le builder
     */
    private void showProfileLabel() {
        // The profile label is used only when the configuration enables labels or the profile is
        // Abei, and when it differs from the full name. Example: label "Pro" and names F and L
        // show "Pro" with "F L" below. A label equal to "F L" hides the sub-label and shows "F L"
        // once.
        boolean allowProfileLabel = this.getAuthenticationManager().getProfilePresentationConfiguration().useLibelle() || ApplicationUtils.isAbei(getContext());
        String profileLabel = this.utilisateurSelectionne.getProfileLabel();
        codeAccesUtilisateurTextView.setVisibility(View.VISIBLE);
        String fullName = null;
        if (this.utilisateurSelectionne.getFirstName() != null && this.utilisateurSelectionne.getLastName() != null) {
            fullName = this.utilisateurSelectionne.getFirstName() + " " + this.utilisateurSelectionne.getLastName();
        }

        // Both names present but holding the literal text "null" are treated as no name.
        if ("null null".equals(fullName)) {
            fullName = null;
        }

        // Without a usable label, the full name becomes the main label when it is non-blank;
        // otherwise the main label keeps its previous text.
        if (!allowProfileLabel || profileLabel == null || profileLabel.equals(fullName)) {
            subLabelUserTextView.setVisibility(View.GONE);
            if (StringUtils.isNotBlank(fullName)) {
                labelUserTextView.setText(fullName);
            }
        } else {
            labelUserTextView.setVisibility(View.VISIBLE);
            labelUserTextView.setText(profileLabel);
            if (StringUtils.isNotBlank(fullName)) {
                subLabelUserTextView.setText(fullName);
            } else {
                subLabelUserTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Affichage de l'utilisateur sélectionné
     */
    private void showUserSelected() {
        // Turns the selected user into a panel choice. With mandatory enrollment unmet, the
        // selection is dropped and the method runs again for no user. An enrolled user gets
        // biometry or mCode, or the password panel while bank-card enrollment is pending. A
        // cross-channel operation can override that choice. An unenrolled user gets SMS for Abei
        // and password otherwise. With no user, a code entry panel is shown.
        FingerprintManager fingerprintManager = AuthenticationManager.getInstance().getFingerprintManager();
        Bundle arguments = this.getArguments();

        if (this.utilisateurSelectionne != null) {

            boolean enrollmentOk = EnrollmentManager.isDeviceEnrolledForCodeAcces(this.getActivity(), utilisateurSelectionne.getAccessCode());

            // Clearing the selection and calling itself again makes the second run take the
            // no-user branch; for Abei the SMS panel is also posted to the UI thread.
            if (getAuthenticationManager().getProfilePresentationConfiguration().enrollmentObligatoire() && !enrollmentOk) {
                utilisateurSelectionne = null;
                if (getView() != null && getAuthenticationManager().getProfilePresentationConfiguration().isAbei()) {
                    getActivity().runOnUiThread(() -> showLoginLayout(LoginLayout.OTP_SMS_ACCESSCODE));
                }
                showUserSelected();
                return;
            }

            String accessCode = this.utilisateurSelectionne.getAccessCode();
            // Memorisation du code accès pour une déconnexion manuelle d'un utilisateur connecté
            AuthenticationManager.getInstance().getAnrLibContext().setCodeAcces(accessCode);

            // Biometry needs all three: device enrollment for this code, biometric login switched
            // on for this user, and a capable device.
            boolean biometryAvailable = enrollmentOk && fingerprintManager.isFingerprintAuthActive(this.utilisateurSelectionne.getAccessCode()) && fingerprintManager.isBiometrieCapable();
            SharedPreferences preferences = this.requireContext().getSharedPreferences(SHARED_PREFERENCES_BIOMETRY, Context.MODE_PRIVATE);
            boolean biometryHasChanged = false;
            if (biometryAvailable) {
                biometryHasChanged = AuthenticationManager.getInstance().getFingerprintManager().isBiometryHasChanged();
            }
            // The fingerprint-added popup is shown only when biometry changed, the helper allows
            // it, and no fragment tagged FingerprintAddedPopup is already present.
            if (biometryAvailable && biometryHasChanged && SharedPreferencesHelper.shouldShowFingerprintAddedPopup(requireContext())) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    if (fragmentManager.findFragmentByTag("FingerprintAddedPopup") == null) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> handleShowFingerprintAddedPopup(fragmentManager, preferences));
                        }
                    }
                }
            }
            // The avatar is decoded from the user's base64 profile image; its rotation angle comes
            // from a string resource parsed as a float.
            loginUserAvatar.setImageBitmap(ImageUtils.decodeBase64(this.getAuthenticationManager().getContext().getResources(), this.utilisateurSelectionne.getProfileImg()));
            loginUserAvatar.setRotation(Float.parseFloat(getResources().getString(R.string.avatar_rotation_angle)));
            showProfileInformations();
            if (ApplicationUtils.isAbei(this.getActivity())) {
                // affiche le num personne pour la AB pour centraliser les identifiants ABEi / DSP2, etc.
                String numPersonne = UserService.getInstance(getContext()).getUserByAccessCode(accessCode).getNumPersonne();
                String labelCodeAcces = StringUtils.isBlank(numPersonne) ? accessCode : numPersonne;
                codeAccesUtilisateurTextView.setText(ProfileUtils.obfuscateUserId(getContext(), labelCodeAcces));
            } else {
                codeAccesUtilisateurTextView.setText(ProfileUtils.obfuscateUserId(getContext(), this.utilisateurSelectionne.getAccessCode()));
            }
            if (enrollmentOk) {
                // A biometry change disables the prompt even when biometry is available, so the
                // user falls through to the bank-card or mCode path.
                final boolean fingerprintModeEnabled = biometryAvailable && !biometryHasChanged;
                setFingerprintMode(fingerprintModeEnabled);
                this.toggleDeleteProfile(true);
                this.showProfileInformations();

                if (fingerprintModeEnabled) {
                    this.showLoginLayout(LoginLayout.BIOMETRY);
                    setFingerprintMode(true);
                } else {
                    // Bank-card enrollment in progress forces a password login for this code: it
                    // is stored as the forced code and the code field is hidden, keeping the
                    // password panel that setUserSelected showed.
                    if (checkBankCardEnrollment()) {
                        setForceLoginCodeAcces(accessCode);
                        this.codeAccesEditText.setVisibility(View.GONE);
                        this.codeAccessInfoText.setVisibility(View.GONE);
                    } else {
                        this.showLoginLayout(LoginLayout.MCODE);
                    }
                }
                // A pending cross-channel operation can override the panel. OATH_B uses biometry
                // when allowed and mCode otherwise, OATH_S always uses mCode, and other types keep
                // the earlier choice.
                CrossCanalValidationNotificationData notificationData = (CrossCanalValidationNotificationData) ApplicationUtils.getCurrentActivity().getIntent().getSerializableExtra("OPERATION_CROSS_CANAL");

                if (notificationData != null && notificationData.getOperationSecurityType() != null) {
                    if (notificationData.getOperationSecurityType().equals(OperationSecurityType.OATH_B)) {
                        if (fingerprintModeEnabled) {
                            setFingerprintMode(true);
                            showLoginLayout(LoginLayout.BIOMETRY);
                        } else {
                            setFingerprintMode(false);
                            showLoginLayout(LoginLayout.MCODE);
                        }
                    } else if (notificationData.getOperationSecurityType().equals(OperationSecurityType.OATH_S)) {
                        setFingerprintMode(false);
                        showLoginLayout(LoginLayout.MCODE);
                    }
                }
            } else {
                // Unenrolled user: the delete button is shown instead of the enrolled-info link.
                this.toggleDeleteProfile(false);

                if (AuthenticationManager.getInstance().getProfilePresentationConfiguration().isAbei()) {
                    View view = this.getView();
                    if (view != null) {
                        showLoginLayout(LoginLayout.OTP_SMS_ACCESSCODE);
                        // The SMS buttons and watcher are installed again on the current view, and
                        // the step shown follows isWaitingOTP.
                        this.installSmsCallbacks(view);
                    }
                } else {
                    setFingerprintMode(false);
                    showLoginLayout(LoginLayout.PASSWORD);
                    // The user's code is already known, so only the password field is shown.
                    this.codeAccesEditText.setVisibility(View.GONE);
                    this.codeAccessInfoText.setVisibility(View.GONE); // cacher l'info bulle sur le type de conteneur savonnette
                }
            }
            showProfileLabel();

        } else {
            // No user: Abei shows the SMS code step, prefilled with the DSP2 code when started
            // from a DSP2 payment.
            if (ApplicationUtils.isAbei(this.getContext())) {
                showLoginLayout(LoginLayout.OTP_SMS_ACCESSCODE);

                if (Dsp2UtilsKt.startFromDSP2Payment() && !arguments.getString(CODE_ACCES_A_AFFICHER_DSP2_PAYMENT).isEmpty()) {
                    codeAccesSMSEditText.setText(arguments.getString(CODE_ACCES_A_AFFICHER_DSP2_PAYMENT));
                }
            } else {
                // Other profiles show the password panel with a visible code field, prefilled with
                // the DSP2 code in the same case.
                showLoginLayout(LoginLayout.PASSWORD);
                codeAccesEditText.setVisibility(View.VISIBLE);

                if (Dsp2UtilsKt.startFromDSP2Payment() && !arguments.getString(CODE_ACCES_A_AFFICHER_DSP2_PAYMENT).isEmpty()) {
                    codeAccesEditText.setText(arguments.getString(CODE_ACCES_A_AFFICHER_DSP2_PAYMENT));
                }
                codeAccessInfoText.setVisibility(View.VISIBLE); // afficher l'info bulle sur le type de conteneur savonnette
                this.toggleDeleteProfile(false);
            }
            this.hideProfileInformations();
        }

        // With no stored users the change-user button and separator are hidden, and the no-code
        // button takes the standalone footer shape.
        if (this.getAuthenticationManager().getUtilisateursEnregistres().size() == 0) {
            changerUtilisateurView.setVisibility(View.GONE);
            footerSeparator.setVisibility(View.GONE);
            aucunCodeAccesView.setBackgroundResource(R.drawable.shape_logindialog_footer);
        }
    }

    /**
     * Inflates the users layout into its frame only on the first call, when the frame has no
     * children. Each call builds a new adapter whose selection callback leads to setUserSelected
     * and binds the arrow and delete buttons. An empty list shows the no-user text instead.
     */
    private void showUsers() {
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        utilisateursView = getView().findViewById(R.id.login_users_frame);

        if (((FrameLayout) utilisateursView).getChildCount() == 0) {
            inflater.inflate(R.layout.view_registered_users, (FrameLayout) utilisateursView, true);
        }
        TextView noUserView = getView().findViewById(R.id.login_no_user);

        List<User> users = getAuthenticationManager().getUtilisateursEnregistres();
        if (users.size() > 0) {
            // The delete or info control reflects whether the currently selected user is enrolled
            // on this device.
            toggleDeleteProfile(utilisateurSelectionne != null && EnrollmentManager.isDeviceEnrolledForCodeAcces(getActivity(), utilisateurSelectionne.getAccessCode()));

            utilisateursView.setVisibility(View.VISIBLE);
            noUserView.setVisibility(View.GONE);
            usersPager = utilisateursView.findViewById(R.id.login_users);
            UtilisateursAdapter adapter = new UtilisateursAdapter(getActivity(), users, getAuthenticationManager().getProfilePresentationConfiguration());
            usersAdapter = adapter;
            adapter.setSelectionUtilisateurCb((UtilisateurSelectionneEvent event) -> setUserSelected(utilisateurSelectionne = event.getUtilisateur()));
            usersPager.setAdapter(usersAdapter);

            utilisateursView.findViewById(R.id.right_arrow).setOnClickListener(this::handleNextUserClick);
            utilisateursView.findViewById(R.id.left_arrow).setOnClickListener(this::handlePreviousUserClick);
            utilisateursView.findViewById(R.id.delete_profile).setOnClickListener(this::handleDeleteUserClick);
            utilisateursView.findViewById(R.id.delete_enrolled_info_text).setOnClickListener(this::handleDeleteEnrolledInfoClick);

            // Arrows appear only from three users upward; for example, two users hide both.
            if (users.size() < 3) {
                utilisateursView.findViewById(R.id.left_arrow).setVisibility(View.GONE);
                utilisateursView.findViewById(R.id.right_arrow).setVisibility(View.GONE);
            } else {
                utilisateursView.findViewById(R.id.left_arrow).setVisibility(View.VISIBLE);
                utilisateursView.findViewById(R.id.right_arrow).setVisibility(View.VISIBLE);
            }
        } else {
            utilisateursView.setVisibility(View.GONE);
            noUserView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing before showUsers has created the frame. With a selected user, an enrolled one
     * gets the info link and an unenrolled one the delete button; with none, both are hidden.
     */
    private void toggleDeleteProfile(boolean enrolled) {
        if (utilisateursView == null) {
            return;
        }
        LinearLayout deleteprofile = utilisateursView.findViewById(R.id.delete_profile);
        LinearLayout deleteenrolledinfoText = utilisateursView.findViewById(R.id.delete_enrolled_info_text);

        if (utilisateurSelectionne != null) {
            if (enrolled) {
                deleteprofile.setVisibility(View.GONE);
                deleteenrolledinfoText.setVisibility(View.VISIBLE);
            } else {
                deleteprofile.setVisibility(View.VISIBLE);
                deleteenrolledinfoText.setVisibility(View.GONE);
            }
        } else {
            deleteprofile.setVisibility(View.GONE);
            deleteenrolledinfoText.setVisibility(View.GONE);
        }
    }

    /**
     * Valide la connexion
     *
     * @return <code>false</code> si le(s) champ(s) obligatoire(s) n'est/ne sont pas remplis, <code>true</code> sinon
     */
    private boolean validate() {

        if (this.loginPasswordLayout.getVisibility() == View.VISIBLE) {
            // Contrôle du code d'accès
            if (this.codeAccesEditText.getVisibility() == View.VISIBLE && StringUtils.isBlank(this.codeAccesEditText.getText().toString())) {
                showErrorTooltip(this.codeAccesEditText, R.string.login_error_empty_codeAcces, -1);
                return false;
            }

            // Contrôle du mot de passe
            if (this.motDePasseEditText.getVisibility() == View.VISIBLE && StringUtils.isBlank(this.motDePasseEditText.getText().toString())) {
                Timber.d("password is empty");
                showErrorTooltip(this.motDePasseEditText, R.string.login_error_empty_motDePasse, -1);
                return false;
            }

        } else if (this.loginMcodeLayout.getVisibility() == View.VISIBLE && StringUtils.isBlank(this.mCodeEditText.getText().toString())) {
            showErrorTooltip(this.mCodeEditText, R.string.login_error_empty_codeSecurite, R.string.aide_code_securite);
            // The clear button is hidden along with the empty-mCode error.
            mCodeClear.setVisibility(View.INVISIBLE);
            return false;
        }

        return true;
    }

    /**
     * Clear les edittext
     */
    public void clearLoginForm() {
        // Clears all five inputs, including both SMS fields.
        this.codeAccesEditText.setText("");
        this.motDePasseEditText.setText("");
        this.mCodeEditText.setText("");
        this.codeAccesSMSEditText.setText("");
        this.motDePasseSMSEditText.setText("");
    }

    /**
     * Méthode connexion du clic sur le bouton connexion sms
     */
    public void connectionSmsBtnOnClick() {
        // Reads the two SMS fields by id from the current view and resets both flags so the next
        // onResume reselects a user again.
        String code_acces_sms = ((EditText) getView().findViewById(R.id.code_acces_edit_textSms)).getText().toString();
        String password_tmp_sms = ((EditText) getView().findViewById(R.id.password_tmp_Sms)).getText().toString();
        KeyboardUtils.hideKeyboard(this.getContext(), this.getView());
        this.creatingNewUser = false;
        this.isWaitingOTP = false;
        connectionAction.connexionParSms(code_acces_sms, password_tmp_sms);
    }

    /**
     * Prefers the singleton and falls back to the Parcelable stored by newInstance only when the
     * singleton is null.
     */
    public AuthenticationManager getAuthenticationManager() {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        if (authenticationManager == null) {
            authenticationManager = getArguments().getParcelable(AUTHENTICATION_MANAGER);
        }
        return authenticationManager;
    }

    @Override
    public Context getContext() {
        // If the fragment's own context lookup throws, the manager's context is returned instead.
        try {
            return super.getContext();
        } catch (Exception e) {
            return AuthenticationManager.getInstance().getContext();
        }
    }

    /**
     * The cross-channel warning and validation panels are not touched here;
     * setAvertissementCrossCanalVisible and setVisibilityValidationOperationCrossCanal control
     * them.
     */
    public void hideLoginLayouts() {
        this.loginPasswordMcodeLayout.setVisibility(View.GONE);
        this.loginPasswordLayout.setVisibility(View.GONE);
        this.loginMcodeLayout.setVisibility(View.GONE);
        this.loginBiometryLayout.setVisibility(View.GONE);
        this.loginOtpSmsAccessCodeLayout.setVisibility(View.GONE);
        this.loginOtpSmsPasswordLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the four buttons of the biometry panels; the forced-mCode and mCode buttons both call
     * connexionForceMCode.
     */
    public void installFingerprintCallbacks(View view) {
        // Boutons Otp Biométrie
        Button fingerprintButton = view.findViewById(R.id.login_fingerprint);
        fingerprintButton.setOnClickListener(v -> setFingerprintMode(true));
        Button connexionForceMcodeButton = view.findViewById(R.id.connexionForceMCodeButton);
        connexionForceMcodeButton.setOnClickListener(v -> connexionForceMCode());
        Button connexionPasswordButton = view.findViewById(R.id.connexionMdpButton);
        connexionPasswordButton.setOnClickListener(v -> switchToPassword());
        Button connexionMCodeButton = view.findViewById(R.id.connexionMCodeButton);
        connexionMCodeButton.setOnClickListener(v -> connexionForceMCode());
    }

    public void installSmsCallbacks(View view) {
        ((TextView) view.findViewById(R.id.no_code_acces_txt)).setText(AuthenticationManager.getInstance().getContext().getString(R.string.aide_a_la_connexion));
        final Button nextBtn = (Button) view.findViewById(R.id.nextButtonSms);
        Button connectionBtn = (Button) view.findViewById(R.id.connectionButtonSms);
        TextView resendMsg = (TextView) view.findViewById(R.id.resendSmsLink);
        TextView noUserView = (TextView) view.findViewById(R.id.login_no_code);
        // The Abei help text takes the site URL and the Abei phone number as format arguments
        // before HTML parsing.
        String text = String.format(this.getText(R.string.no_code_abei_sms).toString(), this.getText(R.string.url_site_cdata), this.getActivity().getString(R.string.tel_assistance_cdata_abei));
        noUserView.setText(Html.fromHtml(text));

        // Reopens step 2 when an SMS was already requested, so a rebind keeps the user's place.
        if (this.isWaitingOTP) {
            showLoginLayout(LoginLayout.OTP_SMS_PASSWORD);
        } else {
            showLoginLayout(LoginLayout.OTP_SMS_ACCESSCODE);
        }
        // Starts disabled; only the watcher below re-enables it, and it does so after an edit.
        nextBtn.setEnabled(false);
        nextBtn.setOnClickListener(v -> nextSmsBtnOnClick());
        connectionBtn.setOnClickListener(v -> connectionSmsBtnOnClick());
        resendMsg.setOnClickListener(this::handleSendSmsClick);
        this.codeAccesSMSEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = codeAccesSMSEditText.getText().toString();
                // The next button is enabled once the code holds at least 8 characters; for
                // example, 7 keeps it disabled.
                if (code.length() < 8) {
                    nextBtn.setEnabled(false);
                } else {
                    nextBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Méthode connexion du clic sur le bouton suivant abei
     */
    public void nextSmsBtnOnClick() {
        // A code matching a stored user's person number just selects that user. Otherwise an SMS
        // is requested, step 2 opens with focus on the password field, and isWaitingOTP becomes
        // true.
        String code_acces_sms = ((EditText) getView().findViewById(R.id.code_acces_edit_textSms)).getText().toString();
        User user = getAuthenticationManager().getUserFromNumPerson(code_acces_sms);
        if (user != null) {
            setUserSelected(user);
        } else {
            sendSms(code_acces_sms);
            showLoginLayout(LoginLayout.OTP_SMS_PASSWORD);
            getView().findViewById(R.id.password_tmp_Sms).requestFocus();
            this.isWaitingOTP = true;
        }
    }

    /**
     * Order matters: view fields must be bound before initUI and handleButtons use them. The
     * starting panel is chosen from the profile type, and the final one is picked later in
     * onResume through changeUserDisplay.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInst) {

        // Inflation du fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // set layout components
        this.initVariablesUI(view);
        // Init UI components
        this.initUI();
        // Clic boutons
        this.handleButtons();

        if (getAuthenticationManager().getProfilePresentationConfiguration().isAbei()) {
            this.showLoginLayout(LoginLayout.OTP_SMS_ACCESSCODE);

            this.installSmsCallbacks(view);

        } else {
            this.showLoginLayout(LoginLayout.PASSWORD);
        }

        // Boutons Otp Biométrie
        this.installFingerprintCallbacks(view);
        this.initConnectionButton(view);
        // getDialog is used without a null check, so the fragment is expected to be shown as a
        // dialog.
        getDialog().setCanceledOnTouchOutside(true);
        // The listener from newInstance gets the fragment and its view once the view is ready.
        if (this.dialogListener != null) {
            this.dialogListener.onCreate(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // setSemDialogLogin is reset and any biometric prompt is cancelled here as well as in
        // onDismiss.
        getAuthenticationManager().setSemDialogLogin(false);
        getAuthenticationManager().getFingerprintManager().cancelAuthentication();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        // Besides the reset done in onDestroyView, this closes any stored biometry error popup and
        // removes the cross-channel extra, so a later dialog does not reuse the operation.
        super.onDismiss(dialog);
        getAuthenticationManager().setSemDialogLogin(false);
        getAuthenticationManager().getFingerprintManager().cancelAuthentication();

        if (popupBiometryError != null) {
            popupBiometryError.dismiss();
            popupBiometryError = null;
        }

        // On supprime les informations cross canal recues de la pushnotification.
        Activity activity = ApplicationUtils.getCurrentActivity();
        if (activity != null) {
            activity.getIntent().removeExtra("OPERATION_CROSS_CANAL");
        }
    }

    @Override
    public void onResume() {

        // When the HTTP library is not initialized, the home screen is launched instead of setting
        // up the dialog.
        if (!AndroidHttpLib.isInitialized()) {
            // redirect to homepage
            Intent lLauncherIntent = new Intent(Intent.ACTION_MAIN);
            lLauncherIntent.addCategory(Intent.CATEGORY_HOME);
            lLauncherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(lLauncherIntent);
        } else {
            super.onResume();
            // The strategy's onCreate runs on every resume, and changeUserDisplay runs unless an
            // SMS flow or a new-user path is in progress.
            connectionAction.onCreate(this);
            if (!this.isWaitingOTP && !this.creatingNewUser) {
                changeUserDisplay();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Also set in onCreateView; here the dialog exists for certain before the window is
            // sized.
            dialog.setCanceledOnTouchOutside(true);
            if (dialog.getWindow() != null) {
                // Dimensionnement de la popup
                if (ScreenUtils.Companion.isTablet(this.getActivity())) {

                    if (ScreenUtils.Companion.isPortrait(this.getActivity())) {
                        // Tablets get 66 percent of the screen width in portrait and of the height
                        // in landscape. Example: 1200 px wide in portrait gives (int)(1200 * 0.66)
                        // = 792.
                        dialog.getWindow().setLayout((int) (ScreenUtils.Companion.getWidthPixels(this.getActivity()) * 0.66), ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        dialog.getWindow().setLayout((int) (ScreenUtils.Companion.getHeightPixels(getActivity()) * 0.66), ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                } else {
                    // Phones use the full screen width.
                    dialog.getWindow().setLayout(ScreenUtils.Companion.getWidthPixels(this.getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
    }

    /**
     * Recharge la liste des utilisateurs
     */
    public void reloadUsers() {
        // Needs usersPager from showUsers, so it is only reached once the users list has been
        // shown, as from its delete button.
        Timber.d("Rechargement de la liste des utilisateurs");
        List<User> users
                = this.getAuthenticationManager().getUtilisateursEnregistres();
        // The last connected remaining user is selected before the new adapter is set on the
        // pager.
        this.setUserSelected(this.getLastUserConnected());

        UtilisateursAdapter adapter = new UtilisateursAdapter(this.getActivity(), users, getAuthenticationManager().getProfilePresentationConfiguration());
        this.usersAdapter = adapter;
        adapter.setSelectionUtilisateurCb((UtilisateurSelectionneEvent event) -> setUserSelected(utilisateurSelectionne = event.getUtilisateur()));
        this.usersPager.setAdapter(usersAdapter);
    }

    public void setAvertissementCrossCanalVisible(boolean visible) {
        // Toggled by each strategy's onCreate: visible only for cross-channel authentication.
        if (visible) {
            this.loginCrossCanalLayout.setVisibility(View.VISIBLE);
        } else {
            this.loginCrossCanalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Le fingerprint est en cours d'utilisation
     *
     * @param fingerprint true si en cours d'utilisation
     */
    public void setFingerprintMode(boolean fingerprint) {
        // Récupération de l'empreinte
        final FingerprintManager lFingerprintManager = this.getAuthenticationManager().getFingerprintManager();
        if (fingerprint) {
            // Gestion du retour dans le cas ou l'utilisateur a refusé l'authentification par biométrie
            AnrLibErrorCallback callback = new AnrLibErrorCallback(this.getContext(), this.getFragmentManager()) {

                @Override
                public void onDismiss() {
                    switchToPasswordOrMCode();
                }
            };

            // Requires a selected user whenever fingerprint is true.
            String accessCode = getUtilisateurSelectionne().getAccessCode();
            // Sans réinitialisation déjà signalée, on supprime le hash de la biométrie et l'utilisateur doit se reconnecter
            if (!UserService.getInstance(getContext()).retrieveBioResetHasBeenPrompted(accessCode)) { // Si true c'est que l'utilisateur a déjà validé le popup

                lFingerprintManager.deleteBiometryHash(getContext(), accessCode);
                String message = getString(R.string.desactivation_biometrie);
                String messageHtml = HtmlCompat.fromHtml(message,
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV).toString();
                SpannableString ssbuilder = new SpannableString(messageHtml);
                String hyperlinkText = getString(R.string.payment_link_clickable_2);
                // The link covers the first occurrence of the link text in the plain message.
                // Example: "abc LINK" with link text "LINK" gives start 4 and end 8.
                if (messageHtml.contains(hyperlinkText)) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Uri noAccessCodeUri = Uri.parse(getString(R.string.full_url_siteweb) + getString(R.string.recover_access_choice_url));
                            Intent intent = new Intent(Intent.ACTION_VIEW, noAccessCodeUri);
                            getActivity().startActivity(intent);
                        }
                    };
                    int start = messageHtml.indexOf(hyperlinkText);
                    int end = messageHtml.indexOf(hyperlinkText) + hyperlinkText.length();
                    ssbuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The popup uses a CONTINUE button and the callback that leads to
                // switchToPasswordOrMCode on dismiss.
                CharSequence content = ssbuilder;
                // Affichage d'une popup
                DialogHelper.showInfo(this.getFragmentManager(), this.getString(R.string.information), content, PopupDialogFragment.ButtonType.CONTINUE, callback);

                // Mettre à false la préférence empreinte du bateau
                lFingerprintManager.setFingerprintAuthActive(this.utilisateurSelectionne.getAccessCode(), false);

                // Enregistrer dans les preferences qu'on a déjà posé la question
                this.getContext().getSharedPreferences(SHARED_PREFERENCES_BIOMETRY, Context.MODE_PRIVATE).edit().putBoolean(SHARED_PREFERENCES_BIOMETRY_POPUP + accessCode, true).apply();
                return;
            }
        }
        // Gestion de la biométrie pour l'utilisateur sélectionné
        if (this.getView() != null && lFingerprintManager != null) {
            if (fingerprint) {
                BiometricPromptParameter fingerprintParameters = new BiometricPromptParameter();
                fingerprintParameters.setTitle(getString(com.evvetia.commons.android.anrlib.R.string.biometric_prompt_authentication_title));
                fingerprintParameters.setDescription(getString(com.evvetia.commons.android.anrlib.R.string.biometric_prompt_authentication_desc));
                fingerprintParameters.setNegativeButtonText(getString(com.evvetia.commons.android.anrlib.R.string.biometric_prompt_authentication_negative_button));

                lFingerprintManager.authenticate(new BiometricPrompt.AuthenticationCallback() {
                    /**
                     * Gestion de l'erreur d'authentification
                     */
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // Errors from the negative button or a user cancel are ignored; any other
                        // error shows the error popup, whose dismissal stops biometry and shows
                        // the mCode panel.
                        if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON && errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
                            Timber.e("Fingerprint error !!");
                            final Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(() -> {
                                    DialogHelper.showError(getFragmentManager(),
                                            biometryPopupTitle,
                                            biometryPopupIssue,
                                            new AnrLibErrorCallback(getActivity(), getFragmentManager()) {

                                                @Override
                                                public void onDismiss() {
                                                    setFingerprintMode(false);
                                                    DialogLoginFragment.this.showLoginLayout(LoginLayout.MCODE);
                                                }

                                            });
                                });
                            }
                        }
                    }

                    /**
                     * Gestion d'un échec d'authentification
                     */
                    @Override
                    public void onAuthenticationFailed() {
                        // A rejected attempt shows the same popup and falls back to mCode the same
                        // way.
                        super.onAuthenticationFailed();
                        Timber.e("bad finger");
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                DialogHelper.showError(getFragmentManager(),
                                        biometryPopupTitle,
                                        biometryPopupIssue,
                                        new AnrLibErrorCallback(getActivity(), getFragmentManager()) {

                                            @Override
                                            public void onDismiss() {
                                                setFingerprintMode(false);
                                                DialogLoginFragment.this.showLoginLayout(LoginLayout.MCODE);
                                            }

                                        });
                            });
                        }
                    }

                    /**
                     * Cas de réussite
                     */
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        // Success hands the selected user's access code to the strategy's
                        // biometric login on the UI thread.
                        super.onAuthenticationSucceeded(result);
                        // Gestion de la connexion lors de la biométrie.
                        if (utilisateurSelectionne != null) {
                            getActivity().runOnUiThread(() -> {
                                DialogLoginFragment.this.connectionAction.connexionParTotp(utilisateurSelectionne.getAccessCode());
                            });
                        }
                    }
                }, this, fingerprintParameters);

            } else {
                // Annulation d'une authentification en cours
                lFingerprintManager.cancelAuthentication();
            }
        }
    }

    public void setVisibilityValidationOperationCrossCanal(boolean visible) {
        if (visible) {
            this.validationCrossCanalLayout.setVisibility(View.VISIBLE);
        } else {
            this.validationCrossCanalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the biometric prompt before showing the mCode panel.
     */
    public void switchToMCode() {

        // Annulation de la biométrie en cours
        this.setFingerprintMode(false);

        showLoginLayout(LoginLayout.MCODE);
    }

    /**
     * Stores the selected user's code as forced, so connect sends a password login even for an
     * enrolled user. The code field stays hidden because the code is already known.
     */
    public void switchToPassword() {

        // Annulation de la biométrie en cours
        this.setFingerprintMode(false);

        // On bascule forcément sur MDP pour le renseignement du code acces
        if (utilisateurSelectionne != null) {
            setForceLoginCodeAcces(utilisateurSelectionne.getAccessCode());
        }
        clearPasswords();
        showLoginLayout(LoginLayout.PASSWORD);
        codeAccesEditText.setVisibility(View.GONE);
        codeAccessInfoText.setVisibility(View.GONE); // cacher l'info bulle sur le type de conteneur savonnette
    }

    /**
     * Used when the biometry deactivation popup is dismissed; the panel offers both choices with
     * its own buttons.
     */
    public void switchToPasswordOrMCode() {

        // Annulation de la biométrie en cours
        this.setFingerprintMode(false);

        showLoginLayout(LoginLayout.PASSWORD_OR_MCODE);
    }

    /**
     * Effectue la connexion en fonction des informations saisies par l'utilisateur.
     */
    private void connect() {
        KeyboardUtils.hideKeyboard(this.getContext(), this.getView());

        if (connecting.isTrue()) {
            Timber.d("Already connecting !");
            return;
        }
        // Contrôle des champs obligatoires
        if (!this.validate()) {
            return;
        } else {

            // Armed only after the check passes, so an empty-field error does not block an
            // immediate retry.
            connecting.setTrueFor3s();
            // Si l'utilisateur n'est pas sélectionné
            if (utilisateurSelectionne == null) {
                // Récupération de l'utilisateur par son code d'accès
                utilisateurSelectionne = AuthenticationManager.getInstance().getUserFromAccessCode(this.codeAccesEditText.getText().toString().trim());
            }
            // Récupération du mot de passe
            String password = this.motDePasseEditText.getText().toString();
            // Récupération du codeAccess à partir de l'edittext
            String codeAccess = this.codeAccesEditText.getText().toString().trim();
            // Un utilisateur est sélectionné
            if (utilisateurSelectionne != null) {
                if (!codeAccess.isEmpty()) {
                    // Memoriser l'utilisateur sélectionné
                    setUserSelected(utilisateurSelectionne);
                } else if (!isForceLoginCodeAcces(utilisateurSelectionne.getAccessCode()) && EnrollmentManager.isDeviceEnrolledForCodeAcces(getActivity(), utilisateurSelectionne.getAccessCode())) {
                    // Récupération du mCode associé au code d'accès
                    String mCode = this.mCodeEditText.getText().toString();
                    connectionAction.connexionParMCode(utilisateurSelectionne.getAccessCode(), mCode);
                } else {
                    // A forced code or an unenrolled device both lead to a password login for the
                    // selected user.
                    connectionAction.connexionParCodeAcces(utilisateurSelectionne.getAccessCode(), password);
                }
            } else {
                // An unknown typed code is sent as a password login with that code.
                connectionAction.connexionParCodeAcces(codeAccess, password);
            }
        }
    }

    /**
     * Clears the forced code so connect takes the mCode path for an enrolled user, then empties
     * the password fields.
     */
    void connexionForceMCode() {
        this.setFingerprintMode(false);

        setForceLoginCodeAcces(null);
        this.clearPasswords();
        showLoginLayout(LoginLayout.MCODE);
    }

    private void setForceLoginCodeAcces(String codeAccessForceMCode) {
        // Writes straight into the fragment's arguments bundle; null clears the forced code.
        this.getArguments().putString(CODE_ACCESS_A_AFFICHER_FORCE, codeAccessForceMCode);
    }

    private void handleShowFingerprintAddedPopup(FragmentManager fragmentManager, SharedPreferences preferences) {
        DialogHelper.showFingerprintAddedPopup(fragmentManager, new YesNoCallback() {
            @Override
            public void onYes() {
                super.onYes();
                SharedPreferences.Editor editorPreferences = preferences.edit();
                // On yes, false is saved under "biometry_popup_show_fingerprint_popup" in the
                // biometry preferences file.
                editorPreferences.putBoolean("biometry_popup_show_fingerprint_popup", false);
                editorPreferences.apply();
            }
        });
    }

    private Boolean checkBankCardEnrollment() {

        // True only when a stored access code and step are both non-blank and the step is one of
        // the three bank-card steps.
        Context context = getActivity();
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREF_SEED_REQUEST, Context.MODE_PRIVATE);
        String accesscode = pref.getString(SHARED_PREFERENCES_ENROLLMENT_ACCESS_CODE, "");
        String step = pref.getString(SHARED_PREFERENCES_ENROLLMENT, "");
        if (StringUtils.isNotBlank(accesscode)
                && StringUtils.isNotBlank(step)) {
            EnrollmentStep currentStep = EnrollmentStep.valueOf(pref.getString(SHARED_PREFERENCES_ENROLLMENT, ""));
            if (currentStep == EnrollmentStep.BANK_CARD_INFORMATION ||
                    currentStep == EnrollmentStep.BANK_CARD_OTP ||
                    currentStep == EnrollmentStep.BANK_CARD_MCODE) {
                return true;
            }
        }
        return false;
    }

    public void clearPasswords() {
        // Posted to the UI thread, so the fields are cleared after the current callback returns.
        this.getActivity().runOnUiThread(() -> DialogLoginFragment.this.handleClearPasswords());
    }

    /**
     * Ferme la popup de login
     */
    @Override
    public void dismiss() {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state.
        dismissAllowingStateLoss();
    }

    public User getUtilisateurSelectionne() {
        return utilisateurSelectionne;
    }

    /**
     * Must be called before the view is created, since initChangeUser reads it only once.
     */
    public void setAllowChangeUser(boolean allowChangeUser) {
        this.allowChangeUser = allowChangeUser;
    }

    /**
     * Strategy contract; the three implementations above are chosen in newInstance, and onCreate
     * runs on every onResume.
     */
    public interface ConnectionIface {
        /** Affiche le panneau d'authentification en se configurant pour son fonctionnement */
        void onCreate(DialogLoginFragment fragment);

        /** Authentification en mode mdp */
        void connexionParCodeAcces(String accessCode, String password);

        /** Authentification en mode Mcode */
        void connexionParMCode(String accessCode, String password);

        /** Authentification en mode biométrie */
        void connexionParTotp(String code);

        /** Authentification en mode sms */
        void connexionParSms(String accessCode, String code);
    }

    /**
     * showLoginLayout handles six of these values.
     */
    public enum LoginLayout {
        PASSWORD,
        MCODE,
        BIOMETRY,
        OTP_SMS_ACCESSCODE,
        OTP_SMS_PASSWORD,
        CROSSCANAL_MCODE,
        CROSSCANAL_BIOMETRY,
        PASSWORD_OR_MCODE
    }

    /**
     * Chooses the argument key and the strategy in newInstance; NOTHING stores no access code.
     */
    public enum Action {
        PUSH,
        AUTH_XCANAL,
        RESET_MCODE,
        OPE_XCANAL,
        DSP2_PAYMENT,
        NOTHING
    }
}
