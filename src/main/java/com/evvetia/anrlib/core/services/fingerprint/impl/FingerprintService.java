/*
 * Wraps the security API's biometry calls in jdeferred promises. Each call builds a query through
 * SecurityApiQueries, attaches handlers that resolve or reject a new DeferredObject, runs the
 * query and returns the deferred at once, so callers attach their callbacks to it. A successful
 * status call is turned into a Fingerprint model. Failures become FingerprintError reasons. The
 * public static on* methods give the same mapping to code that runs its own queries. One shared
 * instance is handed out by getInstance.
 */
package com.evvetia.anrlib.core.services.fingerprint.impl;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.Fingerprint;
import com.evvetia.anrlib.core.requests.securityapi.SecurityApiQueries;
import com.evvetia.anrlib.core.services.fingerprint.IFingerprintService;
import com.evvetia.anrlib.core.utils.fingerprint.FingerprintUtils;
import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.utils.Assert;
import com.evvetia.servau.securityapi.shared.rest.BiometryStatusJsonResponse;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public class FingerprintService implements IFingerprintService {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static FingerprintService instance = null;

    public static final String SHARED_PREFERENCES_BIOMETRY = "biometry_preferences";

    public static final String SHARED_PREFERENCES_BIOMETRY_POPUP = "biometry_popup_";

    public static final String SHARED_PREFERENCES_BIOMETRY_RESET = "biometry_reset_";

    public static final String SHARED_PREFERENCES_BIOMETRY_CHANGED = "biometry_changed";
    public static final String SHARED_PREFERENCES_BIOMETRY_SHOW_FINGERPRINT_POPUP = "biometry_popup_show_fingerprint_popup";

    /**
     * Exact, case-sensitive API message that disableBiometryFailureHandler treats as
     * BIOMETRY_ALREADY_DISABLED; any other message gives UNKNOWN.
     */
    private static final String WTF_STRING_ERROR = "Biometry is disabled";

    private FingerprintService() {

    }

    public static FingerprintService getInstance() {
        if (null == instance) {
            instance = new FingerprintService();
        }

        return instance;
    }

    @Override
    public Deferred<Void, FingerprintError, Void> disableBiometry() {
        SecurityContext securityContext = AnrLib.getSecurityContext();
        // The access code is only checked here and is not passed to the query; the check runs
        // before any deferred or request exists.
        Assert.notEmpty(securityContext.getCurrentAccessCode(),
                "[accessCode] must not be empty");

        Deferred<Void, FingerprintError, Void> deferred = new DeferredObject<>();

        // The deferred is returned before the query completes; only one of the two handlers
        // settles it, later.
        SecurityApiQueries
                .disableBiometry()
                .onSuccess(evt -> disableBiometrySuccessHandler(deferred, evt))
                .onFailure(evt -> disableBiometryFailureHandler(deferred, evt)).build()
                .execute();

        return deferred;
    }

    @Override
    public Deferred<Fingerprint, FingerprintError, Void> getBiometryStatus() {
        SecurityContext securityContext = AnrLib.getSecurityContext();
        String accessCode = securityContext.getCurrentAccessCode();
        Assert.notEmpty(accessCode, "[accessCode] must not be empty");
        // Both status overloads check the code and then share the same query path; this one reads
        // the code from the security context.
        return getBiometryStatusForAccessCode(accessCode);
    }

    @Override
    public Deferred<Fingerprint, FingerprintError, Void> getBiometryStatus(String accessCode) {
        Assert.notEmpty(accessCode, "[accessCode] must not be empty");
        return getBiometryStatusForAccessCode(accessCode);
    }

    private Deferred<Fingerprint, FingerprintError, Void> getBiometryStatusForAccessCode(String accessCode) {
        Deferred<Fingerprint, FingerprintError, Void> deferred = new DeferredObject<>();

        SecurityApiQueries.getBiometryStatus(accessCode)
                .onSuccess(evt -> biometryStatusSuccessHandler(deferred, evt))
                .onFailure(evt -> biometryStatusFailureHandler(deferred, evt)).build().execute();

        return deferred;
    }

    private static void biometryStatusSuccessHandler(
            Deferred<Fingerprint, FingerprintError, Void> deferred, SuccessEvent evt) {
        // The typed response is cast to BiometryStatusJsonResponse and converted by
        // FingerprintUtils into the resolved Fingerprint.
        deferred.resolve(FingerprintUtils
                .convert((BiometryStatusJsonResponse) evt.getTypedResponse()));
    }

    private static void disableBiometrySuccessHandler(
            Deferred<Void, FingerprintError, Void> deferred, SuccessEvent evt) {
        // Success carries no value for the caller, so the promise resolves with null.
        deferred.resolve(null);
    }

    private static void biometryStatusFailureHandler(
            Deferred<Fingerprint, FingerprintError, Void> deferred, FailureEvent evt) {
        // Every status failure becomes UNKNOWN, whatever its cause; only the disable path tells
        // reasons apart.
        deferred.reject(new FingerprintError(FingerprintError.Reason.UNKNOWN));
    }

    private static void disableBiometryFailureHandler(
            Deferred<Void, FingerprintError, Void> deferred, FailureEvent evt) {
        // Checks run in order: a non-API failure gives UNKNOWN; an API code equal to
        // BIOMETRY_FORBIDDEN's front value gives BIOMETRY_FORBIDDEN; otherwise the
        // WTF_STRING_ERROR message gives BIOMETRY_ALREADY_DISABLED; anything else gives UNKNOWN.
        // The code check wins over the message check.
        if (evt.isApiException()) {
            if (evt.getApiException().getCode() == APIException.APIExceptionCode.BIOMETRY_FORBIDDEN
                    .getFrontValue()) {
                deferred.reject(new FingerprintError(FingerprintError.Reason.BIOMETRY_FORBIDDEN));
            } else if (WTF_STRING_ERROR.equals(evt.getApiException().getMessage())) {
                deferred.reject(new FingerprintError(FingerprintError.Reason.BIOMETRY_ALREADY_DISABLED));
            } else {
                deferred.reject(new FingerprintError(FingerprintError.Reason.UNKNOWN));
            }
        } else {
            deferred.reject(new FingerprintError(FingerprintError.Reason.UNKNOWN));
        }
    }

    /**
     * Public adapters that hand the raw Deferred straight to the private handlers, so its type
     * parameters must match the ones the handler expects.
     */
    public static void onBiometryStatusSuccess(Deferred deferred, SuccessEvent event) {
        biometryStatusSuccessHandler(deferred, event);
    }

    public static void onBiometryStatusFailure(Deferred deferred, FailureEvent event) {
        biometryStatusFailureHandler(deferred, event);
    }

    public static void onDisableBiometrySuccess(Deferred deferred, SuccessEvent event) {
        disableBiometrySuccessHandler(deferred, event);
    }

    public static void onDisableBiometryFailure(Deferred deferred, FailureEvent event) {
        disableBiometryFailureHandler(deferred, event);
    }
}
