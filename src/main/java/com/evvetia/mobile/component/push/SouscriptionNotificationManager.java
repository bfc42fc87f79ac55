/*
 * Registers this device with the notification API and records, for each access code, whether the
 * registration finished. souscrire starts two independent flows: one chain creates the device,
 * then the installed application carrying the FCM token, then attaches the access codes and
 * finally writes SUBSCRIPTION_SUCCEED_ flags into the FCMHelper preferences; the other sends one
 * create request per feature setting. Each chain step is started from the previous step's success
 * callback, and an HTTP 409 on either create is handled by fetching the existing record and
 * resuming the chain from it. Device data and the FCM token are read once at construction, while
 * externalId is overwritten by each souscrire call and only feeds log and analytics messages.
 */
package com.evvetia.mobile.component.push;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.evvetia.domi.notificationapi.shared.model.v2.appareil.Appareil;
import com.evvetia.domi.notificationapi.shared.model.v2.appareil.TypeOS;
import com.evvetia.domi.notificationapi.shared.model.v2.application.ApplicationInstallee;
import com.evvetia.domi.notificationapi.shared.model.v2.application.UpdateInstalledApplicationRequest;
import com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite.EnumFonctionnalite;
import com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite.ParametrageFonctionnalite;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.push.model.Function;
import com.evvetia.mobile.component.push.services.push.NotificationAPIRestServices;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import timber.log.Timber;

/**
 * SouscriptionNotificationManager manages the subscription to the notification API.
 */
public class SouscriptionNotificationManager {

    /**
     * HTTP clients for the three notification API resources, built once per manager from the
     * context or activity it was created with.
     */
    private final NotificationAPIRestServices.ApplicationsInstallees applicationsInstalleesRestService;
    private final NotificationAPIRestServices.Appareils appareilsRestService;
    private final NotificationAPIRestServices.ParametragesFonctionnalites parametragesFonctionnalitesRestService;

    /**
     * Read once in the constructor, so a token or OAuth context change after construction is not
     * seen by this instance; a fresh manager is needed to pick it up.
     */
    private final String application;
    private final String codeEfs;
    private final String androidId;
    private final String modele;
    private final String idVendeur;
    private final String notificationToken;
    /**
     * Overwritten by every souscrire call and used only in log lines and the token-update error
     * message.
     */
    private String externalId = StringUtils.EMPTY;

    /**
     * Set only by the Activity constructor; while it is null, souscrire skips the Google Play
     * services prompt.
     */
    private Activity activity;
    private Context context;

    private SouscriptionNotificationManager(Context context) {

        // Initialisation des datas
        this.context = context;
        // All four values come from the library's application context, which must already be
        // filled in before a manager is created.
        this.codeEfs = AndroidPushLib.getApplicationContext().getEfs();
        this.androidId = AndroidPushLib.getApplicationContext().getId();
        this.notificationToken = AndroidPushLib.getApplicationContext().getFcmToken();
        this.application = AndroidPushLib.getApplicationContext().getApplicationCode();

        // Initalisation des clients HTTP
        this.appareilsRestService = NotificationAPIRestServices.Appareils.newInstance(context);
        this.applicationsInstalleesRestService = NotificationAPIRestServices.ApplicationsInstallees.newInstance(context);
        this.parametragesFonctionnalitesRestService = NotificationAPIRestServices.ParametragesFonctionnalites.newInstance(context);

        // Informations telephone
        this.idVendeur = Build.MANUFACTURER;
        this.modele = Build.MODEL;
    }

    /**
     * Same setup as the Context constructor, but it also keeps the activity so souscrire can ask
     * the user to fix Google Play services.
     */
    private SouscriptionNotificationManager(Activity activity) {

        // Initialisation des datas
        this.activity = activity;
        this.context = activity;
        this.codeEfs = AndroidPushLib.getApplicationContext().getEfs();
        this.androidId = AndroidPushLib.getApplicationContext().getId();
        this.notificationToken = AndroidPushLib.getApplicationContext().getFcmToken();
        this.application = AndroidPushLib.getApplicationContext().getApplicationCode();

        // Initalisation des clients HTTP
        this.appareilsRestService = NotificationAPIRestServices.Appareils.newInstance(activity);
        this.applicationsInstalleesRestService = NotificationAPIRestServices.ApplicationsInstallees.newInstance(activity);
        this.parametragesFonctionnalitesRestService = NotificationAPIRestServices.ParametragesFonctionnalites.newInstance(activity);

        // Informations telephone
        this.idVendeur = Build.MANUFACTURER;
        this.modele = Build.MODEL;
    }

    /**
     * Static Builder
     */
    public static SouscriptionNotificationManager newInstance(Context context) {
        return new SouscriptionNotificationManager(context);
    }

    public static SouscriptionNotificationManager newInstance(Activity activity) {
        return new SouscriptionNotificationManager(activity);
    }

    /**
     * Creates subscription with the accesCodes list and functionnalities in parameter.
     *
     * @param accesCodes the list of accesCode
     */
    public void souscrire(final List<String> accesCodes, List<Function> functionalities, String externalId) {

        /* check availability of google play service */
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        // The prompt is only attempted when an activity is available, and the subscription
        // continues either way without waiting for its result.
        if (instance.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS && activity != null) {
            instance.makeGooglePlayServicesAvailable(activity);
        }

        this.externalId = externalId;

        // Creates device
        Appareil appareil = Appareil.Builder.newInstance()
                .withTypeOS(TypeOS.ANDROID)
                .withIdVendeur(idVendeur)
                .withModele(modele)
                .withNumeroSerie(androidId)
                .withCodeEfs(codeEfs)
                .build();

        Timber.d("Creates device for externalId:%s", this.externalId);
        // Success continues the chain with the created device; any failure goes to the conflict
        // handling, which only acts on HTTP 409.
        appareilsRestService.creer(AndroidPushLib.getApplicationContext().getOauthToken(), appareil)
                .onSuccess(event -> onDeviceCreatedSuccess(accesCodes, event))
                .onFailure(event -> handleDeviceCreationFailure(accesCodes, event))
                .build().execute();

        Timber.d("Creates functions for externalId:%s", this.externalId);
        // These requests have no callbacks and do not depend on the device chain, so a rejected
        // feature setting goes unreported here and does not affect the SUBSCRIPTION_SUCCEED_
        // flags.
        for (int i = 0; i < functionalities.size(); i++) {
            Function f = functionalities.get(i);
            // EnumFonctionnalite.valueOf throws if getType() does not exactly match a constant
            // name, which ends the loop and leaves the remaining features uncreated.
            ParametrageFonctionnalite parametrageFonctionnalite = ParametrageFonctionnalite.Builder.newInstance().withCodeEfs(f.getEfs())
                    .withEnumFonctionnalite(EnumFonctionnalite.valueOf(f.getType()))
                    .withEnumApplication(f.getApplicationCode())
                    .withFonctionnaliteActivee(f.isActivated())
                    .withCanalMailActive(f.isMailActive())
                    .withCanalPushActive(f.isPushActive())
                    .withCanalSmsActive(f.isSmsActive())
                    .build();

            parametragesFonctionnalitesRestService.creer(AndroidPushLib.getApplicationContext().getOauthToken(), parametrageFonctionnalite)
                    .build()
                    .execute();
        }
    }

    private void onDeviceCreatedSuccess(List<String> accesCodes, SuccessEvent<?> event) {
        // The response body is parsed as the created device, whose server-side id is then linked
        // to the installed application.
        Appareil appareilCree = event.getJsonResponse(Appareil.class);

        Timber.d("Device created for externalId:%s", this.externalId);
        gererApplicationInstallee(appareilCree, accesCodes);
    }

    private void onApplicationCreationFailure(Appareil appareil, List<String> accesCodes, FailureEvent event) {
        gererErreurCreationApplicationInstallee(event, appareil, accesCodes);
    }

    /**
     * These public static methods forward to private instance methods so code outside the class
     * can drive the chain's callbacks for a given manager.
     */
    public static void onApplicationCreationFailure(SouscriptionNotificationManager manager, Appareil appareil, List<String> accesCodes, FailureEvent event) {
        manager.onApplicationCreationFailure(appareil, accesCodes, event);
    }

    public static void onDeviceCreatedSuccess(SouscriptionNotificationManager manager, List accesCodes, SuccessEvent<?> event) {
        manager.onDeviceCreatedSuccess(accesCodes, event);
    }

    public static void handleSubscriptionListSuccess(SouscriptionNotificationManager manager, List<String> accesCodes, SuccessEvent<?> event) {
        manager.onDeviceRetrievedSuccess(accesCodes, event);
    }

    public static void handleSubscriptionSuccess(SouscriptionNotificationManager manager, List<String> accesCodes, SuccessEvent event) {
        manager.onAccessGrantedSuccess(accesCodes, event);
    }

    /**
     * Despite its name, this goes to the device-creation failure path, so only an HTTP 409 leads
     * anywhere.
     */
    public static void handleSubscriptionFailure(SouscriptionNotificationManager manager, List<String> accesCodes, FailureEvent event) {
        manager.handleDeviceCreationFailure(accesCodes, event);
    }

    private void handleDeviceCreationFailure(List<String> accesCodes, FailureEvent event) {
        gererErreurCreationAppareil(event, accesCodes);
    }

    /**
     * Reached after a 409 on device creation; the fetched device continues the chain exactly as a
     * newly created one would.
     */
    private void onDeviceRetrievedSuccess(List<String> accesCodes, SuccessEvent<?> event) {
        Appareil appareil = event.getJsonResponse(Appareil.class);

        gererApplicationInstallee(appareil, accesCodes);
    }

    private void onApplicationCreatedSuccess(List<String> accesCodes, SuccessEvent<?> event) {
        ApplicationInstallee applicationInstallee = event.getJsonResponse(ApplicationInstallee.class);

        Timber.d("App created for externalId:%s", this.externalId);
        gererAcces(applicationInstallee, accesCodes);
    }

    /**
     * For example, with codes [A, B] the loop writes B and then A, so registration_id_access_code
     * ends as A.
     */
    private void onAccessGrantedSuccess(List<String> accesCodes, SuccessEvent event) {

        // Every access code gets the success flag; the first is written last so it stays the
        // registration access code.
        for (int i = accesCodes.size() - 1; i >= 0; i--) {
            subscriptionSuccess(accesCodes.get(i));
        }
    }

    private void gererApplicationInstallee(Appareil appareil, final List<String> accesCodes) {
        // With a blank FCM token nothing is sent, so the chain stops here and no access code is
        // marked as subscribed.
        if (StringUtils.isNotBlank(notificationToken)) {
            ApplicationInstallee applicationInstallee = ApplicationInstallee.Builder.newInstance()
                    .withEnumApplication(application)
                    .withAppareil(appareil)
                    .withCodeEfs(codeEfs)
                    .withValeurToken(notificationToken)
                    .build();

            Timber.d("Creates app for externalId:%s", this.externalId);
            applicationsInstalleesRestService.creer(AndroidPushLib.getApplicationContext().getOauthToken(), applicationInstallee)
                    .onSuccess(event -> onApplicationCreatedSuccess(accesCodes, event)).onFailure(event -> onApplicationCreationFailure(appareil, accesCodes, event))
                    .build().execute();
        }
    }

    private void gererAcces(ApplicationInstallee application, final List<String> accesCodes) {

        // The whole list replaces the application's access codes in one request; only success is
        // handled, so without one no flag is written.
        applicationsInstalleesRestService.modifierCodesAcces(AndroidPushLib.getApplicationContext().getOauthToken(), application.getId(), accesCodes)
                .onSuccess(event -> onAccessGrantedSuccess(accesCodes, event))
                .build()
                .execute();
    }

    /**
     * Updates the token value of the installed application.
     *
     * @param accesCode the access code
     */
    public void manageNewToken(final Context context, final String accesCode, final String oldToken, final String newToken) {
        Timber.d("Manages new token for externalId:%s", this.externalId);
        UpdateInstalledApplicationRequest request = new UpdateInstalledApplicationRequest();
        request.setCodeAcces(accesCode);
        request.setCodeEfs(this.codeEfs);
        request.setValeurToken(newToken);

        // The old token goes where other calls pass the OAuth token, and the request carries the
        // new one; on failure the error is sent both to Timber and to Firebase Analytics as
        // fcm_token_re_generation_error.
        this.applicationsInstalleesRestService.updateTokenValue(oldToken, request)
                .onFailure(event -> {
                    // The message holds externalId and both token values, and goes into the
                    // analytics bundle under item_id.
                    String message = "For externalId " + externalId + " unable to update tokens old:" + oldToken + " new:" + newToken;
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", message);
                    AnalyticsUtils.getFirebaseAnalytics(context).logEvent("fcm_token_re_generation_error", bundle);
                    Timber.e(message);
                })
                .build().execute();
    }

    private void gererErreurCreationAppareil(final FailureEvent failureEvent, List<String> accesCodes) {
        // A 409 means a device with these attributes already exists; any other status ends the
        // chain silently.
        final int conflict = 409;

        if (failureEvent.getHttpStatus() == conflict) {
            // The existing device is looked up by manufacturer, Android id, model and EFS code,
            // the same values sent when creating it.
            appareilsRestService.recuperer(AndroidPushLib.getApplicationContext().getOauthToken(), idVendeur, androidId, modele, codeEfs)
                    .onSuccess(event -> onDeviceRetrievedSuccess(accesCodes, event)).build().execute();
        }
    }

    private void gererErreurCreationApplicationInstallee(final FailureEvent failureEvent, final Appareil appareil, final List<String> accesCodes) {
        final int conflict = 409;

        // On 409 the installed application already exists for this FCM token; any other status
        // ends the chain without setting flags.
        if (failureEvent.getHttpStatus() == conflict) {
            applicationsInstalleesRestService.recuperer(AndroidPushLib.getApplicationContext().getOauthToken(), notificationToken)
                    .onSuccess(successEvent -> {
                        ApplicationInstallee applicationInstallee = successEvent.getJsonResponse(ApplicationInstallee.class);

                        // Three follow-up requests are started in order: refresh the stored token,
                        // attach the access codes, then re-link the application to the device id
                        // from this run. Only gererAcces can lead to the success flags.
                        applicationsInstalleesRestService.modifierValeurToken(
                                AndroidPushLib.getApplicationContext().getOauthToken(), applicationInstallee.getId(), notificationToken).build().execute();
                        gererAcces(applicationInstallee, accesCodes);
                        applicationsInstalleesRestService.modifierAppareilId(
                                AndroidPushLib.getApplicationContext().getOauthToken(), applicationInstallee.getId(), appareil.getId()).build().execute();
                    })
                    .build().execute();
        }
    }

    /**
     * Reads the flag written by subscriptionSuccess from the same FCMHelper preferences; for
     * access code X the key is SUBSCRIPTION_SUCCEED_X, and it returns false when that key was
     * never written.
     */
    public static boolean isSubscriptionSucceed(Context context, String accesCode) {
        SharedPreferences preferences = context.getSharedPreferences("FCMHelper", Context.MODE_PRIVATE);
        return preferences.getBoolean("SUBSCRIPTION_SUCCEED_" + accesCode, false);
    }

    private void subscriptionSuccess(String accessCode) {
        // apply writes in the background, so a read made right after may happen before the disk
        // write but sees the in-memory value. The access code is kept for FcmPushService, which
        // moves this registration to a new push token.
        SharedPreferences preferences = context.getSharedPreferences("FCMHelper", Context.MODE_PRIVATE);
        // The key prefix must stay identical to the one read in isSubscriptionSucceed, or the flag
        // will never be found.
        String subscriptionOK = "SUBSCRIPTION_SUCCEED_" + accessCode;
        preferences.edit().putBoolean(subscriptionOK, true).putString("registration_id_access_code", accessCode).apply();
    }
}
