/*
 * Drives user login for the Android app: password, SMS one-time code, MCode, biometric TOTP, and
 * the cross-channel flows started from push notifications. One instance is kept in a static field.
 * It holds the current activity, fragment manager, login dialog and progress dialog, plus an
 * AnrLibContext that records who is logged in, how, and with which OAuth token. Each login entry
 * point shows a loading dialog and opens a session on the shared security context. When a device
 * seed is involved, it first checks enrollment validity asynchronously and then calls the matching
 * authentication service. Success paths end in authSucces or saveUserInfos and then onSuccess,
 * which starts the session and notifies the AuthenticationCallback. Failure paths map the error
 * reason to a dialog and can reopen the login dialog.
 */
package com.evvetia.commons.android.anrlib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.EnrollmentStatus;
import com.evvetia.anrlib.core.requests.apigee.ApigeeQueries;
import com.evvetia.anrlib.core.requests.apigee.AuthenticateOtpAuthResponse;
import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService.AuthenticationError;
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService;
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.anrlib.core.utils.crypto.AESUtils;
import com.evvetia.anrlib.core.utils.crypto.RSAOperationUtils;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.AuthenticationCallback;
import com.evvetia.commons.android.anrlib.callback.DefaultRestCallBack;
import com.evvetia.commons.android.anrlib.callback.EditProfileCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.configuration.ProfilePresentationConfiguration;
import com.evvetia.commons.android.anrlib.database.UtilisateurDao;
import com.evvetia.commons.android.anrlib.database.UtilisateurDaoAdapter;
import com.evvetia.commons.android.anrlib.dsp2.utils.Dsp2UtilsKt;
import com.evvetia.commons.android.anrlib.enrollment.common.data.EnrollmentConfigurationRepository;
import com.evvetia.commons.android.anrlib.enrollment.common.domain.enums.EnrollmentFeature;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.fragments.DialogLoginFragment;
import com.evvetia.commons.android.anrlib.fragments.EditProfileFragment;
import com.evvetia.commons.android.anrlib.push.AnrlibPushHandler;
import com.evvetia.commons.android.anrlib.push.CrossCanalAuthenticationNotificationData;
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData;
import com.evvetia.commons.android.anrlib.push.NotificationData;
import com.evvetia.commons.android.anrlib.rest.AnrLibCallback;
import com.evvetia.commons.android.anrlib.rest.domiapi.InfoPersonAsyncTask;
import com.evvetia.commons.android.anrlib.rest.domiapi.RegisteredUser;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.CrossCanalUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.DialogListener;
import com.evvetia.commons.android.anrlib.utils.ProfileUtils;
import com.evvetia.commons.android.anrlib.utils.UtilisateurHelper;
import com.evvetia.commons.android.anrlib.utils.exception.ExceptionUtils;
import com.evvetia.commons.android.anrlib.xcanal.CreateTokensJsonRequest;
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy;
import com.evvetia.mobile.component.http.exceptions.TechnicalException;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.events.SessionOpened;
import com.evvetia.mobile.component.security.model.AuthenticationMode;
import com.evvetia.mobile.component.security.model.User;
import com.evvetia.mobile.component.security.services.apigee.ApigeeService;
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.commons.operations.OperationSecurityType;
import com.evvetia.servau.securityapi.shared.rest.GetSensitiveOperationDataJsonResponse;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Parcelable only so it can be put in a fragment's argument Bundle. Nothing is written to the
 * parcel, and reading one back returns the current singleton, so the parcel carries no state.
 */
public class AuthenticationManager implements Parcelable {

    /**
     * Bundle key under which showEditProfileFragment passes this manager to EditProfileFragment.
     */
    public static String AUTHENTICATION_MANAGER = "authenticationManager";

    /**
     * Key read inside the SHARED_PREF_SEED_REQUEST preferences file. A non-blank value there means
     * an enrollment request is pending (see isPendingEnrollment).
     */
    private static final String SHARED_PREFERENCES_ENROLLMENT = "bank_card_enrollment_step";
    /**
     * Name of the SharedPreferences file that isPendingEnrollment opens.
     */
    private static final String SHARED_PREF_SEED_REQUEST = "seed_request";

    /**
     * Rebuilding from a parcel never creates a new object: it hands back whatever getInstance
     * holds at that moment, which can be null if no manager was built yet.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public AuthenticationManager createFromParcel(Parcel in) {
            return getInstance();
        }

        public AuthenticationManager[] newArray(int size) {
            return new AuthenticationManager[size];
        }
    };

    /**
     * Orders users by last connection date, newest first, with users that have no date at the end
     * (see compareLastConnection).
     */
    public static final Comparator<User> USER_COMPARATOR = AuthenticationManager::compareLastConnection;

    /**
     * Set by every constructor call, so it always refers to the most recently built manager.
     * getInstance, CREATOR and setCurrentActivity all go through it.
     */
    private static AuthenticationManager instance;


    /**
     * Static latch for startManager. Once a login dialog exists, a new one is only built while
     * this is false, and startManager sets it back to true each time it builds one.
     * setSemDialogLogin(false) re-arms it.
     */
    private static boolean semDialogLogin = false;

    /**
     * Replaced by setCurrentActivity when the app moves to another activity. All string lookups
     * and dialogs use whichever activity is stored here.
     */
    private FragmentActivity context;
    private EventBus eventBus;
    /**
     * Overwritten by each login entry point. dismissProgressDialog and the enrollment callbacks
     * dismiss only the latest one.
     */
    private ProgressDialog progressDialog;
    /**
     * Starts in Password mode. It is replaced on each successful authentication, by disconnect,
     * and by connexionParMCode. The constructor carries over the previous singleton's context so a
     * logged-in user survives re-creation.
     */
    private AnrLibContext anrLibContext = new AnrLibContext(AuthenticationMode.Password);
    private FingerprintManager fingerprintManager;
    private ProfilePresentationConfiguration profilePresentationConfiguration;
    private AuthenticationCallback authenticationCallback;
    private DialogListener dialogListener;
    private UtilisateurDao utilisateurDao;
    private FragmentManager fragmentManager;
    private int fragmentContainer;
    /**
     * The dialog currently shown by showConnectionDialog. Error handlers check it for null, since
     * it is only set once a dialog has been requested.
     */
    private DialogLoginFragment dialogLoginFragment;

    private AuthenticationManager(final FragmentActivity context, EventBus eventBus, final FragmentManager fragmentManager,
                                  final int fragmentContainer, final ProfilePresentationConfiguration profilePresentationConfiguration) {

        // A second manager is allowed. It adopts the previous one's AnrLibContext and then
        // replaces it as the static instance. The old object stays usable but is no longer
        // returned by getInstance.
        if (instance != null) {
            Timber.Forest.w("Several instances of AuthenticationManager were created !");
            // Conservation du contexte utilisateur
            this.anrLibContext = instance.getAnrLibContext();
        }
        instance = this;
        this.context = context;
        this.eventBus = eventBus;
        this.fragmentManager = fragmentManager;
        this.fragmentContainer = fragmentContainer;
        this.profilePresentationConfiguration = profilePresentationConfiguration;
        // Each manager opens its own DAO on the activity passed in. It is not rebound by
        // setCurrentActivity.
        this.utilisateurDao = new UtilisateurDao(context);
        this.fingerprintManager = new FingerprintManager();
    }

    /**
     * The only public constructor. The callback it stores receives every onSuccess/onError, so it
     * must be non-null before any login completes.
     */
    public AuthenticationManager(final FragmentActivity context, EventBus eventBus, final FragmentManager fragmentManager,
                                 final int fragmentContainer, final ProfilePresentationConfiguration profilePresentationConfiguration,
                                 final AuthenticationCallback authenticationCallback) {
        this(context, eventBus, fragmentManager, fragmentContainer, profilePresentationConfiguration);
        this.authenticationCallback = authenticationCallback;
    }

    public void setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
    }

    /**
     * Writes the static latch, so it affects every manager, not just this one.
     */
    public void setSemDialogLogin(boolean sem) {
        semDialogLogin = sem;
    }

    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public FingerprintManager getFingerprintManager() {
        return fingerprintManager;
    }

    public AuthenticationCallback getAuthenticationCallback() {
        return authenticationCallback;
    }

    public void setAuthenticationCallback(AuthenticationCallback authenticationCallback) {
        this.authenticationCallback = authenticationCallback;
    }

    /**
     * Starts the security-context session first, so the callback already sees an open session. No
     * User is passed; use the overload below when one is known.
     */
    public void onSuccess(final String accessCode, OauthToken oauthToken, final AuthenticationMode authenticationMode) {
        AnrLib.getSecurityContext().startSession(accessCode, oauthToken, authenticationMode);
        authenticationCallback.onSuccess(accessCode, oauthToken, null, authenticationMode);
    }

    public void onSuccess(final String accessCode, OauthToken oauthToken, final AuthenticationMode authenticationMode, User user) {
        AnrLib.getSecurityContext().startSession(accessCode, oauthToken, authenticationMode);
        authenticationCallback.onSuccess(accessCode, oauthToken, user, authenticationMode);
    }

    /**
     * Resets the login dialog before forwarding the error. If the selected user still has
     * fingerprint auth active, the dialog goes back to fingerprint mode so they can retry.
     * Otherwise the password fields are cleared. With no dialog, only the callback is notified.
     */
    public void onError(final AnrLibError anrLibError) {
        if (dialogLoginFragment != null) {
            User selectedUser = dialogLoginFragment.getUtilisateurSelectionne();
            String codeAcces;
            if (selectedUser == null) {
                codeAcces = null;
            } else {
                codeAcces = selectedUser.getAccessCode();
            }
            // With no selected user the access code is null and fingerprint mode is not checked.
            boolean fingerprint = codeAcces != null && getFingerprintManager().isFingerprintAuthActive(codeAcces);
            if (fingerprint) {
                //login with bioPwd but failed, allow to retry
                dialogLoginFragment.setFingerprintMode(fingerprint);
            } else {
                //login with password but failed
                dialogLoginFragment.clearPasswords();
            }
        }
        authenticationCallback.onError(anrLibError);
    }

    /**
     * Returns null until the first constructor call.
     */
    public static AuthenticationManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public int getFragmentContainer() {
        return fragmentContainer;
    }

    public UtilisateurDao getUtilisateurDao() {
        return utilisateurDao;
    }

    public ProfilePresentationConfiguration getProfilePresentationConfiguration() {
        return profilePresentationConfiguration;
    }

    public boolean isEnrollementObligatoire() {
        // Fails with NullPointerException if no presentation configuration was supplied at
        // construction.
        return getProfilePresentationConfiguration().enrollmentObligatoire();
    }

    public boolean isConnected() {
        // Logged in means only that the current AnrLibContext holds a token. disconnect replaces
        // the context with one that has none.
        return getAnrLibContext().getOauthToken() != null;
    }


    //
    // Gestion du commun (ANRLIB + Dialog de connexion)
    //
    private String getBiometryHash(String accessCode) {
        try {
            return fingerprintManager.getBiometryHash(accessCode);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            Timber.e(e);
        } catch (SystemNotAuthenticatedException e) {
            Timber.Forest.e(e, "User not authenticated since 300 seconds");
        }
        return null;
    }

    /**
     * True while a change of the device's biometry is recorded and not yet acknowledged, the error
     * the authentication screen warns about.
     */
    public boolean isAlertErrorImportant() {
        // Delegates directly to FingerprintManager's changed-biometry flag.
        return fingerprintManager.isBiometryHasChanged();
    }

    /**
     * Enrolled here means a device seed is stored locally for this access code, as reported by the
     * ANR service.
     */
    public boolean isEnrolled(String accessCode) {
        return EnrollmentManager.getANRService(context).hasSeedDevice(accessCode);
    }

    /**
     * Null-safe variant used when filtering the stored user list.
     */
    private boolean isEnrolled(User user) {
        return user != null && isEnrolled(user.getAccessCode());
    }

    /**
     * Post-login bookkeeping for the password path when authSucces is not taken. It stores the
     * code and token on the supplied context, makes that context current, and saves the person
     * number. It also stamps the last connection for an existing user and creates the profile if
     * needed. That last step ends in onSuccess through onProfileSavedSuccess. EnrollmentManager is
     * notified last with the new context.
     */
    public void saveUserInfos(final AnrLibContext anrLibParams, final OauthToken oauthToken,
                              final String codeAcces, String numeroPersonne) {
        // Préservation du jeton et différenciation de la méthode d'authentification
        anrLibParams.setCodeAcces(codeAcces);
        anrLibParams.setOauthToken(oauthToken);
        this.anrLibContext = anrLibParams;
        // Read before the person number is written, so any later use of this object holds the
        // pre-update record.
        User user = this.utilisateurDao.find(codeAcces);

        // Mise à jour du numéro de personne, s'il a été saisi
        this.utilisateurDao.setNumeroPersonne(codeAcces, numeroPersonne);
        // Only users already stored get the date update. A first-time user is handled by
        // saveProfileIfNeeded.
        if (user != null) {
            UtilisateurHelper.setLastConnectionDate(user);
            // Mise à jour de la date de connection pour les utilisateurs enrôlés (utilisée pour ordonner la liste des profils)
            utilisateurDao.updateLastConnection(user);
        }

        // Création du profil si nécessaire
        saveProfileIfNeeded(codeAcces, oauthToken, user);
        EnrollmentManager.onGetTokenSuccess(context, this.anrLibContext);
    }

    private String getAppName(String bundleId, Context context) {
        String appname = context.getResources().getString(R.string.fede_name);
        if (appname.length() > 4) {
            appname = appname.substring(0, 4);
        }
        if (bundleId.startsWith("com.evvetia.android.application.")) {
        } else if (bundleId.startsWith("com.evvetia.mobilepro")) {
            appname = appname + " Pro";
        } else if (bundleId.startsWith("com.evvetia.android.moyensdepaiement.")) {
            appname = appname + " Paiements";
        } else if (bundleId.startsWith("com.evvetia.android.paylib.")) {
            appname = appname + " Paiements Mobile";
        } else {
            appname = null;
        }
        return appname;
    }

    //
    // Gestion de l'enrolement
    //
    public void breakEnrollment(final String accessCode) {
        UserService userService = UserService.getInstance(context);
        if (userService.isEnrolled(accessCode)) {
            userService.deleteUser(accessCode);
        }
    }

    /**
     * Asynchronous: the server enrollment status is delivered to the callback, and any progress
     * dialog is dismissed on both outcomes first.
     */
    public void checkEnrollment(final AnrLibCallback<EnrollmentStatus> callback) {
        EnrollmentService enrollementService = EnrollmentService.getInstance();
        enrollementService.getEnrollment()
                .done(enrollmentStatus -> dismissAndResolveEnrollment(callback, enrollmentStatus))
                .fail(error -> dismissAndRejectEnrollment(callback, error));
    }

    public void dismissAndResolveEnrollment(AnrLibCallback<EnrollmentStatus> callback, final EnrollmentStatus enrollmentStatus) {
        if (this.progressDialog != null) {
            progressDialog.dismiss();
        }
        callback.onSuccess(enrollmentStatus);
    }

    /**
     * The service error is converted with ExceptionUtils before reaching callback.onFailure.
     */
    public void dismissAndRejectEnrollment(AnrLibCallback<EnrollmentStatus> callback, AuthenticationError error) {
        if (this.progressDialog != null) {
            progressDialog.dismiss();
        }
        callback.onFailure(ExceptionUtils.getException(error));
    }

    /**
     * Refreshes the stored enrollment state after a login. The throwaway NotAuthenticated context
     * only serves the callback constructor. On success it refreshes the stored first and last name
     * with the current token and records the enrolled flag and device index. It then decides
     * whether fingerprint auth stays active. Failures of the enrollment check go to the callback's
     * own onFailure.
     */
    public void updateEnrollmentStatus(final String codeAcces) {
        AnrLibContext anrLibContext = new AnrLibContext(AuthenticationMode.NotAuthenticated);
        anrLibContext.setCodeAcces(codeAcces);
        checkEnrollment(new AnrLibCallback<EnrollmentStatus>(anrLibContext, context) {
            @Override
            public void onSuccess(EnrollmentStatus enrollmentStatus) {
                ProfileUtils.refreshNomPrenom(context, AnrLib.getSecurityContext().getCurrentOauthToken(), codeAcces);
                UserService.getInstance(context).setEnrollmentStatus(codeAcces, enrollmentStatus.isEnrolled(),
                        enrollmentStatus.getDeviceIndex());
                if (enrollmentStatus.isEnrolled()) {
                    // Enrolled users keep fingerprint auth only if the server reports biometry
                    // enabled and the device has fingers registered. For example, server true but
                    // no registered fingers gives false.
                    fingerprintManager.getServerBiometryStatus(new FingerprintManager.BiometryStatusCallback() {
                        @Override
                        public void onResult(boolean isBiometryEnabled) {
                            boolean res = isBiometryEnabled && fingerprintManager.hasRegisteredFingers();
                            fingerprintManager.setFingerprintAuthActive(codeAcces, res);
                        }

                        // Server or network errors are only logged, and the local fingerprint flag
                        // is left as it was.
                        @Override
                        public void onError(int code, String description, ResponseExceptionProxy responseExceptionProxy) {
                            String message = "null";
                            if (responseExceptionProxy != null) {
                                message = responseExceptionProxy.getMessage();
                            }
                            Timber.Forest.e("http %d ! %s  %s", code, description, message);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            Timber.e(throwable);
                        }
                    });
                } else {
                    fingerprintManager.setFingerprintAuthActive(codeAcces, false);
                }
            }
        });
    }

    //
    // Transaction d'authentification
    //
    public void connexionParCodeAcces(final String accessCode, final String codeSecret, AuthenticationMode authenticationMode) {
        User user = new User();
        user.setAccessCode(accessCode);
        UserService.getInstance(context).createOrUpdate(user);

        if (accessCode.length() == 8) {
            String message = String.format(context.getString(R.string.login_error_topaze), context.getString(R.string.url_site_cdata));
            onError(new AnrLibError(AnrLibError.Error.LOGIN_ERROR_TOPAZE, Html.fromHtml(message)));
            if (dialogLoginFragment != null) {
                dialogLoginFragment.clearLoginForm();
            }
            return;
        }

        // allowsCodeSecret from the presentation configuration decides whether a 4-character
        // secret is acceptable. When it is not allowed, a 4-character secret is refused with the
        // LOGIN_ERROR_CODE_SECRET message before any network call.
        boolean isFirstAuth = profilePresentationConfiguration.allowsCodeSecret();
        if (!isFirstAuth && codeSecret.length() == 4) {
            String message = context.getString(R.string.login_error_code_secret,
                    context.getString(R.string.url_site_cdata), context.getString(R.string.tel_assistance_cdata));
            onError(new AnrLibError(AnrLibError.Error.LOGIN_ERROR_CODE_SECRET, Html.fromHtml(message)));
            if (dialogLoginFragment != null) {
                dialogLoginFragment.clearLoginForm();
            }
            return;
        }

        if (isFirstAuth && codeSecret.length() == 4) {
            authenticationMode = AuthenticationMode.NotAuthenticated;
        }

        // Only a 9-character code reaches the server. The result goes to onPasswordSessionSuccess
        // or showPasswordLoginError, which both dismiss the loading dialog.
        if (accessCode.length() == 9) {
            progressDialog = DialogHelper.showLoadingDialog(getContext());
            IAuthenticationService authService = AuthenticationService.getInstance(context);
            authService.authenticateByPassword(accessCode, codeSecret)
                    .done(result -> onPasswordSessionSuccess(accessCode, result))
                    .fail(e -> showPasswordLoginError(accessCode, e));
        } else {
            onError(new AnrLibError(AnrLibError.Error.LOGIN_ERROR,
                    com.evvetia.commons.android.anrlib.utils.StringUtils.resolve(context, R.string.login_error)));
            if (dialogLoginFragment != null) {
                dialogLoginFragment.clearLoginForm();
            }
        }
    }

    /**
     * SMS one-time code login. On success the token is handled by authenticateSmsOtp. On failure
     * the loading dialog is dismissed and an error dialog is shown. It has the technical message
     * unless the API exception code selects a wrong-code or locked-access text.
     */
    public void connexionParSms(String codeAcces, String smsCode) {
        progressDialog = DialogHelper.showLoadingDialog(getContext());
        IAuthenticationService authenticationService = AuthenticationService.getInstance(context);
        ApigeeQueries.authenticateOTPAuth(codeAcces, smsCode)
                .onSuccessTyped(successEvent -> authenticateSmsOtp(codeAcces, authenticationService, successEvent))
                .onFailure((FailureEvent event) -> {
                    Timber.Forest.e(event.getStringResponse());
                    dismissProgressDialog();
                    String errorMessage = context.getString(R.string.error_technical);
                    String errorTitle = context.getString(R.string.popup_error_title);
                    if (event.isApiException()) {
                        // Wrong code, last try and invalid parameter share one message. Blocked
                        // and locked accounts get a dedicated title and message. Any other code,
                        // or a failure that is not an API exception, keeps the technical error
                        // text.
                        switch (event.getApiException().getExceptionCode()) {
                            case TOTP_WRONG_MCODE:
                            case TOTP_LAST_TRY:
                            case INVALID_PARAMETER:
                                errorMessage = context.getString(R.string.login_error_abei);
                                break;
                            case TOTP_BLOCKED:
                            case ACCOUNT_LOCKED:
                                errorTitle = context.getString(R.string.error_title_access_locked);
                                errorMessage = context.getString(R.string.code_securite_lock_abei);
                                break;
                            default:
                                break;
                        }
                    }
                    DialogHelper.showError(fragmentManager, errorTitle, errorMessage, null);
                }).build().execute();
    }

    /**
     * MCode login for enrolled users. The session starts with no token and the stored seed, and a
     * fresh MCode AnrLibContext replaces the current one before any server answer. Without a
     * cross-channel request, enrollment validity is checked before strongAuthenticateMCode. With
     * one, the request is cast to CreateTokensJsonRequest and its client and session ids go to the
     * cross-channel MCode call.
     */
    private void connexionParMCode(final ConnectionMcodeParams connectionMcodeParams) {
        progressDialog = DialogHelper.showLoadingDialog(getContext());

        AnrLib.getSecurityContext().startSession(connectionMcodeParams.getAccessCode(), null, AuthenticationMode.MCode);
        // The seed must be on the security context before the enrollment check and the MCode
        // authentication run.
        AnrLib.getSecurityContext().setSeed(UserService.getInstance(context).getSeedDevice(connectionMcodeParams.getAccessCode()));

        anrLibContext = new AnrLibContext(AuthenticationMode.MCode);
        anrLibContext.setCodeAcces(connectionMcodeParams.getAccessCode());

        IAuthenticationService authenticationService = AuthenticationService.getInstance(context);
        if (connectionMcodeParams.getRequest() == null) { //connexion mcode
            EnrollmentService enrollmentservice = EnrollmentService.getInstance();
            enrollmentservice.isEnrollmentValid(context, connectionMcodeParams.getAccessCode())
                    .done(result -> strongAuthenticateMCode(authenticationService, connectionMcodeParams, result))
                    .fail(e -> handleMCodeEnrollmentError(connectionMcodeParams, e));
        } else { //connexion mcode via xcanal
            final CreateTokensJsonRequest request = (CreateTokensJsonRequest) connectionMcodeParams.getRequest();

            authenticationService.crossCanalAuthenticateByMCode(request.getClientId(), request.getSessionId(),
                    getAnrLibContext().getCodeAcces(), connectionMcodeParams.getMCode())
                    .done(v -> {
                    });
        }
    }

    /**
     * Public entry that wraps the access code and MCode into ConnectionMcodeParams with no
     * request, so the plain MCode branch is taken.
     */
    public void connexionParMCode(String accessCode, String motDePasse) {
        ConnectionMcodeParams params = new ConnectionMcodeParams();
        params.setAccessCode(accessCode);
        params.setMCode(motDePasse);
        connexionParMCode(params);
    }

    /**
     * Biometric TOTP login. The seed is set and a session started with no token. The biometry hash
     * is computed before the enrollment check. A valid enrollment leads to
     * authenticateTotpBiometry; a refused one leads to handleTotpEnrollmentError.
     */
    public void connexionParTotp(final String accessCode) {
        progressDialog = DialogHelper.showLoadingDialog(getContext());
        IAuthenticationService authenticationService = AuthenticationService.getInstance(context);
        AnrLib.getSecurityContext().setSeed(UserService.getInstance(context).getSeedDevice(accessCode));
        AnrLib.getSecurityContext().startSession(accessCode, null, AuthenticationMode.MCode);
        String token = getBiometryHash(accessCode);

        EnrollmentService enrollmentservice = EnrollmentService.getInstance();
        enrollmentservice.isEnrollmentValid(context, accessCode)
                .done(result -> authenticateTotpBiometry(authenticationService, accessCode, token, result))
                .fail(e -> handleTotpEnrollmentError(accessCode, e));

    }

    /**
     * Answers a cross-channel authentication request with biometry. initializeSession is used
     * instead of startSession, since no token is issued for this device. The hash is computed only
     * after the enrollment check succeeds, inside authenticateCrossCanalByBiometry.
     */
    public void connectionCrossCanalByBiometry(final String accessCode, String clientId, String sessionId) {
        progressDialog = DialogHelper.showLoadingDialog(getContext());
        IAuthenticationService authenticationService = AuthenticationService.getInstance(context);
        AnrLib.getSecurityContext().initializeSession(accessCode);
        AnrLib.getSecurityContext().setSeed(UserService.getInstance(context).getSeedDevice(accessCode));

        EnrollmentService enrollmentservice = EnrollmentService.getInstance();
        enrollmentservice.isEnrollmentValid(context, accessCode)
                .done(result -> authenticateCrossCanalByBiometry(accessCode, authenticationService, clientId, sessionId, result))
                .fail(e -> handleCrossCanalBiometryEnrollmentError(accessCode, e));
    }

    /**
     * Same as the biometry variant but with the MCode typed by the user. Success only closes the
     * dialogs (hideCrossCanalMCodeDialog) and does not log anyone in locally.
     */
    public void connectionCrossCanalByMCode(final String codeAcces, String mCode, String clientId, String sessionId) {
        progressDialog = DialogHelper.showLoadingDialog(getContext());
        final IAuthenticationService authenticationService = AuthenticationService.getInstance(context);
        AnrLib.getSecurityContext().initializeSession(codeAcces);
        AnrLib.getSecurityContext().setSeed(UserService.getInstance(context).getSeedDevice(codeAcces));

        EnrollmentService enrollmentservice = EnrollmentService.getInstance();
        enrollmentservice.isEnrollmentValid(context, codeAcces)
                .done(result -> authenticateCrossCanalByMCode(authenticationService, clientId, sessionId, codeAcces, mCode, result))
                .fail(e -> handleCrossCanalMCodeEnrollmentError(codeAcces, e));
    }

    /**
     * Validates a pending cross-channel operation with MCode. The callback's onYes fires only
     * after the server accepts the operation. Any enrollment failure gives a generic technical
     * error instead of revoking the enrollment.
     */
    public void validationOperationParMcodeCrossCanal(final String codeAcces, final String mCode,
                                                      final CrossCanalValidationNotificationData data, final YesNoCallback callback) {
        progressDialog = DialogHelper.showLoadingDialog(getContext());
        final IAuthenticationService authenticationService = AuthenticationService.getInstance(context);
        AnrLib.getSecurityContext().initializeSession(codeAcces);
        AnrLib.getSecurityContext().setSeed(UserService.getInstance(context).getSeedDevice(codeAcces));

        EnrollmentService enrollmentservice = EnrollmentService.getInstance();
        enrollmentservice.isEnrollmentValid(context, codeAcces)
                .done(result -> validateMCodeCrossCanal(authenticationService, codeAcces, mCode, data, callback, result))
                .fail(e -> handleMCodeCrossCanalValidationEnrollmentError(codeAcces, e));
    }

    /**
     * Biometric version of the cross-channel operation validation. The biometry hash is taken now,
     * before the asynchronous enrollment check, and passed to validateTotpCrossCanal.
     */
    public void validationOperationParTotpCrossCanal(final String codeAcces, final CrossCanalValidationNotificationData data,
                                                     final YesNoCallback callback) {
        progressDialog = DialogHelper.showLoadingDialog(getContext());
        final IAuthenticationService authenticationService = AuthenticationService.getInstance(context);
        AnrLib.getSecurityContext().setSeed(UserService.getInstance(context).getSeedDevice(codeAcces));
        AnrLib.getSecurityContext().initializeSession(codeAcces);
        final String token = getBiometryHash(codeAcces);

        EnrollmentService enrollmentservice = EnrollmentService.getInstance();
        enrollmentservice.isEnrollmentValid(context, codeAcces)
                .done(result -> validateTotpCrossCanal(authenticationService, codeAcces, token, data, callback, result))
                .fail(e -> handleTotpCrossCanalValidationEnrollmentError(codeAcces, e));
    }

    // Callback management

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public AnrLibContext getAnrLibContext() {
        return anrLibContext;
    }

    /**
     * Common end of the password, MCode and TOTP logins. A per-user preference records that the
     * biometry popup step has been seen. It is read before being set to true, so hasBeenPopup is
     * false only on this device's first success for that code. The current context gets a copy of
     * the token's type and value, but onSuccess receives the original token object.
     */
    public void authSucces(String codeAcces, OauthToken oauthToken, AuthenticationMode mode, boolean goToBiometry) {
        SharedPreferences biometryPreferences = context.getSharedPreferences("biometry_preferences", Context.MODE_PRIVATE);
        boolean hasBeenPopup = biometryPreferences.getBoolean("biometry_popup_" + codeAcces, false);
        biometryPreferences.edit().putBoolean("biometry_popup_" + codeAcces, true).apply();

        OauthToken oauthTokenSaved = new OauthToken();
        oauthTokenSaved.setType(oauthToken.getType());
        oauthTokenSaved.setValue(oauthToken.getValue());

        anrLibContext = new AnrLibContext(mode);
        anrLibContext.setCodeAcces(codeAcces);
        anrLibContext.setOauthToken(oauthTokenSaved);

        // Only stored users get their connection date and names updated. For others this block is
        // skipped.
        User utilisateur = utilisateurDao.find(codeAcces);
        if (utilisateur != null) {
            // Mise à jour de la date de connexion
            UtilisateurHelper.setLastConnectionDate(utilisateur);
            utilisateurDao.updateLastConnection(utilisateur);

            // Mise en base des noms prénom si on ne les a pas encore
            if (!UtilisateurHelper.hasName(utilisateur)) {
                // get firstname and lastname
                InfoPersonAsyncTask task = new InfoPersonAsyncTask(context, oauthTokenSaved);
                task.execute(new DefaultRestCallBack<RegisteredUser>() {
                    @Override
                    public void onSuccess(RegisteredUser registeredUser) {
                        super.onSuccess(registeredUser);
                        if (registeredUser != null) {
                            utilisateur.setLastName(registeredUser.getLastName());
                            utilisateur.setFirstName(registeredUser.getFirstName());
                            utilisateur.setProfileLabel(registeredUser.getFirstName() + " " + registeredUser.getLastName());
                        }
                    }

                    @Override
                    public void onEndRestTransaction(boolean success) {
                        super.onEndRestTransaction(success);
                        // A failed save is reported through onError as a technical error, possibly
                        // after login has already been reported as successful.
                        if (success) {
                            try {
                                AuthenticationManager.this.utilisateurDao.save(utilisateur);
                            } catch (Exception e) {
                                Timber.e(e);
                                AuthenticationManager.this.dismissProgressDialog();
                                AuthenticationManager.this.onError(new AnrLibError(AnrLibError.Error.SMI,
                                        Html.fromHtml(AuthenticationManager.this.context.getString(R.string.error_technical))));
                            }
                        }
                    }
                });
            }
        }

        // A reset flag stored for this user forces the biometry step to run again even after the
        // popup was seen.
        boolean goalToReset = biometryPreferences.getBoolean("biometry_reset_" + codeAcces, false);
        // For Password or MCode logins that have passed the biometry step before, the biometry
        // screen is skipped. When the device is biometry capable and ApplicationUtils.isAbei is
        // true, biometry is first disabled on the server. Both answers of that call end in
        // onSuccess. The method then returns early.
        if (AuthenticationMode.Password.equals(mode) || AuthenticationMode.MCode.equals(mode)) {
            if (hasBeenPopup && !goalToReset) {
                if (fingerprintManager.isBiometrieCapable() && ApplicationUtils.isAbei(getContext())) {
                    fingerprintManager.disableBiometryOnServer(codeAcces, new YesNoCallback() {
                        @Override
                        public void onYes() {
                            onNo();
                        }

                        @Override
                        public void onNo() {
                            AuthenticationManager.this.onSuccess(codeAcces, oauthToken, mode, utilisateur);
                        }
                    });
                } else {
                    onSuccess(codeAcces, oauthToken, anrLibContext.getAuthenticationMode(), utilisateur);
                }
                return;
            }
        }

        // Only for isBpe or isAbp builds, when the caller asked for it, FingerprintManager reports
        // the device eligible, and the app was not started from the DSP2 flow. The fingerprint
        // status screen is shown in the fragment container, and either answer continues to
        // onSuccess. Otherwise login ends immediately.
        if ((ApplicationUtils.isBpe(context) || ApplicationUtils.isAbp(context)) && (goToBiometry & fingerprintManager.isEligible())
                && !Dsp2UtilsKt.startFromDSP2()) {
            fingerprintManager.showStatus(codeAcces, context, fragmentContainer, new YesNoCallback() {
                        @Override
                        public void onYes() {
                            onNo(); //suite du flow
                        }

                        @Override
                        public void onNo() {
                            AuthenticationManager.this.onSuccess(codeAcces, oauthToken, mode, utilisateur);
                        }
                    },
                    true);
        } else {
            onSuccess(codeAcces, oauthToken, anrLibContext.getAuthenticationMode(), utilisateur);
        }
    }


    //
    // Gestion des profils
    //
    public AccessInfos getAccesInfos() {
        AccessInfos accessInfos = new AccessInfos();
        accessInfos.setEfs(context.getString(R.string.efs));
        accessInfos.setSi(context.getString(R.string.si));
        accessInfos.setAccessCode(anrLibContext.getCodeAcces());
        OauthToken oauthToken = anrLibContext.getOauthToken();
        if (oauthToken != null) {
            accessInfos.setOauthToken(oauthToken.getValue());
        }
        return accessInfos;
    }

    /**
     * Sorts the filtered user list with USER_COMPARATOR and returns the first entry. For example,
     * dates of the 3rd and the 5th put the 5th first. An empty list returns null.
     */
    public User getLastConnectedUser() {
        List<User> utilisateursEnregistres = getUtilisateursEnregistres();
        if (utilisateursEnregistres == null) {
            return null;
        }
        if (utilisateursEnregistres.isEmpty()) {
            return null;
        }
        Collections.sort(utilisateursEnregistres, USER_COMPARATOR);
        return utilisateursEnregistres.get(0);
    }

    /**
     * Linear search over the filtered user list (getUtilisateursEnregistres), not the raw DAO, so
     * users hidden by that filter are never found.
     */
    public User getUserFromAccessCode(String accessCode) {
        List<User> utilisateursEnregistres = getUtilisateursEnregistres();
        if (utilisateursEnregistres != null && utilisateursEnregistres.isEmpty()) {
            return null;
        }
        if (utilisateursEnregistres != null) {
            for (User utilisateurEnregistre : utilisateursEnregistres) {
                if (utilisateurEnregistre.getAccessCode().equals(accessCode)) {
                    return utilisateurEnregistre;
                }
            }
        }
        return null;
    }

    /**
     * Person numbers may be null in storage. Those users are skipped instead of compared.
     */
    public User getUserFromNumPerson(String numPerson) {
        List<User> utilisateursEnregistres = getUtilisateursEnregistres();
        if (utilisateursEnregistres != null && utilisateursEnregistres.isEmpty()) {
            return null;
        }
        if (utilisateursEnregistres != null) {
            for (User utilisateurEnregistre : utilisateursEnregistres) {
                if (utilisateurEnregistre.getNumPersonne() != null && utilisateurEnregistre.getNumPersonne().equals(numPerson)) {
                    return utilisateurEnregistre;
                }
            }
        }
        return null;
    }

    /**
     * Users shown on the login screen. When enrollment is mandatory, only users with a local seed
     * are kept. Otherwise users with an image or label are kept as they are. A user with neither
     * is kept only if enrolled, and that user is written back to the DAO with the BLUE avatar, so
     * this read also changes storage.
     */
    public List<User> getUtilisateursEnregistres() {
        List<User> users = getUtilisateurDao().findAll();
        if (isEnrollementObligatoire()) {
            List<User> userList = new ArrayList<>();
            for (User user : users) {
                if (isEnrolled(user)) {
                    userList.add(user);
                }
            }
            return userList;
        } else {
            List<User> userList = new ArrayList<>();
            for (User user : users) {
                if (user.getProfileImg() == null && user.getProfileLabel() == null) {
                    // L'utilisateur n'a pas encore passé l'enrolement.
                    // On ne retourne que les utilisateurs enrolés
                    if (isEnrolled(user)) {
                        utilisateurDao.updateProfile(user.getAccessCode(), UtilisateurDaoAdapter.PredefinedAvatar.BLUE.name());
                        userList.add(user);
                    }
                } else {
                    // L'utilisateur est déjà paramétré avec un avatar
                    userList.add(user);
                }
            }
            return userList;
        }
    }

    /**
     * Removes only the DAO record by access code. A null user is ignored.
     */
    public void delete(User user) {
        if (user != null) {
            getUtilisateurDao().delete(user.getAccessCode());
        }
    }

    /**
     * Logs out locally only: the new NotAuthenticated context has no token, so isConnected becomes
     * false. The security-context session is not touched.
     */
    public void disconnect() {
        anrLibContext = new AnrLibContext(AuthenticationMode.NotAuthenticated);
    }

    /**
     * Returns a negative value when the first user connected more recently, so a sort puts newest
     * first. A user with a date always comes before one without, and two users without dates
     * compare equal.
     */
    private static int compareLastConnection(User switchUser1, User switchUser2) {
        int returnValue;
        if (switchUser1.getLastConnection() != null) {
            if (switchUser2.getLastConnection() != null) {
                // Arguments are reversed on purpose to get descending order. With user1 on the 5th
                // and user2 on the 3rd, the 3rd compared with the 5th is negative, so user1 sorts
                // first.
                returnValue = switchUser2.getLastConnection().compareTo(switchUser1.getLastConnection());
            } else {
                returnValue = -1;
            }
        } else {
            if (switchUser2.getLastConnection() != null) {
                returnValue = 1;
            } else {
                returnValue = 0;
            }
        }

        return returnValue;
    }

    /**
     * ProfileUtils creates the profile when needed and then calls back. The lambda passes the user
     * given here, not the saved one, so the final onSuccess reports the pre-save user.
     */
    public void saveProfileIfNeeded(String codeAcces, OauthToken oauthToken, User user) {
        ProfileUtils.saveProfileIfNeeded(context, codeAcces, oauthToken, user,
                (savedCodeAcces, savedOauthToken, savedUser, goTokenisation) ->
                        onProfileSavedSuccess(user, savedCodeAcces, savedOauthToken, savedUser, goTokenisation));
    }

    //
    // Gestion des UI de connexion
    //
    public DialogLoginFragment showConnectionDialog() {
        return showConnectionDialog(null, DialogLoginFragment.Action.RESET_MCODE, true);
    }

    /**
     * Cross-channel biometric success: only the progress and login dialogs are closed, and no
     * local session is reported.
     */
    private void hideCrossCanalBiometryDialog(final Void aVoid) {
        dismissProgressDialog();
        if (dialogLoginFragment != null) {
            dialogLoginFragment.dismiss();
        }
    }

    void hideCrossCanalMCodeDialog(final Void aVoid) {
        dismissProgressDialog();
        if (dialogLoginFragment != null) {
            dialogLoginFragment.dismiss();
        }
    }

    /**
     * Dismisses only a visible dialog. The reference itself is kept, so later error handlers can
     * still reach it.
     */
    public void hideConnectionDialog() {
        if (dialogLoginFragment != null && dialogLoginFragment.isVisible()) {
            dialogLoginFragment.dismiss();
        }
    }


    /**
     * Any visible login dialog is dismissed before the new one replaces the field. An
     * IllegalStateException from show, as raised when the fragment manager has already saved its
     * state, is logged. The new fragment is still returned even though it was not shown.
     */
    private DialogLoginFragment showConnectionDialog(final String codeAcces, DialogLoginFragment.Action action, boolean allowChangeUser) {
        if (dialogLoginFragment != null && dialogLoginFragment.isVisible()) {
            dialogLoginFragment.dismiss();
        }
        dialogLoginFragment = DialogLoginFragment.newInstance(this, codeAcces, action);
        dialogLoginFragment.setAllowChangeUser(allowChangeUser);
        try {
            dialogLoginFragment.show(fragmentManager, "login");
        } catch (IllegalStateException ex) {
            Timber.e(ex);
        }
        return dialogLoginFragment;
    }

    /**
     * Shortcut for a dialog with the NOTHING action and user switching allowed.
     */
    public DialogLoginFragment start(final String codeAcces) {
        return start(codeAcces, true);
    }

    public DialogLoginFragment start(final String codeAcces, boolean allowChangeUser) {
        return startManager(codeAcces, DialogLoginFragment.Action.NOTHING, allowChangeUser);
    }

    public DialogLoginFragment start(final String codeAcces, final DialogLoginFragment.Action action, boolean allowChangeUser) {
        return startManager(codeAcces, action, allowChangeUser);
    }

    /**
     * No preset access code; goes through the same path as start(null).
     */
    public DialogLoginFragment start() {
        return start(null);
    }

    private DialogLoginFragment startManager(final String codeAcces, final DialogLoginFragment.Action action, boolean allowChangeUser) {
        return startManager(codeAcces, action, allowChangeUser, null);
    }

    private DialogLoginFragment startManager(final String codeAcces, final DialogLoginFragment.Action action, boolean allowChangeUser, NotificationData push) {
        return startManager(codeAcces, action, allowChangeUser, push, false);
    }

    /**
     * Central dialog opener. An identifier shorter than 9 characters is treated as a person number
     * and mapped to an access code through a new DAO. For example, a 7-digit entry is looked up,
     * and if no mapping exists it is used unchanged. The cross-channel push flag is cleared, then
     * set again only by the cross-channel branches. action must be non-null, and push must be of
     * the matching notification type for AUTH_XCANAL and OPE_XCANAL.
     */
    private DialogLoginFragment startManager(String codeAcces, DialogLoginFragment.Action action, boolean allowChangeUser, NotificationData push, boolean dialogXcanalPush) {
        String login = codeAcces; //identifiant = code accès ou n° personne
        if (login != null && login.length() < 9) {
            UtilisateurDao dao = new UtilisateurDao(context);
            codeAcces = dao.getCodeAcces(login);

            if (codeAcces != null) {
                Timber.Forest.i("numeroPersonne %s -> codeAcces %s", login, codeAcces);
            } else {
                Timber.Forest.w("Pas de code d'acces correspondant pour le numeroPersonne %s", login);
                codeAcces = login;
            }
        } else {
            codeAcces = login;
        }

        getAnrLibContext().setPushCrossCanal(false);

        // If a dialog exists and the latch is still set, nothing is built and the existing
        // fragment is returned.
        if (dialogLoginFragment == null || !semDialogLogin) {
            semDialogLogin = true;
            // Cross-channel authentication with the fingerprint flag first shows a confirmation
            // popup built from the push's user agent, OS and the site URL. The login dialog opens
            // only on Yes, so the value returned here is the previous dialog, not the one created
            // later.
            if (action.equals(DialogLoginFragment.Action.AUTH_XCANAL)) {
                CrossCanalAuthenticationNotificationData crossCanalAuthenticationPushData = (CrossCanalAuthenticationNotificationData) push;
                if (crossCanalAuthenticationPushData.getFingerPrintFlag()) {
                    getAnrLibContext().setPushCrossCanal(true);
                    String userAgent = crossCanalAuthenticationPushData.getUserAgent();
                    String osUsed = crossCanalAuthenticationPushData.getOs();
                    String url = context.getResources().getString(R.string.full_url_siteweb);
                    String popupMessage = CrossCanalUtils.getCrossCanalPopinTextV2(context, userAgent, osUsed, url);
                    final String finalCodeAcces = codeAcces;
                    DialogHelper.showYesNoDialog(context.getSupportFragmentManager(),
                            context.getString(R.string.authent_xcanal_popup_title),
                            popupMessage,
                            new YesNoCallback() {
                                @Override
                                public void onYes() {
                                    // Affichage de la saisie code accès avec menu
                                    dialogLoginFragment = showConnectionDialog(finalCodeAcces, action, allowChangeUser);
                                }
                            }
                    );
                } else {
                    // Affichage de la saisie code accès avec menu
                    dialogLoginFragment = showConnectionDialog(codeAcces, action, allowChangeUser);
                }
            } else if (DialogLoginFragment.Action.OPE_XCANAL.equals(action)) {
                getAnrLibContext().setPushCrossCanal(true);

                final CrossCanalValidationNotificationData crossCanalAuthPushData = (CrossCanalValidationNotificationData) push;
                // A missing operation type becomes UNKNOWN before it is used to look up the
                // operation name.
                crossCanalAuthPushData.setOperationTypeCode(crossCanalAuthPushData.getOperationTypeCode() == null ? CrossCanalValidationNotificationData.OperationTypeCode.UNKNOWN.name() : crossCanalAuthPushData.getOperationTypeCode());

                // For isAbei builds the login dialog opens directly. Other builds first show the
                // operation name and summary and ask for confirmation.
                if (ApplicationUtils.isAbei(context)) {
                    dialogLoginFragment = showConnectionDialog(codeAcces, action, allowChangeUser);
                } else {
                    String operationName = CrossCanalValidationNotificationData.OperationTypeCode.getOperationNameFromOperationTypeCode(crossCanalAuthPushData.getOperationTypeCode(), context);
                    final String finalCodeAcces1 = codeAcces;
                    DialogHelper.showValidationCrossCanalPopup(context.getSupportFragmentManager(), operationName,
                            crossCanalAuthPushData.summary, new YesNoCallback() {
                                @Override
                                public void onYes() {
                                    super.onYes();
                                    // Affichage de la saisie code accès avec menu
                                    dialogLoginFragment = showConnectionDialog(finalCodeAcces1, action, allowChangeUser);
                                }

                                // Declining asks OperationsService to delete the operation and
                                // opens a plain NOTHING dialog. It also removes the
                                // OPERATION_CROSS_CANAL extra from the foreground activity, the
                                // same extra processCrossCanalData stored.
                                @Override
                                public void onNo() {
                                    super.onNo();
                                    OperationsService.getInstance(AuthenticationManager.this.getContext()).deleteOperation(((CrossCanalValidationNotificationData) push).getOperationId(), ((CrossCanalValidationNotificationData) push).getAccessCode());
                                    dialogLoginFragment = showConnectionDialog(finalCodeAcces1, DialogLoginFragment.Action.NOTHING, allowChangeUser);

                                    Activity foregroundActivity = ApplicationUtils.getCurrentActivity();
                                    if (foregroundActivity != null) {
                                        foregroundActivity.getIntent().removeExtra("OPERATION_CROSS_CANAL");
                                    }
                                }
                            });
                }
            } else {
                // Affiche la saisie code accès avec menu
                dialogLoginFragment = showConnectionDialog(codeAcces, action, allowChangeUser);
            }
        }
        return dialogLoginFragment;
    }

    /**
     * Rebinds the singleton to a new activity: context, fragment manager, container and event bus.
     * The DAO and AnrLibContext are kept. Nothing happens when there is no manager yet or the
     * activity is null.
     */
    public static void setCurrentActivity(final FragmentActivity activity, final int resid, EventBus eventBus) {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        if (authenticationManager != null && activity != null) {
            authenticationManager.context = activity;
            authenticationManager.fragmentManager = activity.getSupportFragmentManager();
            authenticationManager.fragmentContainer = resid;
            authenticationManager.eventBus = eventBus;
        }
    }

    /**
     * Profile customization step after enrollment. This method rebinds the fragment manager and
     * container, though not the context. An already personalised user, or a build where the
     * CUSTOMIZE_PROFILE_IMAGE feature is disabled, skips the screen. In the disabled case the BLUE
     * avatar is stored first. In every path callback.onYes runs once the step is over.
     */
    public void showEditProfileFragment(final FragmentActivity context, final int fragmentContainer,
                                        final String codeAcces, final boolean reminderMeLaterAvailable,
                                        final YesNoCallback callback) {
        this.fragmentManager = context.getSupportFragmentManager();
        this.fragmentContainer = fragmentContainer;

        User utilisateur = utilisateurDao.find(codeAcces);
        final boolean justCreated = !UtilisateurHelper.isPersonnalise(utilisateur);
        if (!justCreated) {
            callback.onYes();
        } else if (!new EnrollmentConfigurationRepository(getContext()).isEnabled(EnrollmentFeature.CUSTOMIZE_PROFILE_IMAGE)) {
            utilisateurDao.updateProfile(codeAcces, UtilisateurDaoAdapter.PredefinedAvatar.BLUE.name());
            callback.onYes();
        } else {
            // With reminderMeLaterAvailable the fragment runs in REMINDME mode, otherwise in
            // ENROLLMENT mode.
            EditProfileFragment.MODE mode = reminderMeLaterAvailable ? EditProfileFragment.MODE.REMINDME : EditProfileFragment.MODE.ENROLLMENT;
            // The shared AnrLibContext is pointed at this access code before the fragment receives
            // it.
            anrLibContext.setCodeAcces(codeAcces);
            final EditProfileFragment fragment = EditProfileFragment.newInstance(anrLibContext, profilePresentationConfiguration, mode, eventBus, null);
            fragment.setEditProfileCallback(new EditProfileCallback() {
                // Cancel and success both remove the fragment and continue with onYes. Success
                // also re-shows the support action bar when the activity is an AppCompatActivity
                // that has one.
                @Override
                public void onCancel(String codeAcces, User user) {
                    super.onCancel(codeAcces, user);
                    // Suppression du fragment de profil
                    final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.commit();
                    callback.onYes();
                }

                @Override
                public void onSuccess(String codeAcces, User utilisateurPresentationModel) {
                    super.onSuccess(codeAcces, utilisateurPresentationModel);
                    ActionBar actionBar = null;
                    if (AuthenticationManager.this.context instanceof AppCompatActivity) {
                        actionBar = ((AppCompatActivity) AuthenticationManager.this.context).getSupportActionBar();
                    }
                    if (actionBar != null) {
                        actionBar.show();
                    }
                    // Suppression du fragment de profil
                    final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.commit();
                    callback.onYes();
                }
            });
            Bundle bundle = new Bundle();
            bundle.putString("codeAcces", codeAcces);
            // Passes this manager through the Bundle. Since nothing is parcelled, anything
            // rebuilding from it gets the then-current singleton.
            bundle.putParcelable(AuthenticationManager.AUTHENTICATION_MANAGER, AuthenticationManager.this);
            fragment.setArguments(bundle);

            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(fragmentContainer, fragment, EditProfileFragment.EDIT_PROFILE_FRAGMENT);
            fragmentTransaction.commit();
        }
    }

    /**
     * Resumes the flow after a push notification opened the app. Without a push purpose it simply
     * starts the login dialog for the push's access code, which may be null. The
     * add-trusted-device purpose for the user already logged in by MCode or FingerprintOath
     * reports success with the existing token and shows no dialog. Other purposes are dispatched
     * by name.
     */
    public void startAfterPush(final Activity activity) {
        NotificationData push = AnrlibPushHandler.getNotificationData(activity);
        String purpose = push == null ? null : push.getMessagePurpose();
        String accessCodeFromPush = push == null ? null : push.getAccessCode();
        AnrLibContext ctx = AuthenticationManager.getInstance().getAnrLibContext();
        String accessCodeFromAnrLibContext = ctx == null ? null : ctx.getCodeAcces();

        if (purpose != null) {
            // accessCodeFromPush is only dereferenced when purpose is non-null. This branch relies
            // on a push with a purpose also carrying an access code.
            if (accessCodeFromPush.equals(accessCodeFromAnrLibContext) && purpose.equals("add-trusted-device") &&
                    Arrays.asList(AuthenticationMode.MCode, AuthenticationMode.FingerprintOath).contains(ctx.getAuthenticationMode())) {
                onSuccess(accessCodeFromPush, ctx.getOauthToken(), ctx.getAuthenticationMode());
            } else {
                switch (purpose) {
                    // The push only holds a path id. The encrypted operation is fetched first, and
                    // processPushCrossCanal then decrypts it and opens the OPE_XCANAL dialog.
                    case "notif crosscanal":
                        getAnrLibContext().setPushCrossCanal(true);
                        final CrossCanalValidationNotificationData crossPush = (CrossCanalValidationNotificationData) push;
                        final OperationsService operationService = OperationsService.getInstance(getContext());
                        operationService.getOperationData(crossPush.getPathId(), crossPush.is3DS)
                                .done(response -> processPushCrossCanal(crossPush, response))
                                .fail(e -> showPushCrossCanalError(e));
                        break;
                    case "authentication-xcanal":
                        startManager(accessCodeFromPush, DialogLoginFragment.Action.AUTH_XCANAL, false, push);
                        break;
                    default:
                        // Any other purpose opens the dialog with the PUSH action and user
                        // switching disabled.
                        startManager(accessCodeFromPush, DialogLoginFragment.Action.PUSH, false);
                        break;
                }
            }
        } else {
            start(accessCodeFromPush);
        }
    }

    /**
     * Non-static inner class so that onSuccess can reach authSucces on the owning manager. request
     * is non-null only for the cross-channel MCode variant.
     */
    public class ConnectionMcodeParams {

        private String accessCode;
        private String mCode;
        private Object request;

        private ConnectionMcodeParams() {
        }

        public String getAccessCode() {
            return accessCode;
        }

        public void setAccessCode(String codeAcces) {
            this.accessCode = codeAcces;
        }

        public String getMCode() {
            return mCode;
        }

        public void setMCode(String mCode) {
            this.mCode = mCode;
        }

        public Object getRequest() {
            return request;
        }

        public void setRequest(Object request) {
            this.request = request;
        }

        /**
         * Forwards to authSucces; goToBiometry decides whether the fingerprint status screen may
         * follow.
         */
        public void onSuccess(final String codeAcces, OauthToken oauthToken, AuthenticationMode mode, boolean goToBiometry) {
            authSucces(codeAcces, oauthToken, mode, goToBiometry);
        }
    }

    /**
     * The error detail is not shown; the user always gets the generic cross-channel technical
     * message.
     */
    private void showPushCrossCanalError(AuthenticationError error) {
        String title = context.getString(R.string.popup_error_title);
        Spanned message = Html.fromHtml(context.getString(R.string.validation_xcanal_technical_error));

        DialogHelper.showError(fragmentManager, title, message, null);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Intentionally writes nothing; CREATOR restores by returning the singleton.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }

    /**
     * Shared error display. A blank title falls back to the generic popup title. INVALID_TOKEN
     * reopens the dialog in RESET_MCODE with fingerprint off. Seed-not-found, inactivity, locked
     * and blocked errors reopen the default dialog once dismissed. Any other code is only sent to
     * onError, and only when a message is present. In that last branch no popup is shown here, and
     * the title is not used.
     */
    private void showConnectionErrorMessage(AnrLibError.Error errorCode, String title, CharSequence message, final String codeAcces) {
        if (StringUtils.isBlank(title)) {
            title = getContext().getResources().getString(R.string.popup_error_title);
        }
        if (AnrLibError.Error.INVALID_TOKEN == errorCode) {
            DialogHelper.showError(fragmentManager, title, message, new AnrLibErrorCallback(getContext(), fragmentManager) {
                @Override
                public void onDismiss() {
                    // Affiche la saisie code accès avec menu
                    DialogLoginFragment dialogLoginFragment = AuthenticationManager.this.showConnectionDialog(codeAcces, DialogLoginFragment.Action.RESET_MCODE, true);
                    dialogLoginFragment.setFingerprintMode(false);
                }
            });
        } else if (Arrays.asList(AnrLibError.Error.ENROLLMENT_SEED_NOT_FOUND,
                AnrLibError.Error.ENROLLMENT_NO_CONNECTION_FOR_TOO_LONG,
                AnrLibError.Error.ACCOUNT_LOCKED,
                AnrLibError.Error.TOTP_BLOCKED).contains(errorCode)) {
            DialogHelper.showError(fragmentManager, title, message, new AnrLibErrorCallback(getContext(), fragmentManager) {
                @Override
                public void onDismiss() {
                    AuthenticationManager.this.showConnectionDialog();
                }
            });
        } else if (message != null) {
            onError(new AnrLibError(errorCode, message));
        }
    }

    /**
     * Generic technical error for login paths.
     */
    private void showSMI(final String codeAcces) {
        final String message = context.getString(R.string.error_technical);
        showConnectionErrorMessage(AnrLibError.Error.SMI, null, message, codeAcces);
    }

    /**
     * Technical error for cross-channel validation, with its own message text.
     */
    private void showSMIValidationCrossCanal(String codeAcces) {
        final String message = context.getString(R.string.validation_xcanal_technical_error);
        showConnectionErrorMessage(AnrLibError.Error.SMI, null, message, codeAcces);
    }


    /**
     * The server rejected the stored enrollment. The user is removed everywhere locally before the
     * message is shown, and dismissing it reopens the default login dialog. isAbei builds format
     * their message with the assistance phone number; other builds use the plain text.
     */
    private void revokeLocalEnrollment(String codeAcces) {
        String message;
        String defaultMessage = context.getString(R.string.login_error_seed_not_found);
        if (ApplicationUtils.isAbei(context)) {
            message = String.format(context.getString(R.string.login_error_seed_not_found_abei),
                    context.getString(R.string.tel_assistance_cdata_abei));
        } else {
            message = defaultMessage;
        }
        AnrLibError.Error errorCode = AnrLibError.Error.ENROLLMENT_SEED_NOT_FOUND;
        UserService userService = UserService.getInstance(context);
        userService.deleteUserEverywhere(codeAcces);
        showConnectionErrorMessage(errorCode, null, message, codeAcces);
    }

    /**
     * Same removal as revokeLocalEnrollment, but for an enrollment dropped after too long without
     * a connection.
     */
    private void revokeLocalEnrollmentForInactivity(String codeAcces) {
        String message = context.getString(R.string.login_error_enrollment_inactivity);
        AnrLibError.Error errorCode = AnrLibError.Error.ENROLLMENT_NO_CONNECTION_FOR_TOO_LONG;
        UserService userService = UserService.getInstance(context);
        userService.deleteUserEverywhere(codeAcces);
        showConnectionErrorMessage(errorCode, null, message, codeAcces);
    }

    /**
     * Maps an MCode failure to UI. For isAbei builds, a wrong code or last chance becomes a
     * message routed through showConnectionErrorMessage, which sends it to onError. Other builds
     * show the MCode popup, which can clear the form or switch the dialog to password entry. A
     * locked account gets a dedicated title and message. Any other reason is a technical error.
     */
    void showMCodeLoginError(ConnectionMcodeParams params, AuthenticationError e) {
        Timber.Forest.e("Error: %s", e.getReason());
        dismissProgressDialog();
        String message;
        // Left null on purpose for most cases, so showConnectionErrorMessage substitutes the
        // default title.
        String title = null;
        switch (e.getReason()) {
            case WRONG_INFORMATION:
                if (ApplicationUtils.isAbei(context)) {
                    message = context.getString(R.string.code_securite_error) + context.getString(R.string.tel_assistance_cdata);
                    showConnectionErrorMessage(AnrLibError.Error.TOTP_WRONG_MCODE, title, message, params.getAccessCode());
                } else {
                    DialogHelper.showMCodeErrorPopup(fragmentManager, new AnrLibErrorCallback(context, fragmentManager) {
                        @Override
                        public void onDismiss() {
                            if (dialogLoginFragment != null) {
                                dialogLoginFragment.clearLoginForm();
                            }
                        }

                        @Override
                        public void onSwitchToPassword() {
                            if (dialogLoginFragment != null) {
                                dialogLoginFragment.switchToPassword();
                            }
                        }
                    });
                }
                break;
            case WRONG_INFORMATION_LASTCHANCE:
                if (ApplicationUtils.isAbei(context)) {
                    message = context.getString(R.string.code_securite_error) + context.getString(R.string.tel_assistance_cdata);
                    showConnectionErrorMessage(AnrLibError.Error.TOTP_LAST_TRY, title, message, params.getAccessCode());
                } else {
                    DialogHelper.showMCodeErrorPopup(fragmentManager, new AnrLibErrorCallback(context, fragmentManager) {
                        @Override
                        public void onDismiss() {
                            if (dialogLoginFragment != null) {
                                dialogLoginFragment.clearLoginForm();
                            }
                        }

                        @Override
                        public void onSwitchToPassword() {
                            if (dialogLoginFragment != null) {
                                dialogLoginFragment.switchToPassword();
                            }
                        }
                    });
                }
                break;
            case ACCOUNT_LOCKED:
                if (ApplicationUtils.isAbei(context)) {
                    message = context.getString(R.string.code_securite_lock_abei);
                } else {
                    message = context.getString(R.string.code_securite_lock) + context.getString(R.string.tel_assistance_cdata);
                }
                title = context.getString(R.string.error_title_access_locked);
                showConnectionErrorMessage(AnrLibError.Error.TOTP_BLOCKED, title, message, params.getAccessCode());
                break;
            default:
                message = context.getString(R.string.error_technical);
                showConnectionErrorMessage(AnrLibError.Error.SMI, title, message, params.getAccessCode());
                break;
        }
    }


    //Login callbacks management

    private Boolean isPendingEnrollment(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_PREF_SEED_REQUEST, Context.MODE_PRIVATE);
        String value = sharedPref.getString(SHARED_PREFERENCES_ENROLLMENT, "");
        return StringUtils.isNotBlank(value);
    }

    /**
     * Continuation of a successful password login. The login dialog closes and the token is read
     * from the security context. A JWT token is requested unless the stored preference flag says
     * the API URL is already enabled. A pending enrollment request is revoked, and the enrollment
     * status is refreshed asynchronously. The final step depends on the biometry preferences.
     */
    void onPasswordSessionSuccess(String accessCode, SessionOpened result) {
        if (dialogLoginFragment != null) {
            dialogLoginFragment.dismiss();
        }
        OauthToken oauthToken = AnrLib.getSecurityContext().getCurrentOauthToken();

        // Récupération du jeton JWT Apigee si l'URL Apigee n'est pas activée
        ApigeeService apigeeService = new ApigeeService(context);
        final String KEY_URL_API_APOGEE = "APIGEE_URL";
        final String KEY_PREF_NAV_TO_APIGEE = "api_apigee_url";

        SharedPreferences securityPreferences = AndroidSecurityLib.getSecurityContext().getContext().getSharedPreferences(KEY_PREF_NAV_TO_APIGEE, Context.MODE_PRIVATE);
        boolean isApigeeAccess = securityPreferences.getBoolean(KEY_URL_API_APOGEE, false);
        if (!isApigeeAccess) {
            apigeeService.getJWTToken(oauthToken.getValue());
        }

        // Sets the seed so later MCode or TOTP calls for this user can run. The value can be
        // absent for users never enrolled on this device.
        AnrLib.getSecurityContext().setSeed(UserService.getInstance(context).getSeedDevice(accessCode));
        //On supprime une éventuelle demande d'enrolement
        if (isPendingEnrollment(getContext())) {
            EnrollmentManager.sendRevokeEnrollmentRequest(getAnrLibContext(), true);
        }

        updateEnrollmentStatus(accessCode);

        dismissProgressDialog();

        final SharedPreferences biometryPreferences = context.getSharedPreferences("biometry_preferences", Context.MODE_PRIVATE);
        final boolean goalToReset = biometryPreferences.getBoolean("biometry_reset_" + accessCode, false);
        final boolean hasBeenPopup = biometryPreferences.getBoolean("biometry_popup_" + accessCode, false);
        final UserService userService = UserService.getInstance(context);
        // Uses the local enrolled state, which may be updated later by the asynchronous refresh
        // started above. An enrolled user past the biometry step goes through authSucces without
        // the biometry screen. Everyone else goes through saveUserInfos and profile creation.
        if (userService.isEnrolled(accessCode) && hasBeenPopup && !goalToReset) {
            authSucces(accessCode, oauthToken, AuthenticationMode.Password, false);
        } else {
            saveUserInfos(anrLibContext, oauthToken, accessCode, null);
        }
    }

    /**
     * WRONG_INFORMATION replaces the {numeroTelephone} placeholder with the assistance number,
     * read from the current activity. That activity must be non-null. NO_INTERNET gets its own
     * message, and other reasons give a technical error. Only wrong information changes the code
     * from SMI.
     */
    public void showPasswordLoginError(String accessCode, AuthenticationError e) {
        dismissProgressDialog();
        AnrLibError.Error error = AnrLibError.Error.SMI;
        String message;
        switch (e.getReason()) {
            case WRONG_INFORMATION:
                message = context.getString(R.string.login_error).replaceAll("\\{numeroTelephone\\}", ApplicationUtils.getCurrentActivity().getString(R.string.tel_assistance_cdata));
                error = AnrLibError.Error.PASSWORD_WRONG_INFORMATION;
                break;
            case NO_INTERNET:
                message = context.getString(R.string.dialog_error_nointernet);
                break;
            default:
                message = context.getString(R.string.error_technical);
        }
        showConnectionErrorMessage(error, null, message, accessCode);
    }

    /**
     * Second step of the cross-channel biometry flow, after enrollment was confirmed. The hash is
     * computed now and sent with the client and session ids.
     */
    void authenticateCrossCanalByBiometry(String accessCode, IAuthenticationService authenticationService, String clientId,
                                                  String sessionId, String result) {
        authenticationService.crossCanalAuthenticateByBiometry(clientId, sessionId, accessCode, getBiometryHash(accessCode))
                .fail(e -> showCrossCanalBiometryError(e))
                .done(aVoid -> hideCrossCanalBiometryDialog(aVoid));
    }

    /**
     * Two specific HTTP statuses revoke the local enrollment (invalid, or inactive too long). Any
     * other status shows a technical error. e.getResponse() must be non-null.
     */
    void handleCrossCanalBiometryEnrollmentError(String accessCode, ANRLibCoreError e) {
        dismissProgressDialog();
        if (e.getResponse().getStatus() == EnrollmentManager.ENROLLMENT_INVALID_STATUS) {
            revokeLocalEnrollment(accessCode);
        } else if (e.getResponse().getStatus() == EnrollmentManager.ENROLLMENT_INACTIVITY_FOR_TO_LONG) {
            revokeLocalEnrollmentForInactivity(accessCode);
        } else {
            showSMI(accessCode);
        }
    }

    /**
     * After the error is dismissed the login dialog leaves fingerprint mode and switches to MCode
     * entry, so the user can answer with the code instead.
     */
    void showCrossCanalBiometryError(AuthenticationError e) {
        Timber.Forest.e("Cross canal authenticate fail with reason <%s>", e.getName());
        dismissProgressDialog();

        String title = context.getString(R.string.login_error_title);
        CharSequence content;
        if (AuthenticationError.Reason.WRONG_INFORMATION.equals(e.getReason())) {
            content = Html.fromHtml(context.getString(R.string.login_error_biometry));
        } else {
            content = context.getString(R.string.error_technical);
        }
        DialogHelper.showError(fragmentManager, title, content, new AnrLibErrorCallback(context, fragmentManager) {
            @Override
            public void onDismiss() {
                if (dialogLoginFragment != null) {
                    dialogLoginFragment.setFingerprintMode(false);
                    dialogLoginFragment.switchToMCode();
                }
            }
        });
    }

    private void authenticateCrossCanalByMCode(IAuthenticationService authenticationService, String clientId, String sessionId,
                                               String accessCode, String mCode, String result) {
        authenticationService.crossCanalAuthenticateByMCode(clientId, sessionId, accessCode, mCode)
                .fail(e -> showCrossCanalMCodeError(e))
                .done(aVoid -> hideCrossCanalMCodeDialog(aVoid));
    }

    /**
     * Same status mapping as the biometry variant, for the cross-channel MCode flow.
     */
    public void handleCrossCanalMCodeEnrollmentError(String accessCode, ANRLibCoreError e) {
        dismissProgressDialog();
        if (e.getResponse().getStatus() == EnrollmentManager.ENROLLMENT_INVALID_STATUS) {
            revokeLocalEnrollment(accessCode);
        } else if (e.getResponse().getStatus() == EnrollmentManager.ENROLLMENT_INACTIVITY_FOR_TO_LONG) {
            revokeLocalEnrollmentForInactivity(accessCode);
        } else {
            showSMI(accessCode);
        }
    }

    /**
     * The MCode error text is the default. For a wrong code, isAbei builds replace it with the
     * security-code error plus the assistance number. Any other reason becomes the technical
     * error. No dismiss action is attached.
     */
    void showCrossCanalMCodeError(AuthenticationError e) {
        Timber.Forest.e("Cross canal authenticate fail with reason <%s>", e.getName());
        dismissProgressDialog();

        String title = context.getString(R.string.login_error_title);
        CharSequence content = Html.fromHtml(context.getString(R.string.login_error_mcode));

        if (AuthenticationError.Reason.WRONG_INFORMATION.equals(e.getReason())) {
            if (ApplicationUtils.isAbei(context)) {
                content = context.getString(R.string.code_securite_error) + context.getString(R.string.tel_assistance_cdata);
            }
        } else {
            content = context.getString(R.string.error_technical);
        }

        DialogHelper.showError(fragmentManager, title, content, null);
    }

    /**
     * After enrollment is confirmed, the MCode is sent for strong authentication. On success the
     * enrollment status is refreshed and the token read from the security context. authSucces runs
     * through params, with goToBiometry taken from the configuration's useFingerprint. Only then
     * are the progress dialog closed and the login fragment removed from the fragment manager.
     */
    void strongAuthenticateMCode(IAuthenticationService authenticationService,
                                         ConnectionMcodeParams params, String codeAcces) {
        authenticationService.strongAuthenticateByMCode(params.getAccessCode(), params.getMCode())
                .done(result -> {
                    updateEnrollmentStatus(params.getAccessCode());
                    OauthToken oauthToken = AndroidSecurityLib.getSecurityContext().getCurrentOauthToken();
                    params.onSuccess(params.getAccessCode(), oauthToken, AuthenticationMode.MCode,
                            AuthenticationManager.getInstance().getProfilePresentationConfiguration().useFingerprint());
                    dismissProgressDialog();
                    final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(dialogLoginFragment);
                    fragmentTransaction.commit();
                }).fail(e -> showMCodeLoginError(params, e));
    }

    /**
     * Same status mapping as the other enrollment error handlers, with the access code taken from
     * params.
     */
    void handleMCodeEnrollmentError(ConnectionMcodeParams params, ANRLibCoreError e) {
        dismissProgressDialog();
        if (e.getResponse().getStatus() == EnrollmentManager.ENROLLMENT_INVALID_STATUS) {
            revokeLocalEnrollment(params.getAccessCode());
        } else if (e.getResponse().getStatus() == EnrollmentManager.ENROLLMENT_INACTIVITY_FOR_TO_LONG) {
            revokeLocalEnrollmentForInactivity(params.getAccessCode());
        } else {
            showSMI(params.getAccessCode());
        }
    }

    /**
     * onYes is called only after both dialogs are closed.
     */
    public void handleCrossCanalMCodeValidated(YesNoCallback callback, Void aVoid) {
        Timber.Forest.d("Operation is validated successfully !");
        dismissProgressDialog();
        hideConnectionDialog();
        callback.onYes();
    }

    /**
     * Sends the decrypted operation data, its id and the 3DS flag with the MCode. Success and
     * failure are handled by the two methods around it.
     */
    private void validateMCodeCrossCanal(IAuthenticationService authenticationService, String accessCode, String mCode, CrossCanalValidationNotificationData data, YesNoCallback callback, String result) {
        authenticationService.crossCanalValidateByMCode(accessCode, mCode, data.getOperationData(), data.getOperationId(), data.is3DS)
                .done(aVoid -> handleCrossCanalMCodeValidated(callback, aVoid))
                .fail(e -> handleMCodeCrossCanalValidationError(accessCode, e));
    }

    /**
     * A wrong MCode shows the MCode error and leaves the dialog open for another try. Any other
     * reason shows the cross-channel technical message.
     */
    public void handleMCodeCrossCanalValidationError(String accessCode, AuthenticationError e) {
        Timber.Forest.e("Operation is not validated !");
        dismissProgressDialog();

        if (AuthenticationError.Reason.WRONG_INFORMATION.equals(e.getReason())) {
            String title = context.getString(R.string.login_error_title);
            CharSequence content = Html.fromHtml(context.getString(R.string.login_error_mcode));
            DialogHelper.showError(fragmentManager, title, content, null);
        } else {
            showSMIValidationCrossCanal(accessCode);
        }
    }

    /**
     * Unlike the login flows, a failed enrollment check here never revokes anything: the dialog
     * closes and a technical error is shown.
     */
    void handleMCodeCrossCanalValidationEnrollmentError(String accessCode, ANRLibCoreError e) {
        dismissProgressDialog();
        hideConnectionDialog();
        showSMI(accessCode);
    }

    /**
     * On success the session continues in onTotpSessionSuccess, on failure in showTotpLoginError.
     */
    private void authenticateTotpBiometry(IAuthenticationService authenticationService, String accessCode, String biometryHash, String result) {
        authenticationService.strongAuthenticateByBiometry(accessCode, biometryHash)
                .done(opened -> onTotpSessionSuccess(accessCode, opened))
                .fail(e -> showTotpLoginError(e));
    }

    /**
     * Shows the raw reason name as a short Toast, in addition to the error dialog.
     */
    private void showTotpLoginFailure(AuthenticationError e) {
        Toast.makeText(context, e.getReason().name(), Toast.LENGTH_SHORT).show();
    }

    void handleTotpEnrollmentError(String accessCode, ANRLibCoreError e) {
        dismissProgressDialog();
        if (e.getResponse().getStatus() == EnrollmentManager.ENROLLMENT_INVALID_STATUS) {
            revokeLocalEnrollment(accessCode);
        } else if (e.getResponse().getStatus() == EnrollmentManager.ENROLLMENT_INACTIVITY_FOR_TO_LONG) {
            revokeLocalEnrollmentForInactivity(accessCode);
        } else {
            showSMI(accessCode);
        }
    }

    /**
     * Biometric login success: the enrollment status is refreshed and both dialogs closed.
     * authSucces then runs in FingerprintOath mode without the biometry screen, so the
     * Password/MCode early exit in authSucces does not apply.
     */
    void onTotpSessionSuccess(String accessCode, SessionOpened result) {
        updateEnrollmentStatus(accessCode);
        dismissProgressDialog();
        if (dialogLoginFragment != null) {
            dialogLoginFragment.dismiss();
        }
        OauthToken oauthToken = AndroidSecurityLib.getSecurityContext().getCurrentOauthToken();
        authSucces(accessCode, oauthToken, AuthenticationMode.FingerprintOath, false);
    }

    /**
     * Uses the foreground activity, cast to FragmentActivity, for strings and dialogs instead of
     * the stored context. The default message is the enrollment technical error. Wrong biometry,
     * forbidden biometry and the default case all switch the dialog to MCode with fingerprint off
     * once dismissed. A missing token switches to MCode but does not change fingerprint mode, and
     * a locked account has no dismiss action.
     */
    void showTotpLoginError(final AuthenticationError e) {
        dismissProgressDialog();

        Activity foregroundActivity = ApplicationUtils.getCurrentActivity();
        final FragmentActivity currentActivity = (FragmentActivity) foregroundActivity;
        String message = currentActivity.getString(R.string.error_validate_enrollment_smi);
        String title = currentActivity.getString(R.string.popup_error_title);

        switch (e.getReason()) {
            case WRONG_INFORMATION:
                String biometryTitle = currentActivity.getString(R.string.login_error_title);
                Spanned messageBiometry = Html.fromHtml(currentActivity.getString(R.string.login_error_biometry));
                DialogHelper.showError(currentActivity.getSupportFragmentManager(), biometryTitle, messageBiometry, new AnrLibErrorCallback(getContext(), fragmentManager) {
                    @Override
                    public void onDismiss() {
                        if (dialogLoginFragment != null) {
                            dialogLoginFragment.setFingerprintMode(false);
                            dialogLoginFragment.switchToMCode();
                        }
                    }
                });
                break;
            case BIOMETRY_FORBIDDEN:
                String tcouanRemovedMessage = currentActivity.getString(R.string.fingerprint_deactivated);
                DialogHelper.showError(currentActivity.getSupportFragmentManager(), title, tcouanRemovedMessage, new AnrLibErrorCallback(getContext(), fragmentManager) {
                    @Override
                    public void onDismiss() {
                        if (dialogLoginFragment != null) {
                            dialogLoginFragment.setFingerprintMode(false);
                            dialogLoginFragment.switchToMCode();
                        }
                    }
                });
                break;
            case ACCOUNT_LOCKED:
                final Spanned lockedMessage;
                // isAbei builds show their own locked text. Others fill the {numeroTelephone}
                // placeholder with the assistance number.
                if (ApplicationUtils.isAbei(ApplicationUtils.getCurrentActivity())) {
                    lockedMessage = Html.fromHtml(ApplicationUtils.getCurrentActivity().getString(R.string.error_validate_enrollment_locked_access_ABEI));
                } else {
                    lockedMessage = Html.fromHtml(ApplicationUtils.getCurrentActivity().getString(R.string.login_lock_enrollment).
                            replaceAll("\\{numeroTelephone\\}", ApplicationUtils.getCurrentActivity().getString(R.string.tel_assistance_cdata)));
                }
                DialogHelper.showError(currentActivity.getSupportFragmentManager(), title, lockedMessage, null);
                break;
            case MISSING_OAUTHTOKEN:
                message = currentActivity.getString(R.string.login_error_bad_token_fingerprint);
                DialogHelper.showError(currentActivity.getSupportFragmentManager(), title, message, new AnrLibErrorCallback(getContext(), fragmentManager) {
                    @Override
                    public void onDismiss() {
                        if (dialogLoginFragment != null) {
                            dialogLoginFragment.switchToMCode();
                        }
                    }
                });
                break;
            default:
                DialogHelper.showError(currentActivity.getSupportFragmentManager(), title, message, new AnrLibErrorCallback(getContext(), fragmentManager) {
                    @Override
                    public void onDismiss() {
                        if (dialogLoginFragment != null) {
                            dialogLoginFragment.setFingerprintMode(false);
                            dialogLoginFragment.switchToMCode();
                        }
                    }
                });
                break;
        }
        Timber.Forest.e("... Failure %s", e.getReason());

        // Posted to the UI thread so the Toast can be shown even when this failure callback runs
        // on another thread.
        currentActivity.runOnUiThread(() -> showTotpLoginFailure(e));
    }

    public void handleTotpCrossCanalValidated(YesNoCallback callback, Void aVoid) {
        Timber.Forest.d("Operation is validated successfully !");
        dismissProgressDialog();
        hideConnectionDialog();
        callback.onYes();
    }

    /**
     * Sends the biometry hash taken before the enrollment check, with the operation data, its id
     * and the 3DS flag.
     */
    void validateTotpCrossCanal(IAuthenticationService authenticationService, String accessCode, String biometryHash,
                                        CrossCanalValidationNotificationData data, YesNoCallback callback, String result) {

        authenticationService.crossCanalValidateByOathOtp(accessCode, biometryHash, data.getOperationData(),
                data.getOperationId(), data.is3DS)
                .done(aVoid -> handleTotpCrossCanalValidated(callback, aVoid))
                .fail(e -> handleTotpCrossCanalValidationError(accessCode, e));
    }

    /**
     * Wrong biometry shows the biometry error and moves the dialog to MCode entry. Other reasons
     * show the cross-channel technical message.
     */
    public void handleTotpCrossCanalValidationError(String accessCode, AuthenticationError e) {
        Timber.Forest.e("Operation is not validated !");
        dismissProgressDialog();

        if (AuthenticationError.Reason.WRONG_INFORMATION.equals(e.getReason())) {
            String title = context.getString(R.string.login_error_title);
            CharSequence content = Html.fromHtml(context.getString(R.string.login_error_biometry));
            DialogHelper.showError(fragmentManager, title, content, new AnrLibErrorCallback(getContext(), fragmentManager) {
                @Override
                public void onDismiss() {
                    if (dialogLoginFragment != null) {
                        dialogLoginFragment.setFingerprintMode(false);
                        dialogLoginFragment.switchToMCode();
                    }
                }
            });
        } else {
            showSMIValidationCrossCanal(accessCode);
        }
    }

    /**
     * As with MCode validation, an enrollment failure only closes the dialog and shows a technical
     * error.
     */
    void handleTotpCrossCanalValidationEnrollmentError(String accessCode, ANRLibCoreError e) {
        dismissProgressDialog();
        hideConnectionDialog();
        showSMI(accessCode);
    }

    /**
     * Ends the saveUserInfos path. The mode comes from the current AnrLibContext, which
     * saveUserInfos has just replaced, and the user reported is the one captured before saving.
     */
    private void onProfileSavedSuccess(User user, String accessCode, OauthToken oauthToken, User utilisateur, boolean goTokenisation) {
        onSuccess(accessCode, oauthToken, anrLibContext.getAuthenticationMode(), user);
    }

    /**
     * The entered identifier can be a person number. The session is re-initialised with the
     * resolved access code and the OTP token. The seed is set for that user, and the context
     * records both the access code and the typed identifier as person number. The callback is
     * called directly with OtpSMS, bypassing authSucces and its biometry handling.
     */
    private void onSmsLoginResolved(SuccessEvent successEvent, String accessCode, OauthToken oauthToken, User user) {
        dismissProgressDialog();
        AnrLib.getSecurityContext().initializeSession(user.getAccessCode(), ((AuthenticateOtpAuthResponse) successEvent.getTypedResponse()).getAccess_token());
        AnrLib.getSecurityContext().setSeed(UserService.getInstance(context).getSeedDevice(user.getAccessCode()));
        anrLibContext.setCodeAcces(user.getAccessCode());
        anrLibContext.setNumPerson(accessCode);
        updateEnrollmentStatus(user.getAccessCode());
        getAuthenticationCallback().onSuccess(user.getAccessCode(), oauthToken, user, AuthenticationMode.OtpSMS);
    }

    /**
     * Builds a Bearer token from the OTP response and opens a session keyed by the typed
     * identifier. It then asks the service for the real access code. A failure there closes the
     * loading dialog and shows a technical error.
     */
    void authenticateSmsOtp(String codeAcces, IAuthenticationService authenticationService, SuccessEvent successEvent) {
        OauthToken oauthToken = new OauthToken();
        oauthToken.setType("Bearer");
        oauthToken.setValue(((AuthenticateOtpAuthResponse) successEvent.getTypedResponse()).getAccess_token());
        AnrLib.getSecurityContext().startSession(codeAcces, oauthToken, AuthenticationMode.OtpSMS);
        authenticationService.getAccessCode(codeAcces, ((AuthenticateOtpAuthResponse) successEvent.getTypedResponse()).getAccess_token())
                .done(user -> onSmsLoginResolved(successEvent, codeAcces, oauthToken, user))
                .fail(e -> {
                    dismissProgressDialog();
                    showSMI(codeAcces);
                });
    }

    /**
     * Finds which stored user a cross-channel operation belongs to. For each user, that user's
     * private key tries to RSA-decrypt the encrypted access code, and decryption failures move on
     * to the next user. The AES key is then unwrapped with the matching private key to decrypt the
     * operation data. The result is written into data, along with the type, id, allowed security
     * type and, for 3DS, the summary.
     */
    private void processCrossCanalData(GetSensitiveOperationDataJsonResponse response, CrossCanalValidationNotificationData data) {
        // identification de l'utilisateur possédant cette opération
        ANRLibKeyStore keystore = new ANRLibKeyStore(AnrLib.getSecurityContext().getContext());
        PrivateKey pk = null;
        String accesscode = null;
        for (User u : UserService.getInstance(context).getUsers()) {
            pk = keystore.getPrivateKeyWithoutRegeneration(u.getAccessCode());
            // déchiffrement du code d'accès
            try {
                accesscode = new String(RSAOperationUtils.decrypt(pk, response.getAccessInfo().getAccessCode()));
            } catch (TechnicalException ignore) {
                pk = null;
                continue;
            }
            // The loop stops only on a 9-character result equal to that user's own access code. pk
            // then holds the matching user's key; with no match, both stay null.
            if (accesscode.length() == 9 && accesscode.equals(u.getAccessCode())) {
                break;
            }
            pk = null;
            accesscode = null;
        }

        // déchiffrement des données de l'opération
        String decipheredOperationDate = new String(AESUtils.decryptSimpleAes(
                AESUtils.getKeyAes(pk, response.getCypheredAesKey()), response.getOperationData()));

        data.setAccessCode(accesscode);
        data.setOperationTypeCode(response.getOperationTypeCode());
        data.setOperationData(decipheredOperationDate);
        data.setOperationId(response.getOperationId());

        // When cross-channel validation is allowed, OATH_B (biometry) is preferred over OATH_S. If
        // neither is present, or cross-channel is not allowed, the security type is left unchanged
        // and an error is logged.
        if (response.getAllowedAuthentication() != null && response.getAllowedAuthentication().contains(OperationSecurityType.XCANAL)) {
            if (response.getAllowedAuthentication().contains(OperationSecurityType.OATH_B)) {
                data.setOperationSecurityType(OperationSecurityType.OATH_B);
            } else if (response.getAllowedAuthentication().contains(OperationSecurityType.OATH_S)) {
                data.setOperationSecurityType(OperationSecurityType.OATH_S);
            } else {
                Timber.Forest.e("Should never happen : missing validation allowed mode!");
            }
        } else {
            Timber.Forest.e("Should never happen!");
        }

        // Only 3DS operations carry a summary; it is copied when present.
        if (data.is3DS) {
            if (response.getSummary() != null) {
                data.summary = response.getSummary();
            } else {
                Timber.Forest.e("Summary null on 3DS path, Should never happen!");
            }
        }
        // Stores the completed data on the current activity's intent under OPERATION_CROSS_CANAL,
        // the extra that startManager removes when the user declines.
        ApplicationUtils.getCurrentActivity().getIntent().putExtra("OPERATION_CROSS_CANAL", data);
    }

    /**
     * Decryption must come first: it fills in the access code and operation type that startManager
     * uses for the OPE_XCANAL dialog.
     */
    public void processPushCrossCanal(CrossCanalValidationNotificationData push, GetSensitiveOperationDataJsonResponse response) {

        processCrossCanalData(response, push);
        startManager(push.getAccessCode(), DialogLoginFragment.Action.OPE_XCANAL, false, push);
    }

}
