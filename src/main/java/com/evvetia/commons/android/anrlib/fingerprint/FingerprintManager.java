/*
 * Runs the fingerprint sign-in lifecycle for the current access code: turning it on, turning it
 * off, and showing its status. Each flow chains fragments in a container supplied by the caller,
 * calls the server through the fingerprint service and OTP operations, and keeps a per-user active
 * flag in the user service. The status flow runs in this order: showStatus shows a loading dialog,
 * checks enrollment, fetches the server status and copies it into the local flag, then
 * showStatusAfterCheck sends the user to deactivation or to an invitation. The fingerprint service
 * instance, the reset flag read by activation, and the progress dialog are shared by these
 * methods. Biometry-change detection stays in shared preferences until updatePrefAndInitCipher
 * clears it.
 */
package com.evvetia.commons.android.anrlib.fingerprint;

import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evvetia.anrlib.core.model.BiometryHashWithDate;
import com.evvetia.anrlib.core.model.EnrollmentStatus;
import com.evvetia.anrlib.core.model.Fingerprint;
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.fingerprint.BiometricPromptParameter;
import com.evvetia.anrlib.core.services.fingerprint.FingerprintAuthenticationCallback;
import com.evvetia.anrlib.core.services.fingerprint.FingerprintSpi;
import com.evvetia.anrlib.core.services.fingerprint.IFingerprintService;
import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException;
import com.evvetia.anrlib.core.services.fingerprint.impl.FingerprintService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.dsp2.utils.Dsp2UtilsKt;
import com.evvetia.commons.android.anrlib.fingerprint.controller.InvitationController;
import com.evvetia.commons.android.anrlib.fingerprint.views.AcceptationEmpreinteBiometrieFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.AcceptationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.ActivationEmpreinteImpossible;
import com.evvetia.commons.android.anrlib.fingerprint.views.ConfirmationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.Desactiver1EmpreinteFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.Desactiver2EmpreinteFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.Desactiver3EmpreinteFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.InformationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.otp.OTPOperation;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.SharedPreferencesHelper;
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy;
import com.evvetia.mobile.component.http.utils.device.DeviceUtils;
import com.evvetia.mobile.component.security.model.AuthenticationMode;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;
import com.evvetia.servau.commons.crypto.BiometryHashHelper;
import com.evvetia.servau.securityapi.shared.rest.UpdateDeviceJsonRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import org.greenrobot.eventbus.EventBus;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implémentation technique pour gérer l'activation de la biométrie.
 */
public class FingerprintManager {

    /**
     * Clef du fichier de préférences dédié à la biométrie.
     */
    public static final String SHAREDPREFS_KEY = "FingerprintManager_prefs";
    /**
     * Indicateur du statut du reset fgp .
     */
    private boolean isResetFgp = false;

    /**
     * Service gérant la biométrie.
     */
    private FingerprintSpi fingerprintService = FingerprintSpiLoader.getFingerprintService(AuthenticationManager.getInstance().getContext());
    /**
     * Created on the UI thread by the four-argument showStatus. It is dismissed both by that
     * method's callbacks and by getServerBiometryStatus, so it can be null if those run before any
     * status screen has been opened.
     */
    private ProgressDialog progressDialog;

    /**
     * On ferme la dialog de loading.
     */
    private void dismissProgressDialog() {
        // The guard is needed because getServerBiometryStatus can be called on its own, before any
        // loading dialog exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Construit la requête de mise à jour du device avec la biométrie active.
     */
    private UpdateDeviceJsonRequest makeUpdateDeviceJsonRequest(String codeAcces, String oauthToken, String biometrySecret) {
        // Every device update sent during activation is built here. The si and efs values come
        // from app resources, and the access code and token come from the caller. The device is
        // always flagged as biometry active, and the secret may be null: both activation flows
        // pass null, and the HCE flow then fills in the generated hash.
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        AccessInfos accessInfos = new AccessInfos();
        accessInfos.setSi(authenticationManager.getContext().getString(R.string.si));
        accessInfos.setEfs(authenticationManager.getContext().getString(R.string.efs));
        accessInfos.setAccessCode(codeAcces);
        accessInfos.setOauthToken(oauthToken);
        DeviceInfos deviceInfos = DeviceUtils.getDeviceInfos();
        // Both activation flows send this same flag, so the server sees the same device change
        // whether or not a local hash is produced.
        deviceInfos.setBiometryActive(true);
        UpdateDeviceJsonRequest updateDeviceJsonRequest = new UpdateDeviceJsonRequest();
        updateDeviceJsonRequest.setDevice(deviceInfos);
        updateDeviceJsonRequest.setAccessInfos(accessInfos);
        updateDeviceJsonRequest.setBiometrySecret(biometrySecret);
        return updateDeviceJsonRequest;
    }

    /**
     * Active la biométrie.
     */
    public void activate(FragmentActivity activity,
                         int fragmentContainerId,
                         boolean systemActivated,
                         YesNoCallback onDeactivate) {

        // Get Context
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        // The token and access code are read once, when activate is called, and every later
        // callback reuses these captured values. getOauthToken() is dereferenced without a check,
        // so a token must already be present in the context.
        String oauthToken = authenticationManager.getAnrLibContext().getOauthToken().getValue();
        String codeAcces = authenticationManager.getAnrLibContext().getCodeAcces();
        // This is the activity the anonymous callbacks capture. Every fragment transaction in the
        // flow goes through it.
        FragmentActivity currentActivity = activity;

        // Steps are kept by name and looked up only when a callback fires. That is why
        // "confirmation", which is added after the acceptance fragment, already exists by the time
        // the user accepts and the server answers.
        Map<String, Fragment> fragments = new TreeMap<>();

        // The path is chosen once per call. HCE-eligible devices use a biometric acceptance screen
        // whose success sends an OTP operation carrying a freshly generated hash that is also
        // stored locally. Other devices use a plain yes/no acceptance, and their OTP operation
        // carries no hash.
        if (isEligiblePaiementHCE()) {
            fragments.put("acceptation", AcceptationEmpreinteBiometrieFragment.newInstance(getEventBus(), systemActivated, new FingerprintAuthenticationCallback() {
                               @Override
                               public void onSuccess() {
                                   // This OTP operation is started with startBiometryMCode and the
                                   // current isResetFgp value, so setIsResetFgp must be called
                                   // before activate for that value to apply.
                                   new OTPOperation<UpdateDeviceJsonRequest, Void>(authenticationManager, currentActivity, fragmentContainerId, Void.class) {
                                       // Set in prepareRequest and read back in
                                       // finishBiometryActivation, so the secret sent to the
                                       // server is the same one written to local storage. If
                                       // generation throws, this stays null and the request keeps
                                       // the null secret from makeUpdateDeviceJsonRequest.
                                       public String biometryHash;

                                       @Override
                                       public UpdateDeviceJsonRequest prepareRequest() {
                                           // The request is built with a null secret first, so a
                                           // usable request is still returned if hash generation
                                           // fails below.
                                           UpdateDeviceJsonRequest updateDeviceJsonRequest = makeUpdateDeviceJsonRequest(codeAcces, oauthToken, null);
                                           try {
                                               biometryHash = BiometryHashHelper.generateHash(null);
                                               updateDeviceJsonRequest.setBiometrySecret(biometryHash);
                                           } catch (Exception e) {
                                               // A generation failure is recorded in Crashlytics
                                               // and logged but does not stop the operation; the
                                               // request is still returned.
                                               FirebaseCrashlytics.getInstance().recordException(e);
                                               Timber.Forest.e("Unable to generate biometry hash");
                                           }
                                           return updateDeviceJsonRequest;
                                       }

                                       @Override
                                       public String getOperationUrl() {
                                           // In both activation flows both URL getters return null
                                           // and the headers are an empty object; only the request
                                           // body differs between them.
                                           return null;
                                       }

                                       @Override
                                       public String getProxyUrl() {
                                           return null;
                                       }

                                       @Override
                                       public JSONObject getHeaders() {
                                           return new JSONObject();
                                       }

                                       @Override
                                       public void onCancel() {
                                           // Cancelling the OTP step puts the acceptance screen
                                           // back, so the user can try again from the start of the
                                           // flow.
                                           super.onCancel();
                                           replaceFragment(currentActivity, fragmentContainerId, fragments.get("acceptation"));
                                       }

                                       @Override
                                       public void onResponse(Object response) {
                                           // The fragment work and hash storage after a successful
                                           // response are posted to the UI thread, because Android
                                           // fragment transactions must be committed on the main
                                           // thread.
                                           super.onResponse(response);
                                           currentActivity.runOnUiThread(() -> finishBiometryActivation(authenticationManager, codeAcces, currentActivity,
                                                   fragmentContainerId, fragments, onDeactivate));
                                       }

                                       // The order matters. The hash is first written into
                                       // fingerprint-protected local storage. Only if that
                                       // succeeds is the pending biometry-change state reset, the
                                       // local flag set to active, and the confirmation shown. If
                                       // storage fails, the server had already accepted
                                       // activation, so it is disabled again and an error screen
                                       // is shown instead.
                                       private void finishBiometryActivation(AuthenticationManager authenticationManager,
                                                                             String codeAcces,
                                                                             FragmentActivity currentActivity,
                                                                             int fragmentContainerId,
                                                                             Map<String, Fragment> fragments,
                                                                             YesNoCallback onDeactivate) {
                                           try {
                                               fingerprintService.updateBiometryHash(biometryHash, authenticationManager.getContext(), codeAcces);
                                               // This goes through the manager held by
                                               // AuthenticationManager. It clears the stored
                                               // biometry-change flag only after the new hash has
                                               // been saved, and re-initialises the cipher if a
                                               // change was pending.
                                               AuthenticationManager.getInstance().getFingerprintManager().updatePrefAndInitCipher();
                                               setFingerprintAuthActive(codeAcces, true);
                                               replaceFragment(currentActivity, fragmentContainerId, fragments.get("confirmation"));
                                           } catch (BadPaddingException | IllegalBlockSizeException e) {
                                               // The server is rolled back with a null callback, so
                                               // the result of that rollback is neither reported
                                               // nor awaited. The local flag is never set active on
                                               // this path.
                                               Timber.e(e);
                                               // disable biometry on server
                                               AuthenticationManager.getInstance().getFingerprintManager().disableBiometryOnServer(codeAcces, null);
                                               // display error fragment for information
                                               fragments.put("activbioerror", ActivationEmpreinteImpossible.newInstance(onDeactivate));
                                               // The error step is created only on failure and
                                               // receives the caller's onDeactivate callback.
                                               replaceFragment(currentActivity, fragmentContainerId, fragments.get("activbioerror"));
                                           } catch (SystemNotAuthenticatedException e) {
                                               // A failure caused by missing system authentication
                                               // is handled exactly like a cryptographic failure:
                                               // the server is rolled back and the same error
                                               // screen is shown.
                                               Timber.Forest.e(e, "User not authenticated since 300 seconds");
                                               AuthenticationManager.getInstance().getFingerprintManager().disableBiometryOnServer(codeAcces, null);
                                               fragments.put("activbioerror", ActivationEmpreinteImpossible.newInstance(onDeactivate));
                                               replaceFragment(currentActivity, fragmentContainerId, fragments.get("activbioerror"));
                                           }
                                       }

                                       @Override
                                       public void onFailure(int requestCode, CharSequence message, Throwable ex, YesNoCallback onDeactivateCallBack) {
                                           // The base class receives null instead of the given
                                           // callback, so that callback is called only by the
                                           // dismiss handler below.
                                           super.onFailure(requestCode, message, ex, null);
                                           // A failure whose message is exactly this text counts
                                           // as success: the local flag is set and the
                                           // confirmation is shown. In this case no new hash is
                                           // stored locally.
                                           if (message.equals("Biometry is already enabled")) {
                                               setFingerprintAuthActive(codeAcces, true);
                                               replaceFragment(currentActivity, fragmentContainerId, fragments.get("confirmation"));
                                           } else {
                                               // Any other failure shows an error dialog.
                                               // Dismissing it reports onNo to the operation's
                                               // callback, when one is given, and then to the
                                               // caller.
                                               DialogHelper.showError(currentActivity.getSupportFragmentManager(),
                                                       currentActivity.getString(R.string.error_title),
                                                       message,
                                                       new AnrLibErrorCallback(currentActivity, currentActivity.getSupportFragmentManager()) {
                                                           public void onDismiss() {
                                                               if (onDeactivateCallBack != null) {
                                                                   onDeactivateCallBack.onNo();
                                                               }
                                                               onDeactivate.onNo();
                                                           }
                                                       });
                                           }
                                       }
                                   }.startBiometryMCode(isResetFgp);
                               }

                               @Override
                               public void onError() {
                                   // A failed or refused biometric prompt marks the user inactive
                                   // locally, removes the acceptance screen without adding to the
                                   // back stack, and reports onNo.
                                   setFingerprintAuthActive(codeAcces, false);
                                   removeFragment(currentActivity, fragments.get("acceptation"));
                                   onDeactivate.onNo();
                               }
                           }
            ));
        } else {
            // On remplace le fragment par l'acceptation d'activer la biométrie
            fragments.put("acceptation", AcceptationEmpreinteFragment.newInstance(getEventBus(),
                    systemActivated,
                    new YesNoCallback() {
                        @Override
                        public void onYes() {
                            // Without HCE eligibility the request carries no biometry secret, and
                            // nothing is generated or stored locally.
                            new OTPOperation<UpdateDeviceJsonRequest, Void>(authenticationManager, currentActivity, fragmentContainerId, Void.class) {

                                @Override
                                public UpdateDeviceJsonRequest prepareRequest() {
                                    return makeUpdateDeviceJsonRequest(codeAcces, oauthToken, null);
                                }

                                @Override
                                public String getOperationUrl() {
                                    return null;
                                }

                                @Override
                                public String getProxyUrl() {
                                    return null;
                                }

                                @Override
                                public JSONObject getHeaders() {
                                    return new JSONObject();
                                }

                                @Override
                                public void onCancel() {
                                    super.onCancel();
                                    replaceFragment(currentActivity, fragmentContainerId, fragments.get("acceptation"));
                                }

                                @Override
                                public void onFailure(int requestCode, CharSequence message, Throwable ex, YesNoCallback onDeactivateCallBack) {
                                    super.onFailure(requestCode, message, ex, null);
                                    // The same "already enabled" special case as in the HCE flow:
                                    // it is treated as success and the confirmation is shown.
                                    if (message.equals("Biometry is already enabled")) {
                                        setFingerprintAuthActive(codeAcces, true);
                                        replaceFragment(currentActivity, fragmentContainerId, fragments.get("confirmation"));
                                    } else {
                                        // This flow uses popup_error_title where the HCE flow uses
                                        // error_title. On dismiss, the operation's callback is
                                        // told onNo before the caller is.
                                        DialogHelper.showError(currentActivity.getSupportFragmentManager(),
                                                currentActivity.getString(R.string.popup_error_title),
                                                message,
                                                new AnrLibErrorCallback(currentActivity, currentActivity.getSupportFragmentManager()) {
                                                    public void onDismiss() {
                                                        onDeactivateCallBack.onNo();
                                                        onDeactivate.onNo();
                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void onResponse(Object response) {
                                    // Success here only updates the local flag and shows the
                                    // confirmation. Unlike the HCE flow, no hash is written to
                                    // local storage.
                                    super.onResponse(response);
                                    setFingerprintAuthActive(codeAcces, true);
                                    replaceFragment(currentActivity, fragmentContainerId, fragments.get("confirmation"));
                                }
                            }.start();
                        }

                        @Override
                        public void onNo() {
                            // Refusing at the acceptance step records biometry as inactive before
                            // reporting onNo, so a stale active flag does not survive the refusal.
                            setFingerprintAuthActive(codeAcces, false);
                            removeFragment(currentActivity, fragments.get("acceptation"));
                            onDeactivate.onNo();
                        }
                    }
            ));
        }

        // Confirmation
        fragments.put("confirmation", ConfirmationEmpreinteFragment.newInstance(onDeactivate));

        // On affiche le fragment d'acceptation
        replaceFragment(currentActivity, fragmentContainerId, fragments.get("acceptation"));
    }


    /**
     * Each authenticate overload hands its arguments straight to the fingerprint service. The
     * outcome arrives only through the BiometricPrompt callback; nothing is returned.
     */
    public void authenticate(BiometricPrompt.AuthenticationCallback callback) {
        fingerprintService.doAuthenticate(callback);
    }

    public void authenticate(BiometricPrompt.AuthenticationCallback callback, Fragment fragment) {
        fingerprintService.doAuthenticate(callback, fragment);
    }

    public void authenticate(BiometricPrompt.AuthenticationCallback callback, Fragment fragment, BiometricPromptParameter parameter) {
        fingerprintService.doAuthenticate(callback, fragment, parameter);
    }

    /**
     * This uses the service's authenticate-and-load variant instead of plain authentication, with
     * the same callback contract.
     */
    public void authenticateForLoading(BiometricPrompt.AuthenticationCallback callback, Fragment fragment) {
        fingerprintService.doAuthenticateAndLoad(callback, fragment);
    }

    /**
     * Cancels whatever authentication the fingerprint service currently has in progress.
     */
    public void cancelAuthentication() {
        fingerprintService.cancel();
    }

    /**
     * Vérifie les pré-requis pour une connexion.
     * @param callback Callback sur la vérification.
     */
    public void checkIfEnrolledConnexion(final YesNoCallback callback) {

        // Without an AnrLib context, onNo is reported at once and no enrollment check is made.
        AnrLibContext anrLibContext = AuthenticationManager.getInstance().getAnrLibContext();
        boolean hasAnrLibContext = anrLibContext != null;
        if (hasAnrLibContext) {
            AuthenticationMode authenticationMode = anrLibContext.getAuthenticationMode();

            // Arrays.asList(...).contains(null) is false, so a null mode takes the asynchronous
            // EnrollmentService path just like any other mode outside this pair.
            boolean isMcodeOrFingerPrintOuth =  Arrays.asList(AuthenticationMode.MCode, AuthenticationMode.FingerprintOath).contains(authenticationMode);
            if (isMcodeOrFingerPrintOuth) {
                callback.onYes(); //enrollment contrôlé dans le mode connection
            } else {
                // On interroge le statut d'enrôlement
                EnrollmentService.getInstance().getEnrollment().done((DoneCallback<EnrollmentStatus>) status -> {
                    // The answer comes asynchronously from the enrollment query, so the callback
                    // may run after this method has returned.
                    if (status.isEnrolled()) {
                        callback.onYes();
                    } else {
                        callback.onNo();
                    }
                });
            }
        } else {
            callback.onNo();
        }
    }


    public boolean isBiometrieCapable() {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();

        // True only when the current access code is enrolled and the device is eligible. The
        // context is dereferenced, so it must exist.
        return authenticationManager.isEnrolled(authenticationManager.getAnrLibContext().getCodeAcces()) && isEligible();
    }


    /**
     * Désactive la biométrie.
     */
    public void deactivate(FragmentActivity currentActivity,
                           int fragmentContainerId,
                           final YesNoCallback onDeactivate) {
        // Variables utiles
        Map<String, Fragment> etapes = new TreeMap<>();
        // Premier écran
        etapes.put("etape1", Desactiver1EmpreinteFragment.newInstance(new YesNoCallback() {
            // The chain runs like this: step 1 "yes" opens step 2; step 2 "yes" disables biometry
            // on the server and, on success, opens step 3; step 3 "yes" reports onYes. A "no" at
            // step 1 or step 2 removes that screen and reports onNo.
            @Override
            public void onYes() {
                // On passe à l'étape 2
                replaceFragment(currentActivity, fragmentContainerId, etapes.get("etape2"));
            }

            @Override
            public void onNo() {
                // On détruit le fragment courant
                removeFragment(currentActivity, etapes.get("etape1"));
                // On avertit que c'est fini.
                if (onDeactivate != null) {
                    onDeactivate.onNo();
                }
            }
        }));
        // Second écran
        etapes.put("etape2", Desactiver2EmpreinteFragment.newInstance(new YesNoCallback() {

            @Override
            public void onYes() {

                // The access code is read when the user confirms, not when deactivate was called.
                final String codeAcces = AuthenticationManager.getInstance().getAnrLibContext().getCodeAcces();

                // Désactivation de la biométrie
                FingerprintService.getInstance().disableBiometry().done((v) -> {
                    // The local flag is cleared only after the server confirms the disable, so a
                    // failed request leaves it unchanged.
                    setFingerprintAuthActive(codeAcces, false);
                    // Persistence du résultat
                    setFingerprintAuthActive(codeAcces, false);
                    // On passe à l'étape 3
                    replaceFragment(currentActivity, fragmentContainerId, etapes.get("etape3"));
                })
                        .fail(
                                error -> {

                                    // If the server says biometry is already disabled, that counts
                                    // as success and the flow moves on to step 3. Any other error
                                    // is logged and reported as onNo, and the step 2 screen stays
                                    // in place.
                                    if (IFingerprintService.FingerprintError.Reason.BIOMETRY_ALREADY_DISABLED.equals(error.getReason())) {
                                        setFingerprintAuthActive(codeAcces, false);
                                        // On passe à l'étape 3
                                        replaceFragment(currentActivity, fragmentContainerId, etapes.get("etape3"));
                                    } else {
                                        Timber.Forest.e("onFailure : %s", error.getName());
                                        if (onDeactivate != null) {
                                            onDeactivate.onNo();
                                        }
                                    }
                                }
                        );

            }

            @Override
            public void onNo() {
                // On détruit le fragment courant
                removeFragment(currentActivity, etapes.get("etape2"));
                // On avertit que c'est fini.
                if (onDeactivate != null) {
                    onDeactivate.onNo();
                }
            }
        }));

        // Dernier écran
        etapes.put("etape3", Desactiver3EmpreinteFragment.newInstance(new YesNoCallback() {

            // Only onYes is overridden on the last screen; its only action is to tell the caller
            // the flow succeeded.
            @Override
            public void onYes() {
                // On avertit que c'est fini.
                if (onDeactivate != null) {
                    onDeactivate.onYes();
                }

            }
        }));
        // On remplace avec le premier écran
        replaceFragment(currentActivity, fragmentContainerId, etapes.get("etape1"));
    }

    /**
     * Désactive l'authentification par l'empreinte sur le serveur.
     */
    public void disableBiometryOnServer(String codeAcces, YesNoCallback onDeactivate) {
        // Success clears the local flag and reports onYes. Every failure reports onNo, including
        // "already disabled", which deactivate treats as success. The local flag is left untouched
        // on failure. A null callback is allowed; the outcome is then simply not reported.
        FingerprintService.getInstance().disableBiometry()
                .done((v) -> handleDisableBiometrySuccess(this, codeAcces, onDeactivate, v))
                .fail(error -> {
                    if (IFingerprintService.FingerprintError.Reason.BIOMETRY_ALREADY_DISABLED.equals(error.getReason())) {
                        if (onDeactivate != null) {
                            onDeactivate.onNo();
                        }
                    } else {
                        Timber.Forest.e("onFailure : %s", error.getName());
                        if (onDeactivate != null) {
                            onDeactivate.onNo();
                        }
                    }
                });
    }

    /**
     * This static form lets the promise chain apply the success steps to a given instance: clear
     * the local flag, then report onYes when a callback exists.
     */
    public static void handleDisableBiometrySuccess(FingerprintManager manager, String codeAcces, YesNoCallback onDeactivate, Void v) {
        manager.setFingerprintAuthActive(codeAcces, false);
        if (onDeactivate != null) {
            onDeactivate.onYes();
        }
    }

    /**
     * Récupère le code hash pour le déchiffrement de la clef.
     *
     * @return Code hash, en clair.
     */
    public String getBiometryHash(final String codeAcces) throws BadPaddingException,
            IllegalBlockSizeException, SystemNotAuthenticatedException {

        // On récupère le context applicatif.
        Context context = AuthenticationManager.getInstance().getContext();

        // On récupère le hashcode de manière sécurisée.
        String currentHashCode = fingerprintService.getBiometryHash(codeAcces);

        // On récupère le code hash stocké.
        final BiometryHashWithDate storedBiometryHashWithDate =
                UserService.getInstance(context).retrieveBiometryHash(codeAcces, currentHashCode);

        // The hash read from fingerprint-protected storage is compared with the copy kept by the
        // user service, and the stored copy wins. For example, current null and stored "B"
        // rewrites the protected copy to "B" and returns "B"; current "A" and stored "B" also
        // rewrites to "B"; matching values write nothing.
        boolean updateHashCode = false;

        // Aucun code hash dans la clef
        if (currentHashCode == null && storedBiometryHashWithDate != null && storedBiometryHashWithDate.getHash() != null) {
            // The protected store is empty while a stored hash exists, so the protected copy has
            // to be rebuilt from the stored one.
            updateHashCode = true;
        }

        // On met à jour le code hash dans la clef si le code récupéré est différent de
        // celui stocké.
        if (currentHashCode != null &&
                storedBiometryHashWithDate != null &&
                storedBiometryHashWithDate.getHash() != null &&
                !currentHashCode.equals(storedBiometryHashWithDate.getHash())) {
            // The two copies differ, so the protected copy is overwritten with the stored one.
            updateHashCode = true;
        }

        // A rewrite can throw the same cryptographic or authentication exceptions as the read
        // above. In that case they propagate and no hash is returned.
        if (updateHashCode) {
            updateBiometryHash(storedBiometryHashWithDate, context, codeAcces);
        }

        // Null is returned only when the user service has nothing stored. A stored object with a
        // null hash also yields null.
        return (storedBiometryHashWithDate == null) ? null : storedBiometryHashWithDate.getHash();
    }


    /**
     * On met à jour le hashcode avec la nouvelle clef et la date de mise à jour.
     *
     * @param storedBiometryHashWithDate Nouvelle clef.
     */
    public void updateBiometryHash(BiometryHashWithDate storedBiometryHashWithDate, Context context, String codeAcces) throws BadPaddingException, IllegalBlockSizeException, SystemNotAuthenticatedException {
        // The hash is written first and the update date second, so a failed write leaves the
        // recorded date unchanged. The argument must not be null.
        fingerprintService.updateBiometryHash(storedBiometryHashWithDate.getHash(), context, codeAcces);
        UserService.getInstance(context).setLastHashUpdateTimeStamp(storedBiometryHashWithDate.getDateUpdateHash(), codeAcces);
    }

    /**
     * On set et unset le status de biométrie pour le code accès.
     *
     * @param codeAcces Code accès de l'utilisateur à set/unset.
     * @param active Status de biométrie de l'utilisateur.
     */
    public void setFingerprintAuthActive(String codeAcces, boolean active) {
        // On récupère le context applicatif.
        Context context = AuthenticationManager.getInstance().getContext();
        // Only the local per-access-code flag changes here; no server call is made.
        UserService.getInstance(context).setBiometryActive(codeAcces, active);
    }

    /**
     * On vérifie si le device est capable ou non.
     *
     * @return boolean Si le capteur empreinte est dispo ou non avec un lecteur empreinte utilisable par l'application.
     */
    public boolean hasRegisteredFingers() {
        // An UnsupportedOperationException from the capability check is logged as a warning and
        // counts as not capable. Any other exception propagates.
        boolean enrolled = false;
        try {
            enrolled = fingerprintService.isCapable();
        } catch (final UnsupportedOperationException ex) {
            Timber.Forest.w(ex);
        }
        return enrolled;
    }

    /**
     * Vérifie si le paiement HCE par biométrie est possible sur ce device.
     *
     * @return TRUE si le device est capable, utilise le service Android et est sécurisé.
     */
    public boolean isEligiblePaiementHCE() {
        // The concrete service's simple class name is checked, so only a loaded service named
        // AndroidFingerprintService qualifies. The conditions short-circuit left to right. The
        // capability check here does not catch UnsupportedOperationException.
        return (fingerprintService.isCapable() && fingerprintService.getClass().getSimpleName().equals("AndroidFingerprintService") && isDeviceSecure());
    }

    /**
     * Vérifies si le device est sécurisé.
     *
     * @return TRUE si le device est sécurisé.
     */
    public boolean isDeviceSecure() {
        // When the application context is unset, the current activity is used instead. If that
        // lookup throws, the device is treated as not secure.
        Context context = AuthenticationManager.getInstance().getContext();
        if (context == null) {
            try {

                context = ApplicationUtils.getCurrentActivity();
            } catch (Exception ex) {
                Timber.e(ex);
                return false;
            }
        }

        // On récupère la gestion du vérouillage de l'écran.
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        try {
            // KeyguardManager.isDeviceSecure, which appeared in API level 23, is looked up by
            // reflection. If the lookup or the call throws, this method returns true.
            Method isDeviceSecure = KeyguardManager.class.getMethod("isDeviceSecure");
            return (Boolean) isDeviceSecure.invoke(km);
        } catch (Exception e) {
            Timber.Forest.w(e);
            return true;
        }
    }


    /**
     * On vérifie si le device est capable ou non.
     *
     * Avec la gestion de la compatibilité par la configuration du profil.
     *
     * @return boolean Si le capteur empreinte est dispo ou non avec un lecteur empreinte utilisable par l'application.
     */
    public boolean isEligible() {
        // Both the hardware capability and the profile configuration must allow fingerprint use.
        // Unlike hasRegisteredFingers, no exception from the capability check is caught here.
        return (
                fingerprintService.isCapable()
                        && AuthenticationManager.getInstance().getProfilePresentationConfiguration().useFingerprint()
        );
    }

    /**
     * Est-ce que la biométrie est activée.
     *
     * @return TRUE si activée.
     */
    public boolean isFingerprintAuthActive(String codeAcces) {

        // On récupère le context applicatif.
        Context context = AuthenticationManager.getInstance().getContext();

        // Reads only the locally stored flag. The server state is copied into it by showStatus.
        return UserService.getInstance(context).isBiometryActive(codeAcces);
    }


    /**
     * Enlève le fragment fournit en paramètre.
     *
     * @param fragment Fragment à enlever.
     */
    public void removeFragment(FragmentActivity activity, Fragment fragment) {
        // Removal is committed without adding to the back stack, and exceptions are not caught
        // here, unlike replaceFragment.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * Remplace le fragment fournit en paramètre par le nouveau fragment.
     *
     * @param newFragment Nouveau fragment.
     */
    public void replaceFragment(FragmentActivity activity, int fragmentContainerId, Fragment newFragment) {
        // Each replacement is added to the back stack, so Back returns to the previous step.
        // Failures, such as committing after the activity state is saved, are logged and
        // swallowed, so the calling flow continues without the new screen.
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(fragmentContainerId, newFragment, null);
            transaction.addToBackStack(null);
            transaction.commit();

        } catch (Exception ex) {
            Timber.e(ex);
        }
    }


    /**
     * Afficher la page de biométrie.
     */
    public void showStatus(final FragmentActivity activity,
                           final int fragmentContainerId,
                           YesNoCallback callback) {
        // This two-argument form uses the full status flow with noThanksButton set to false.
        showStatus(activity, fragmentContainerId, false, callback);
    }

    /**
     * Routes the user from the local flag and the device checks. An active user goes to
     * deactivation. An enrolled and eligible user goes either to the invitation or to an
     * information screen. Everyone else gets a dialog, or a silent onNo when noThanksButton is
     * set. It expects the local flag to have just been synced from the server by showStatus.
     */
    public void showStatusAfterCheck(final FragmentActivity activity,
                                     final int fragmentContainerId,
                                     final boolean noThanksButton,
                                     final YesNoCallback callback) {
        // Every information dialog in this method shares this callback, so dismissing any of them
        // reports onNo.
        AnrLibErrorCallback errorCallback = new AnrLibErrorCallback(activity, activity.getSupportFragmentManager()) {
            public void onDismiss() {
                callback.onNo();
            }
        };
        final AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        final String codeAcces = authenticationManager.getAnrLibContext().getCodeAcces();
        final boolean isEnrolled = authenticationManager.isEnrolled(codeAcces);
        final boolean eligible = isEligible();
        final boolean capable = fingerprintService.isCapable();
        // The local flag, just refreshed from the server, is checked before enrollment, so an
        // active user is always offered deactivation.
        boolean ActivePaiement = isFingerprintAuthActive(codeAcces);
        if (ActivePaiement) {
            deactivate(activity, fragmentContainerId, callback);
        } else if (isEnrolled) {
            // L'utilisateur est enrôlé
            if (eligible) {
                // Le terminal permet le paiement par biométrie
                if (capable) {
                    // On a une/des empreinte(s) dans la liste des empreintes enrolées (configuré dans les paramètres du terminal).
                    showStatus(codeAcces, activity, fragmentContainerId, callback, false);
                } else {
                    // On n'a pas d'empreinte enrolée
                    if (!Dsp2UtilsKt.startFromDSP2()) {
                        // Navigation spécifique pour l'écran d'information hors DSP2
                        InformationEmpreinteFragment fragment = InformationEmpreinteFragment.newInstance(null);
                        // Both texts are set on the fragment instance before it is put into the
                        // container.
                        fragment.setText1(activity.getString(R.string.information_empreinte_pt1));
                        fragment.setText2(authenticationManager.getContext().getString(R.string.message_pas_dempreinte_enregistree));
                        replaceFragment(activity, fragmentContainerId, fragment);
                        // Confirming the information screen removes it and reports onYes to the
                        // caller.
                        fragment.setCallback(new YesNoCallback() {
                            @Override
                            public void onYes() {
                                removeFragment(activity, fragment);
                                callback.onYes();
                            }
                        });
                    }
                }
            } else {
                // Le terminal ne permet pas le paiement par biométrie
                if (!noThanksButton) {
                    // Le terminal ne dispose pas du matériel biométrique => bouton Retour
                    DialogHelper.showInfo(activity.getSupportFragmentManager(),
                            activity.getString(R.string.error_title),
                            activity.getString(R.string.fingerprint_not_available),
                            errorCallback);
                } else {
                    // Le terminal ne permet pas le paiement par biométrie => bouton "non merci"
                    callback.onNo();
                }
            }
        } else {
            // L'utilisateur n'est pas enrôlé
            if (!noThanksButton) {
                // When the user is not enrolled, the dialog text depends on eligibility: an
                // eligible device is asked to enroll, anything else is told fingerprint is
                // unavailable.
                if (eligible) {
                    // Le terminal autorise le paiement par biométrie => Bouton Retour
                    DialogHelper.showInfo(activity.getSupportFragmentManager(),
                            activity.getString(R.string.information),
                            activity.getString(R.string.fingerprint_need_enrolment),
                            errorCallback);
                } else {
                    // Le terminal ne permet pas le paiement par biométrie => Bouton Retour
                    DialogHelper.showInfo(activity.getSupportFragmentManager(),
                            activity.getString(R.string.error_title),
                            activity.getString(R.string.fingerprint_not_available),
                            errorCallback);
                }
                // On ne synchronise pas le statut serveur
            } else {
                // L'utilisateur n'est pas enrôlé => bouton "non merci"
                callback.onNo();
            }
        }
    }


    /**
     * Afficher la page de biométrie.
     */
    public void showStatus(final FragmentActivity activity,
                           final int fragmentContainerId,
                           final boolean noThanksButton,
                           final YesNoCallback callback) {
        // Rafraichir la barre titre
        ApplicationUtils.setActionBarTitle(activity, getEventBus(), activity.getString(R.string.anr_title_gerer_ma_securite), activity.getString(R.string.connexion_par_biometrie));

        // Affichage du loading sur le thread UI
        activity.runOnUiThread(() -> progressDialog = DialogHelper.showLoadingDialog(activity));

        //On vérifie si l'utilisateur dispose d'un moyen d'authentification pour permettre la connexion
        checkIfEnrolledConnexion(new YesNoCallback() {

            // This runs once the enrollment check passes. The loading dialog was posted to the UI
            // thread before the check started, and each server outcome below dismisses it before
            // routing on.
            @Override
            public void onYes() {

                // onResult copies the server state into the local flag. onException, raised when
                // the token or access code is missing, forces the local flag to false. onError
                // leaves the local flag as it was. All three paths end in showStatusAfterCheck.
                getServerBiometryStatus(new BiometryStatusCallback() {
                    @Override
                    public void onResult(boolean active) {
                        activity.runOnUiThread(() -> dismissProgressDialog());
                        setFingerprintAuthActive(
                                AuthenticationManager.getInstance().getAnrLibContext().getCodeAcces(),
                                active); // on active la biométrie localement.

                        showStatusAfterCheck(activity, fragmentContainerId, noThanksButton, callback);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        activity.runOnUiThread(() -> dismissProgressDialog());
                        Timber.e(throwable);
                        setFingerprintAuthActive(
                                AuthenticationManager.getInstance().getAnrLibContext().getCodeAcces(),
                                false); // on desactive la biométrie localement.

                        showStatusAfterCheck(activity, fragmentContainerId, noThanksButton, callback);
                    }

                    @Override
                    public void onError(int statusCode, String errorData, ResponseExceptionProxy exception) {

                        activity.runOnUiThread(() -> dismissProgressDialog());

                        // getServerBiometryStatus passes the error name as errorData and a null
                        // exception, so errorData is what gets logged. The exception's message is
                        // used only when errorData is null.
                        final String errorMessage = (errorData != null) ? errorData : exception.getMessage();
                        Timber.Forest.e(errorMessage);

                        showStatusAfterCheck(activity, fragmentContainerId, noThanksButton, callback);
                    }
                });


            }

            @Override
            public void onNo() {
                // Enrollment is missing or there is no context. Nothing is read from the server,
                // and the local flag is left unchanged.
                activity.runOnUiThread(() -> dismissProgressDialog());

                // Eligibility only decides which text the dialog shows; it is not read at all when
                // noThanksButton is set.
                final boolean eligible = isEligible();

                AnrLibErrorCallback errorCallback = new AnrLibErrorCallback(activity, activity.getSupportFragmentManager()) {
                    public void onDismiss() {
                        callback.onNo();
                    }
                };

                // During a payment, the "no thanks" path ends silently with onNo and no dialog.
                if (noThanksButton) {
                    // Informe qu'il ne dispose pas du matériel biométrique, car il a appuyé sur le bouton "non merci" lors d'un paiement => mini pop-in + Retour
                    callback.onNo();
                } else {
                    if (eligible) {
                        // Informe qu'il dispose du matériel biométrique qu'il faudrait activer => mini pop-in + Retour
                        DialogHelper.showInfo(activity.getSupportFragmentManager(),
                                activity.getString(R.string.information),
                                activity.getString(R.string.fingerprint_need_enrolment),
                                errorCallback);
                    } else {
                        // Informe que terminal n'autorise pas le paiement par biométrie => mini pop-in + Retour
                        DialogHelper.showInfo(activity.getSupportFragmentManager(),
                                activity.getString(R.string.error_title),
                                activity.getString(R.string.fingerprint_not_available),
                                errorCallback);
                    }
                }
            }
        });
    }

    /**
     * Affiche l'invitation à activer la biométrie si l'utilisateur est éligible, enrôlé et sans biométrie active.
     */
    public void showStatus(String codeAcces, FragmentActivity activity, int fragmentContainer, YesNoCallback listener, boolean noThanksButton) {
        // The invitation is shown only when the device is eligible, a context exists, the code is
        // enrolled and biometry is not already active locally. Otherwise onNo is reported at once.
        boolean isEligibleToFingerPrint = isEligible();
        boolean doesUserMaintainEnrollment = AuthenticationManager.getInstance().getAnrLibContext() != null
                && AuthenticationManager.getInstance().isEnrolled(codeAcces);

        if (isEligibleToFingerPrint && doesUserMaintainEnrollment && !isFingerprintAuthActive(codeAcces)) {
            // The invitation is recorded as shown before the controller starts, whatever the user
            // then answers.
            setInvitationShown(codeAcces);
            InvitationController controller = new InvitationController();
            controller.start(codeAcces, noThanksButton, activity, fragmentContainer, listener);
        } else {
            listener.onNo();
        }
    }


    /**
     * Strong biometry counts as available only when the code is enrolled, the device is eligible,
     * the local flag is active and a non-empty encrypted hash is stored. A zero-length array
     * counts as absent.
     */
    public boolean isBiometrieForteDisponible() {

        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        String codeAcces = authenticationManager.getAnrLibContext().getCodeAcces();

        boolean hashPresent = false;

        // The stored hash is read only after all three checks pass.
        if (authenticationManager.isEnrolled(codeAcces) && isEligible() &&
                isFingerprintAuthActive(codeAcces)) {

            byte[] hash = UserService.getInstance(authenticationManager.getContext())
                    .getBiometryHashCiphered(codeAcces);
            hashPresent =  ((hash != null) && hash.length > 0);
        }
        return hashPresent;
    }


    /**
     * Interface de définition pour le callback de détection de statut.
     */
    public interface BiometryStatusCallback {
        /**
         * onResult carries the server's active flag. onException is used for local preconditions
         * such as a missing token. onError is used for server failures.
         */
        void onResult(boolean result);

        void onException(Throwable throwable);

        void onError(int statusCode, String errorData, ResponseExceptionProxy exception);
    }

    /**
     * Est-ce que la biométrie du terminal a changé.
     *
     * @return TRUE si un changement a été détecté.
     */
    public boolean isBiometryHasChanged() {
        // On récupère le context applicatif.
        Context context = AuthenticationManager.getInstance().getContext();

        // On vérifie si un changement est déjà enregistré dans les préférences.
        boolean hasChanged = SharedPreferencesHelper.isBiometryHasChanged(context);

        // A detected change is sticky. Once it is saved in preferences, later calls return true
        // without asking the service, until updatePrefAndInitCipher clears it. Detection asks a
        // freshly loaded service instance with the argument false.
        if (!hasChanged) {
            hasChanged = FingerprintSpiLoader.getFingerprintService(context).initFingerprintStatusChange(false);
            if (hasChanged) {
                SharedPreferencesHelper.setBiometryChangeStatus(context, true);
                hasChanged = true;
            }
        }

        return hasChanged;
    }


    /**
     * Réinitialise le chiffrement et les préférences après un changement de biométrie.
     */
    public void updatePrefAndInitCipher() {

        // On récupère le context applicatif.
        Context context = AuthenticationManager.getInstance().getContext();

        // On vérifie si un changement est enregistré dans les préférences.
        boolean hasChanged = SharedPreferencesHelper.isBiometryHasChanged(context);

        // Only a pending change triggers work: the service is re-initialised with the argument
        // true, the pending flag is cleared, and the "fingerprint added" popup is requested.
        // Without a pending change nothing happens.
        if (hasChanged) {
            FingerprintSpiLoader.getFingerprintService(context).initFingerprintStatusChange(true);
            SharedPreferencesHelper.setBiometryChangeStatus(context, false);
            SharedPreferencesHelper.setShowFingerprintAddedPopup(context, true);

        }
    }

    /**
     * On supprime le hashcode.
     */
    public void deleteBiometryHash(Context context, String codeAcces) {
        // Delegates deletion of the hash for this access code to the fingerprint service.
        fingerprintService.deleteBiometryHash(context, codeAcces);
    }

    /**
     * Both the token and the access code must be set. The context is dereferenced without a check.
     * The dialog is dismissed before every callback. A null server answer counts as inactive. Any
     * failure is reported as status 500 with the error name and a null exception, whatever
     * actually caused it.
     */
    public void getServerBiometryStatus(final BiometryStatusCallback callback) {
        AnrLibContext anrLibContext = AuthenticationManager.getInstance().getAnrLibContext();
        boolean hasToken = (anrLibContext.getOauthToken() != null && anrLibContext.getCodeAcces() != null);
        if (hasToken) {
            FingerprintService.getInstance().getBiometryStatus(anrLibContext.getCodeAcces())
                    .done((DoneCallback<Fingerprint>) fingerprint -> {
                        dismissProgressDialog();
                        callback.onResult(fingerprint != null && fingerprint.isActive());
                    })
                    .fail((FailCallback<IFingerprintService.FingerprintError>) error -> {
                        dismissProgressDialog();
                        callback.onError(500, error.getName(), null);
                    });
        } else {
            dismissProgressDialog();
            callback.onException(new IllegalStateException("oauth token is missing"));
        }
    }


    /**
     * Méthode visant à afficher un écran permettant à l'utilisateur d'activer la biométrie forte.
     * Gère le cas où le device n'est pas compatible et le cas où l'utilisateur n'est pas AuthFort.
     *
     * @param codeAcces          code accès de l'utilisateur
     * @param activity           activity appelante
     * @param fragmentContainer  fragment qui sert de conteneur
     * @param listener           callback de fin
     */
    public void showStatusForBiometryReset(String codeAcces, FragmentActivity activity, int fragmentContainer, YesNoCallback listener) {

        // This uses the same gate as the invitation showStatus, but always starts the controller
        // with noThanksButton false and an extra trailing true argument.
        boolean isEligibleToFingerPrint = isEligible();
        boolean doesUserMaintainEnrollment = AuthenticationManager.getInstance().getAnrLibContext() != null
                && AuthenticationManager.getInstance().isEnrolled(codeAcces);

        if (isEligibleToFingerPrint && doesUserMaintainEnrollment && !isFingerprintAuthActive(codeAcces)) {
            setInvitationShown(codeAcces);
            InvitationController controller = new InvitationController();
            controller.start(codeAcces, false, activity, fragmentContainer, listener, true);
        } else {
            listener.onNo();
        }
    }


    /**
     * Alerte après un changement de biométrie : propose de réactiver la biométrie de l'utilisateur
     * connecté.
     *
     * @param activity           activity appelante
     * @param fragmentContainer  fragment qui sert de conteneur
     * @param listener           callback de fin
     */
    public void showAlert(FragmentActivity activity, int fragmentContainer, YesNoCallback listener) {
        // The access code comes from the current context, which must therefore exist.
        showStatusForBiometryReset(AuthenticationManager.getInstance().getAnrLibContext().getCodeAcces(),
                activity, fragmentContainer, listener);
    }

    /**
     * Méthode visant à afficher un écran permettant à l'utilisateur d'activer la biométrie forte.
     * Gère le cas où le device n'est pas compatible et le cas où l'utilisateur n'est pas AuthFort.
     *
     * @param codeAcces          code accès de l'utilisateur
     * @param feature            feature qu'on veut débloquer
     * @param activity           activity appelante
     * @param fragmentContainer  fragment qui sert de conteneur
     * @param listener           callback de fin
     */
    public void startBiometryEnablingProcessForFeature(String codeAcces, String feature,
                                                       FragmentActivity activity,
                                                       int fragmentContainer,
                                                       YesNoCallback listener) {
        // This uses the same gate as the other invitation entries, but starts the controller's
        // feature flow with the requested feature name.
        boolean isEligibleToFingerPrint = isEligible();
        boolean doesUserMaintainEnrollment = AuthenticationManager.getInstance().getAnrLibContext() != null
                && AuthenticationManager.getInstance().isEnrolled(codeAcces);

        if (isEligibleToFingerPrint && doesUserMaintainEnrollment && !isFingerprintAuthActive(codeAcces)) {
            setInvitationShown(codeAcces);
            InvitationController controller = new InvitationController();
            controller.startForFeature(codeAcces, feature, activity, fragmentContainer, listener);
        } else {
            listener.onNo();
        }
    }

    public EventBus getEventBus() {
        // The event bus is looked up again on every call, so screens receive whatever bus
        // AuthenticationManager holds at that moment.
        return ApplicationUtils.getEventBusFromAuthenticationManager();
    }

    public void setInvitationShown(String codeAcces) {
        // The "invitation shown" mark is stored in shared preferences per access code.
        SharedPreferencesHelper.setInvitationShown(codeAcces, AuthenticationManager.getInstance().getContext());
    }

    public void setIsResetFgp(boolean isResetFgp) {
        // This value is read only when HCE activation starts its OTP operation through
        // startBiometryMCode. Nothing in this class resets it after use.
        this.isResetFgp = isResetFgp;
    }

}
