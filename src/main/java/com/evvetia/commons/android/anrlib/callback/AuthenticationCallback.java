package com.evvetia.commons.android.anrlib.callback;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.evvetia.anrlib.core.services.operation.impl.ResultCallback;
import com.evvetia.anrlib.core.services.security.impl.SecurityService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.anrlib.core.utils.device.DeviceEnv;
import com.evvetia.axolotl.android.anrlib.data.DispatchDoneCallback;
import com.evvetia.commons.android.anrlib.AnrLibError;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.model.AuthenticationMode;
import com.evvetia.mobile.component.security.model.User;
import com.evvetia.mobile.component.security.services.externalid.ExternalIdService;

import org.apache.commons.lang.StringUtils;

import timber.log.Timber;

/**
 * Définir une action sur un succès d'enrolement ou d'authentification
 *
 */

public class AuthenticationCallback {

    /**
     * Every error from onError is routed to this one callback, built from the same context and
     * fragment manager.
     */
    private AnrLibErrorCallback errorCallback;
    private Context context;

    /**
     * Constructor
     *
     * @param context         de l'application
     * @param fragmentManager
     */
    public AuthenticationCallback(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.errorCallback = new AnrLibErrorCallback(context, fragmentManager);
    }

    /**
     * Permet de vérifier si l'environnement du téléphone
     * ne constitue pas une cause de compromission.
     * Si c'est le cas , un evenement firebase avec les codes
     * de la compromission est emis.
     *
     * @param externalId
     */
    private static void checkTechnicalIssueAndSendCompromiseEvent(final String externalId, Context context) {

        // si technique
        if (!DeviceEnv.check(context)) {

            // si l'id externe est renseigné
            if (StringUtils.isNotBlank(externalId)) {

                // il faut tester si la session existe
                if (AndroidSecurityLib.getSession() != null) {
                    // l'id technique compromise
                    Bundle inputBundle = new Bundle();
                    // An event is sent only when the device check fails, the external id is not
                    // blank and a session exists. The last key joins id and reason code; for
                    // example, id "abc" with reason "3" gives "abc__R3".
                    inputBundle.putString("external_id", externalId);
                    inputBundle.putString("compromise_reason",
                            DeviceEnv.getCompromiseReasonAsInteger());
                    inputBundle.putString("ex_id_comp_reason",
                            externalId.concat("__R").concat(DeviceEnv.getCompromiseReasonAsInteger()));
                    AnalyticsUtils.getFirebaseAnalytics(context).logEvent("security_compromise", inputBundle);
                }

            } else {
                // si erreur ignorée
                Timber.Forest.w("Non valid external id");
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public static void getExternalId(final Context context) {
        // Without a current token nothing is fetched, so no compromise event can be sent.
        if (AndroidSecurityLib.getSecurityContext().getCurrentOauthToken() != null) {
            String accessToken = AndroidSecurityLib.getSecurityContext().getCurrentOauthToken().getValue();
            Timber.Forest.d("Access Token retrieved");
            // Récuperer l'id externe et emettre un evenemnt si le smartphone est compromis
            ExternalIdService externalIdService = new ExternalIdService(context);
            // A failure to get the id is only logged as a warning.
            externalIdService.getId(accessToken)
                    .done(new ResultCallback(context, 1))
                    .fail(event -> Timber.Forest.w(((FailureEvent) event).getMessage()));
        }
    }

    /**
     * Erreur d'authentification
     *
     * @param anrLibError
     */
    public void onError(AnrLibError anrLibError) {
        // select error callback
        switch (anrLibError.getErrorCode()) {
            // problème rencontré par la lib topaze
            case LOGIN_ERROR_TOPAZE:
                // Every case passes a null title, so each handler picks its own default title.
                errorCallback.onLoginErrorTopaze(null, anrLibError.getMessage());
                break;
            // erreur d'authentification
            case LOGIN_ERROR:
                errorCallback.onLoginError(null, anrLibError.getMessage());
                break;
            // login deja enrolé
            case LOGIN_ALREADY_ENROLLED:
                errorCallback.onLoginAlreadyEnrolled(null, anrLibError.getMessage());
                break;
            // erreur d'authentification
            case WRONG_INFORMATION:
                errorCallback.onWrongInformation(null, anrLibError.getMessage());
                break;
            // erreur d'authentification
            case PASSWORD_WRONG_INFORMATION:
                errorCallback.onPasswordWrongInformation(null, anrLibError.getMessage());
                break;
            // erreur d'authentification
            case WRONG_INFORMATION_LAST_CHANCE:
                errorCallback.onWrongInformationLastChance(null, anrLibError.getMessage());
                break;
            // compte verrouillé
            case ACCOUNT_LOCKED:
                errorCallback.onAccountLocked(null, anrLibError.getMessage());
                break;
            // code TOTP incorrect
            case TOTP_WRONG_MCODE:
                errorCallback.onTotpWrongMCode(null, anrLibError.getMessage());
                break;
            // dernière tentative du code TOTP
            case TOTP_LAST_TRY:
                errorCallback.onTotpLastTry(null, anrLibError.getMessage());
                break;
            // code TOTP blocké
            case TOTP_BLOCKED:
                errorCallback.onTotpBlocked(null, anrLibError.getMessage());
                break;
            case ENROLLMENT_SEED_NOT_FOUND:
                errorCallback.onEnrollmentSeedNotFound(null, anrLibError.getMessage());
                break;
            // erreur par défaut
            default:
                // Codes without a case, including any added later, fall to onSMI.
                errorCallback.onSMI(null, anrLibError.getMessage());
                break;
        }
    }

    /**
     * Succès de l'authentification
     *
     * @param codeAcces
     * @param oauthToken
     * @param user
     */
    @SuppressWarnings("rawtypes")
    public void onSuccess(String codeAcces, OauthToken oauthToken, User user,
                          AuthenticationMode authenticationMode) {

        // RSA key handling runs only for an access code that is already enrolled.
        if (UserService.getInstance(context).isEnrolled(codeAcces)) {
            // Génération des clefs RSA si nécessaire
            UserService userService = UserService.getInstance(context);
            // Keys are looked up, and generated if needed, before the public key is sent. A send
            // failure is only logged.
            userService.lookForRSAKeys(codeAcces);
            // utilise SecurityService pour envoyer clef publique RSA
            SecurityService.getInstance().sendPublicKeyToServer(context, codeAcces)
                    .done(new DispatchDoneCallback<Void>(2, userService, codeAcces))
                    .fail(e -> Timber.Forest.e("Unable to send public key to server - Reason : %s ", e.getReason().name()));
        }

        // OTP SMS logins skip the external id fetch, and with it the compromise check.
        if (!AuthenticationMode.OtpSMS.equals(authenticationMode)) {
            // Récuperer l'id externe et emettre un evenemnt si le smartphone est compromis
            AuthenticationCallback.getExternalId(context);
        }

        // Only MCode logins refresh the fingerprint preferences and cipher.
        if (AuthenticationMode.MCode.equals(authenticationMode)) {
            // update biométrie
            AuthenticationManager.getInstance().getFingerprintManager()
                    .updatePrefAndInitCipher();
        }
    }

    public void onUserCreated(User user) {
    }

    public void onUserDeleted(User user) {

    }

    /**
     * Static, so it can run without an AuthenticationCallback. It takes the same service and
     * access code that were given to the send.
     */
    public static void onPublicKeySent(UserService userService, String codeAcces, Void result) {
        Timber.Forest.d("Send public key to server done !");
        // clef publique envoyée au serveur
        userService.updateRSAKeys(codeAcces);
    }

    /**
     * The name DispatchDoneCallback's kind 2 gives to onPublicKeySent.
     */
    public static void onUserServiceDone(UserService userService, String codeAcces, Void result) {
        onPublicKeySent(userService, codeAcces, result);
    }

    public static void onExternalIdReceived(Context context, String externalId) {
        checkTechnicalIssueAndSendCompromiseEvent(externalId, context);
    }
}
