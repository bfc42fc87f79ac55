package com.evvetia.anrlib.core.services.enrollment.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.Device;
import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.anrlib.core.model.EnrollmentState;
import com.evvetia.anrlib.core.model.EnrollmentStatus;
import com.evvetia.anrlib.core.model.EnrollmentStep;
import com.evvetia.anrlib.core.model.GetWebSeedResponse;
import com.evvetia.anrlib.core.requests.apigee.ApigeeQueries;
import com.evvetia.anrlib.core.requests.enrollment.EnrollmentQueries;
import com.evvetia.anrlib.core.requests.enrollment.FullWebEnrollmentRequest;
import com.evvetia.anrlib.core.requests.operation.ValidateSensibleOperationRequest;
import com.evvetia.anrlib.core.requests.securityapi.SecurityApiQueries;
import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService.AuthenticationError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService.AuthenticationError.Reason;
import com.evvetia.anrlib.core.services.enrollment.IEnrollmentService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.anrlib.core.utils.crypto.RSAOperationUtils;
import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.exceptions.APIException.APIExceptionCode;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.utils.Assert;
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore;
import com.evvetia.servau.commons.enrollment.TypeEnrollment;
import com.evvetia.servau.securityapi.shared.rest.AllowedEnrollmentsJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.GetEnrollmentStatusJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.RequestSeedJsonResponse;

import java.security.Key;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Enrollment operations for the current security context. Each public method returns a Deferred
 * that is settled by the callbacks of a single request, with server error codes mapped to
 * AuthenticationError reasons.
 */
public class EnrollmentService implements IEnrollmentService {

    /**
     * Instance of {@link EnrollmentService}
     */
    private static EnrollmentService instance;

    /**
     * @return Get instance of {@link EnrollmentService}
     */
    public static EnrollmentService getInstance() {
        // Created on the first call and reused for every later call.
        if (instance == null) {
            instance = new EnrollmentService();
        }
        return instance;
    }

    /**
     * Private constructor
     */
    private EnrollmentService() {
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onDone]</b> The enrollment status<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred
     */
    @Override
    public Deferred<EnrollmentStatus, AuthenticationError, Void> getEnrollments() {
        // true asks the server for the enrollments list as well, and false asks for the status
        // alone. Both share one resolution path.
        return getEnrollment(true);
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onDone]</b> The enrollment status<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred
     */
    @Override
    public Deferred<EnrollmentStatus, AuthenticationError, Void> getEnrollment() {
        return getEnrollment(false);
    }

    /**
     * Get enrollment information
     *
     * @param forceEnroll true if we need to get the enrollments list
     * @return Promise that contains result of the request<br>
     * <b>[onDone]</b> The enrollment status<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred
     */
    private Deferred<EnrollmentStatus, AuthenticationError, Void> getEnrollment(boolean forceEnroll) {
        final DeferredObject<EnrollmentStatus, AuthenticationError, Void> deferred = new DeferredObject<>();

        // The failure callback only logs. The Deferred is rejected by the end-of-transaction
        // callback instead, which fires only when the transaction did not succeed, so a failed
        // request is still settled even though onFailure never touches the Deferred.
        SecurityApiQueries.getEnrollmentStatus(forceEnroll)
                .onSuccessTyped((event) -> resolveEnrollmentStatus(deferred, event))
                .onFailure(EnrollmentService::logEnrollmentFailure)
                .onEndTransaction((event) -> rejectEnrollmentEnd(deferred, event))
                .build().execute();
        return deferred;
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onDone]</b> The enrollment state<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred
     */
    @Override
    public Deferred<EnrollmentState, AuthenticationError, Void> getEnrollmentState() {
        SecurityContext context = AnrLib.getSecurityContext();
        final Context appContext = context.getContext();
        final String accessCode = context.getCurrentAccessCode();
        Assert.notEmpty(accessCode, "[accessCode] cannot be empty");
        // The value read here is the seed stored for the current access code. It is passed to
        // resolveEnrollmentState as seedDevice, where null means no seed is stored on this device.
        String deviceIndex = UserService.getInstance(appContext).getSeedDevice(accessCode);

        DeferredObject<EnrollmentState, AuthenticationError, Void> deferred = new DeferredObject<>();
        // No failure callback is registered here. An unsuccessful request reaches the caller only
        // through rejectEnrollmentStateEnd, always as UNKNOWN.
        SecurityApiQueries.getEnrollmentStatus(false)
                .onSuccessTyped((event) -> resolveEnrollmentState(deviceIndex, deferred, event))
                .onEndTransaction((event) -> rejectEnrollmentStateEnd(deferred, event))
                .build().execute();
        return deferred;
    }

    /**
     * Resolve the Deferred with the {@link EnrollmentState} matching the server response
     * and the seed stored on the device
     *
     * @param seedDevice the seed stored on the device, or null
     * @param deferred   the deferred to resolve
     * @param event      the server response
     */
    private static void resolveEnrollmentState(String seedDevice,
                                               Deferred<EnrollmentState, AuthenticationError, Void> deferred,
                                               SuccessEvent<GetEnrollmentStatusJsonResponse> event) {
        // Server state is checked before local state. Enrolled on the server with a seed stored
        // locally gives VALID. Enrolled with no local seed gives SEED_DEVICE_NOT_FOUND_ON_DEVICE.
        // Not enrolled gives NOT_ENROLL_ON_SERVER whether or not a seed is stored on the device.
        if (event.getTypedResponse().isEnrolled()) {
            if (seedDevice == null) {
                deferred.resolve(EnrollmentState.SEED_DEVICE_NOT_FOUND_ON_DEVICE);
            } else {
                deferred.resolve(EnrollmentState.VALID);
            }
        } else {
            deferred.resolve(EnrollmentState.NOT_ENROLL_ON_SERVER);
        }
    }

    /**
     * Reject the Deferred if the transaction is not a success
     *
     * @param deferred the deferred to reject
     * @param event the event to read
     */
    private static void rejectEnrollmentStateEnd(Deferred<EnrollmentState, AuthenticationError, Void> deferred,
                                                 EndTransactionEvent event) {
        // Successful transactions are already resolved by the success callback. This callback acts
        // only on unsuccessful ones.
        if (!event.isSucces()) {
            deferred.reject(new AuthenticationError(Reason.UNKNOWN));
        }
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request
     */
    @Override
    public Deferred<String, ANRLibCoreError, Void> isEnrollmentValid(Context appContext, String accessCode) {
        ValidateSensibleOperationRequest request = new ValidateSensibleOperationRequest();
        // The endpoint name is appended directly to the base URL, so the base URL must already end
        // with a path separator.
        request.setUrl(AndroidSecurityLib.getSecurityContext().getApiBaseUrl() + "enrollment-status-noauth");
        request.setHttpMethod(QueryBuilder.HttpMethod.GET);
        request.setAccessCode(accessCode);
        SharedPreferences prefs = appContext.getSharedPreferences("api_apigee_url", Context.MODE_PRIVATE);
        // Defaults to false, so the client_id header is added only when the flag has been stored
        // as true.
        boolean isApigeeNeeded = prefs.getBoolean("APIGEE_URL", false);
        if (isApigeeNeeded) {
            JSONObject headers = new JSONObject();
            try {
                headers.put("client_id", AndroidSecurityLib.getSecurityContext().getApigeeClientId());
                request.setHeaders(headers);
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        // The request is validated by OperationsService with the given access code rather than the
        // current one, and its promise is returned as is.
        return OperationsService.getInstance(appContext).validateOperation(request);
    }

    /**
     * Resolve the Deferred with the matching {@link EnrollmentMode} values
     *
     * @param allowedEnrolmentResolver deferred to resolve
     * @param response                 the server response
     */
    private static void resolveAllowedEnrollments(
            Deferred<List<EnrollmentMode>, AuthenticationError, Void> allowedEnrolmentResolver,
                    SuccessEvent<AllowedEnrollmentsJsonResponse> response) {
        // Blank entries and unrecognised type names are skipped. Both bank card types map to
        // BANKCARD and nothing removes duplicates, so ["ENROLL_CB", "ENROLL_CB_PUBLIC_KEY", ""]
        // resolves to [BANKCARD, BANKCARD]. Server order is kept.
        final List<String> serverEnrolment = response.getTypedResponse().getListEnrollmentAllowed();
        final List<EnrollmentMode> allowedEnrolment = new ArrayList<EnrollmentMode>();
        for (String type : serverEnrolment) {
            if (StringUtils.isNotBlank(type)) {
                if (type.equals(TypeEnrollment.ENROLL_CB.name())) {
                    allowedEnrolment.add(EnrollmentMode.BANKCARD);
                } else if (type.equals(TypeEnrollment.ENROLL_CB_PUBLIC_KEY.name())) {
                    allowedEnrolment.add(EnrollmentMode.BANKCARD);
                } else if (type.equals(TypeEnrollment.ENROLL_CLASSIC.name())) {
                    allowedEnrolment.add(EnrollmentMode.DEFAULT);
                } else if (type.equals(TypeEnrollment.ENROLL_PUBLIC_KEY.name())) {
                    allowedEnrolment.add(EnrollmentMode.PUBLIC_KEY);
                }
            }
        }
        // Resolves even when no entry matched, so callers can receive an empty list rather than a
        // rejection.
        allowedEnrolmentResolver.resolve(allowedEnrolment);
    }

    /**
     * Resolve the Deferred with the matching {@link EnrollmentStatus}
     *
     * @param deferred the deferred to resolve
     * @param typedResponse the server response
     */
    public static void resolveEnrollmentStatus(Deferred<EnrollmentStatus, AuthenticationError, Void> deferred,
                                                SuccessEvent<GetEnrollmentStatusJsonResponse> typedResponse) {
        final EnrollmentStatus enrollmentStatus = new EnrollmentStatus();
        enrollmentStatus.setDeviceIndex(typedResponse.getTypedResponse().getDeviceIndex());
        enrollmentStatus.setEnrolled(typedResponse.getTypedResponse().isEnrolled());
        enrollmentStatus.setBiometryActivated(typedResponse.getTypedResponse().isBiometryActivated());
        enrollmentStatus.setPublicKeyPresent(typedResponse.getTypedResponse().isPublicKeyPresent());
        enrollmentStatus.setEnrollmentsCount(typedResponse.getTypedResponse().getEnrollmentsCount());
        enrollmentStatus.setEnrollmentLimit(typedResponse.getTypedResponse().getEnrollmentLimit());
        // Mode and step are left unset when the server omits them. In the mode switch, any value
        // other than the three listed ones, including ENROLL_CLASSIC if present, falls to DEFAULT.
        // Unlike resolveAllowedEnrollments, this switch has no ENROLL_CB_PUBLIC_KEY case, so that
        // value would not become BANKCARD here.
        if (typedResponse.getTypedResponse().getEnrollmentType() != null) {
            switch (typedResponse.getTypedResponse().getEnrollmentType()) {
                case ENROLL_CB:
                    enrollmentStatus.setEnrollmentMode(EnrollmentMode.BANKCARD);
                    break;
                case ENROLL_PUBLIC_KEY:
                    enrollmentStatus.setEnrollmentMode(EnrollmentMode.PUBLIC_KEY);
                    break;
                case ENROLL_UNKNOWN:
                    enrollmentStatus.setEnrollmentMode(EnrollmentMode.UNKNOWN);
                    break;
                default:
                    enrollmentStatus.setEnrollmentMode(EnrollmentMode.DEFAULT);
                    break;
            }
        }
        if (typedResponse.getTypedResponse().getEnrollmentStep() != null) {
            // STEP_UNKNOWN stays distinct from NO_ENROLLMENT. Only values not listed here collapse
            // to NO_ENROLLMENT.
            switch (typedResponse.getTypedResponse().getEnrollmentStep()) {
                case DEVICE_SEED_VALIDATION:
                    enrollmentStatus.setEnrollmentStep(EnrollmentStep.DEVICE_SEED_VALIDATION);
                    break;
                case PIN_CODE_CHANGE:
                    enrollmentStatus.setEnrollmentStep(EnrollmentStep.PIN_CODE_CHANGE);
                    break;
                case ENROLLEMENT_COMPLETED:
                    enrollmentStatus.setEnrollmentStep(EnrollmentStep.ENROLLEMENT_COMPLETED);
                    break;
                case PUBLIC_KEY_VALIDATION:
                    enrollmentStatus.setEnrollmentStep(EnrollmentStep.PUBLIC_KEY_VALIDATION);
                    break;
                case STEP_UNKNOWN:
                    enrollmentStatus.setEnrollmentStep(EnrollmentStep.STEP_UNKNOWN);
                    break;
                default:
                    enrollmentStatus.setEnrollmentStep(EnrollmentStep.NO_ENROLLMENT);
                    break;
            }
        }
        deferred.resolve(enrollmentStatus);
    }

    /**
     * Log the enrollment failure
     *
     * @param failureEvent a transaction failure
     */
    private static void logEnrollmentFailure(FailureEvent failureEvent) {
        // Logging only. The matching rejection is done in rejectEnrollmentEnd.
        Timber.e(failureEvent.toString());
    }

    /**
     * Reject the Deferred if the transaction is not a success
     *
     * @param deferred the deferred to reject
     * @param event the event to read
     */
    private static void rejectEnrollmentEnd(Deferred<EnrollmentStatus, AuthenticationError, Void> deferred,
                                            EndTransactionEvent event) {
        // Same rule as rejectEnrollmentStateEnd: reject as UNKNOWN only when the transaction did
        // not succeed.
        if (!event.isSucces()) {
            deferred.reject(new AuthenticationError(Reason.UNKNOWN));
        }
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onDone]</b> The allowed enrollment mode<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred
     */
    @Override
    public Deferred<List<EnrollmentMode>, AuthenticationError, Void> getAllowedEnrollments(Boolean forceRefresh) {
        DeferredObject<List<EnrollmentMode>, AuthenticationError, Void> allowedEnrolmentResolver = new DeferredObject<>();
        // Every failure becomes UNKNOWN. No end-of-transaction handler is registered, so rejection
        // relies on onFailure alone.
        SecurityApiQueries.getAllowedEnrollments(forceRefresh)
                .onSuccessTyped((event) -> resolveAllowedEnrollments(allowedEnrolmentResolver, event))
                .onFailure((event) -> allowedEnrolmentResolver.reject(new AuthenticationError(Reason.UNKNOWN)))
                .build().execute();
        return allowedEnrolmentResolver;
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onDone]</b> No value<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred
     */
    @Override
    @Deprecated
    public Deferred<Void, AuthenticationError, Void> requestEnrollment() {
        final DeferredObject<Void, AuthenticationError, Void> deferred = new DeferredObject<>();

        EnrollmentQueries.requestEnrollment()
                .onSuccess((event) -> deferred.resolve(null))
                .onFailure((event) -> rejectEnrollment(deferred, event))
                .build().execute();
        return deferred;
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onDone]</b> No value<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> requestEnrollmentWithAsymmetricKey(String publicKey) {
        final DeferredObject<Void, AuthenticationError, Void> deferred = new DeferredObject<>();

        EnrollmentQueries.requestEnrollmentWithAsymmetricKey(publicKey)
                .onSuccess((event) -> deferred.resolve(null))
                .onFailure((event) -> rejectEnrollment(deferred, event))
                .build().execute();
        return deferred;
    }

    /**
     * {@inheritDoc}
     *
     * @return promise
     */
    @Override
    public Deferred<String, AuthenticationError, Void> requestBankCardEnrollment() {
        final SecurityContext context = AnrLib.getSecurityContext();
        // The access code is captured once here. The success callback decrypts with the key for
        // this captured code, even if the current access code changes before the response arrives.
        final String accessCode = context.getCurrentAccessCode();
        Assert.notEmpty(accessCode, "[accessCode] cannot be empty");
        final DeferredObject<String, AuthenticationError, Void> deferred = new DeferredObject<>();
        EnrollmentQueries.requestBankCardEnrollment(accessCode)
                .onSuccessTyped((event) -> resolveBankCardSeed(context, accessCode, deferred, event))
                .onFailure((event) -> rejectBankCardEnrollment(deferred, event))
                .build().execute();

        return deferred;
    }

    /**
     * Decrypt the received seed with the device private key
     * and resolve the deferred with it
     *
     * @param context    the security context
     * @param accessCode the access code of the private key
     * @param deferred   Deferred which manages the seed.
     * @param event      of transaction
     */
    private static void resolveBankCardSeed(SecurityContext context, String accessCode, Deferred<String, AuthenticationError, Void> deferred, SuccessEvent<GetWebSeedResponse> event) {
        // The server returns the seed encrypted for this device. It is decrypted with the private
        // key stored under the access code that made the request.
        String encryptedSeed = event.getTypedResponse().getSeed();
        final ANRLibKeyStore anrLibKeyStore = new ANRLibKeyStore(context.getContext());
        Key privateKey = anrLibKeyStore.getPrivateKey(accessCode);
        // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
        final String seed = new String(RSAOperationUtils.decrypt(privateKey, encryptedSeed));
        deferred.resolve(seed);
    }

    /**
     * Reject the Deferred for bankcard enrollment
     *
     * @param deferred the deferred to reject
     * @param event    the event to read
     */
    private static void rejectBankCardEnrollment(Deferred<String, AuthenticationError, Void> deferred,
                                             FailureEvent event) {

        // In this path CODE_RETOUR_ERROR_COORDONNEES_TOPAZE keeps its own reason. rejectEnrollment
        // maps the same code to ENROLLMENT_NO_PHONE_NUMBER, so the two enrollment paths report it
        // differently.
        Reason reason = Reason.UNKNOWN;
        if (event.isApiException()) {
            final APIExceptionCode exceptionCode = event.getApiException().getExceptionCode();
            // getExceptionCode() must return a non-null value here, since a Java switch on a null
            // enum throws NullPointerException. Codes not listed leave the reason at UNKNOWN.
            switch (exceptionCode) {
                case CODE_RETOUR_ERROR_COORDONNEES_TOPAZE:
                    reason = Reason.CODE_RETOUR_ERROR_COORDONNEES_TOPAZE;
                    break;
                case ENROLLMENT_NO_PHONE_NUMBER:
                    reason = Reason.ENROLLMENT_NO_PHONE_NUMBER;
                    break;
                case ENROLLMENT_TOO_MANY_DEVICES:
                    reason = Reason.ENROLLMENT_TOO_MANY_DEVICES;
                    break;
                case ENROLLMENT_REQUEST_ALREADY_EXIST:
                    // The server's ALREADY_EXIST code is exposed to callers as ALREADY_PENDING.
                    reason = Reason.ENROLLMENT_REQUEST_ALREADY_PENDING;
                    break;
            }
        }
        deferred.reject(new AuthenticationError(reason));
    }

    /**
     * Reject the Deferred
     *
     * @param deferred the deferred to reject
     * @param event    the event to read
     */
    private static void rejectEnrollment(Deferred<Void, AuthenticationError, Void> deferred,
                                         FailureEvent event) {

        Reason reason = Reason.UNKNOWN;
        if (event.isApiException()) {
            final APIExceptionCode exceptionCode = event.getApiException().getExceptionCode();
            switch (exceptionCode) {
                case CODE_RETOUR_ERROR_COORDONNEES_TOPAZE:
                    // This path deliberately maps CODE_RETOUR_ERROR_COORDONNEES_TOPAZE to the same
                    // reason as ENROLLMENT_NO_PHONE_NUMBER, unlike rejectBankCardEnrollment.
                    reason = Reason.ENROLLMENT_NO_PHONE_NUMBER;
                    break;
                case ENROLLMENT_NO_PHONE_NUMBER:
                    reason = Reason.ENROLLMENT_NO_PHONE_NUMBER;
                    break;
                case ENROLLMENT_TOO_MANY_DEVICES:
                    reason = Reason.ENROLLMENT_TOO_MANY_DEVICES;
                    break;
                case ENROLLMENT_REQUEST_ALREADY_EXIST:
                    reason = Reason.ENROLLMENT_REQUEST_ALREADY_PENDING;
                    break;
            }
        }
        deferred.reject(new AuthenticationError(reason));
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onDone]</b> @Nullable The seed<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred
     */
    @Override
    @Deprecated
    public Deferred<String, AuthenticationError, Void> requestFullWebEnrollment() {
        final SecurityContext context = AnrLib.getSecurityContext();
        final String accessCode = context.getCurrentAccessCode();
        Assert.notEmpty(accessCode, "[accessCode] cannot be empty");
        final DeferredObject<String, AuthenticationError, Void> deferred = new DeferredObject<>();
        EnrollmentQueries.requestFullWebEnrollment(accessCode)
                .onSuccessTyped((event) -> resolveFullWebSeed(context, accessCode, deferred, event))
                .onFailure((event) -> rejectFullWebEnrollment(deferred, event))
                .build().execute();

        return deferred;
    }

    /**
     * Reject the Deferred
     *
     * @param deferred the deferred to reject
     * @param event    the event to read
     */
    private static void rejectFullWebEnrollment(Deferred<String, AuthenticationError, Void> deferred,
                                                FailureEvent event) {

        Reason reason = Reason.UNKNOWN;
        // API errors are checked first, so a failure carrying an API exception is never reported
        // as TIMEOUT. Only non-API timeouts become TIMEOUT.
        if (event.isApiException()) {
            final APIExceptionCode exceptionCode = event.getApiException().getExceptionCode();
            switch (exceptionCode) {
                case ENROLLMENT_TOO_MANY_DEVICES:
                    reason = Reason.ENROLLMENT_TOO_MANY_DEVICES;
                    break;
                case ENROLLMENT_REQUEST_ALREADY_EXIST:
                    reason = Reason.ENROLLMENT_REQUEST_ALREADY_PENDING;
                    break;
            }
        } else if (event.isTimeout()) {
            reason = Reason.TIMEOUT;
        }

        deferred.reject(new AuthenticationError(reason));
    }

    /**
     * Decrypt the received web seed with the device private key
     * and resolve the seed promise with it
     *
     * @param context    the security context
     * @param accessCode the access code of the private key
     * @param deferred   the seed promise
     * @param queryEvent the web request result
     */
    private static void resolveFullWebSeed(SecurityContext context, String accessCode, Deferred<String, AuthenticationError, Void> deferred,
                                            SuccessEvent<GetWebSeedResponse> queryEvent) {
        String encryptedSeed = queryEvent.getTypedResponse().getSeed();
        final ANRLibKeyStore anrLibKeyStore = new ANRLibKeyStore(context.getContext());
        Key privateKey = anrLibKeyStore.getPrivateKey(accessCode);
        // Same decryption as resolveBankCardSeed: private key chosen by the captured access code,
        // bytes decoded with the platform default charset.
        final String seed = new String(RSAOperationUtils.decrypt(privateKey, encryptedSeed));
        deferred.resolve(seed);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<String, AuthenticationError, Void> requestFullWebEnrollment(FullWebEnrollmentRequest fullWebEnrollmentRequest) {
        final SecurityContext context = AnrLib.getSecurityContext();
        final String accessCode = context.getCurrentAccessCode();
        Assert.notEmpty(accessCode, "[accessCode] cannot be empty");
        final DeferredObject<String, AuthenticationError, Void> deferred = new DeferredObject<>();
        // Phone number and OTP mode come from the request object, which must be non-null because
        // it is dereferenced here. Its failures use the numeric-code mapping in
        // rejectFullWebEnrollmentByCode.
        EnrollmentQueries.requestFullWebEnrollment(accessCode, fullWebEnrollmentRequest.getNoTel(), fullWebEnrollmentRequest.getOtpMode())
                .onSuccessTyped((event) -> resolveFullWebSeedFromRequest(context, accessCode, deferred, event))
                .onFailure((event) -> rejectFullWebEnrollmentByCode(deferred, event))
                .build().execute();

        return deferred;
    }

    /**
     * Decrypt the received web seed with the device private key
     * and resolve the seed promise with it
     *
     * @param context    the security context
     * @param accessCode the access code of the private key
     * @param deferred   the seed promise
     * @param queryEvent the web request result
     */
    private static void resolveFullWebSeedFromRequest(SecurityContext context, String accessCode, Deferred<String, AuthenticationError, Void> deferred,
                                           SuccessEvent<GetWebSeedResponse> queryEvent) {
        String encryptedSeed = queryEvent.getTypedResponse().getSeed();
        final ANRLibKeyStore anrLibKeyStore = new ANRLibKeyStore(context.getContext());
        Key privateKey = anrLibKeyStore.getPrivateKey(accessCode);
        // Same decryption as resolveFullWebSeed. Only the request that produced the response
        // differs.
        final String seed = new String(RSAOperationUtils.decrypt(privateKey, encryptedSeed));
        deferred.resolve(seed);
    }

    /**
     * Reject the Deferred
     *
     * @param deferred the deferred to reject
     * @param event    the event to read
     */
    private static void rejectFullWebEnrollmentByCode(Deferred<String, AuthenticationError, Void> deferred,
                                                FailureEvent event) {

        Reason reason = Reason.UNKNOWN;
        if (event.isApiException()) {
            // Matching is done on the raw numeric code against the front values of two enum
            // constants, not by switching on the enum. Every other code stays UNKNOWN.
            final int code = event.getApiException().getCode();
            if (code == APIException.APIExceptionCode.ENROLLMENT_TOO_MANY_DEVICES.getFrontValue()) {
                reason = Reason.ENROLLMENT_TOO_MANY_DEVICES;
            } else if (code == APIException.APIExceptionCode.ENROLLMENT_REQUEST_ALREADY_EXIST.getFrontValue()) {
                reason = Reason.ENROLLMENT_REQUEST_ALREADY_PENDING;
            }
        } else if (event.isTimeout()) {
            reason = Reason.TIMEOUT;
        }

        deferred.reject(new AuthenticationError(reason));
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onDone]</b> @Nullable The seed<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred
     */
    @Override
    public Deferred<String, AuthenticationError, Void> requestSeed() {
        final DeferredObject<String, AuthenticationError, Void> deferred = new DeferredObject<>();

        SecurityApiQueries.requestSeed()
                .onSuccess((event) -> deferred.resolve(((RequestSeedJsonResponse) event.getTypedResponse()).getSeed()))
                .onFailure((event) -> rejectSeed(deferred, event))
                .build().execute();
        return deferred;
    }

    /**
     * Reject the Deferred
     *
     * @param deferred the deferred to reject
     * @param event    the event to read
     */
    private static void rejectSeed(Deferred deferred,
                           FailureEvent event) {
        // TOTP and TOKEN variants of each code collapse to the same reason. Other codes and
        // non-API failures, including timeouts, end as UNKNOWN.
        Reason reason = Reason.UNKNOWN;

        if (event.isApiException()) {
            final APIExceptionCode exceptionCode = event.getApiException().getExceptionCode();
            switch (exceptionCode) {
                case TOTP_WRONG_MCODE:
                case TOKEN_WRONG_MCODE:
                    reason = Reason.WRONG_INFORMATION;
                    break;
                case TOTP_LAST_TRY:
                case TOKEN_LAST_TRY:
                    reason = Reason.WRONG_INFORMATION_LASTCHANCE;
                    break;
                case TOTP_BLOCKED:
                case TOKEN_BLOCKED:
                    reason = Reason.ACCOUNT_LOCKED;
                    break;
                case OTP_EXPIRED:
                    reason = Reason.OTP_EXPIRED;
                    break;
                case ENROLLMENT_SEED_NOT_FOUND:
                    reason = Reason.ENROLLMENT_SEED_NOT_FOUND;
                    break;
                case ENROLLMENT_NO_PHONE_NUMBER:
                    reason = Reason.ENROLLMENT_NO_PHONE_NUMBER;
                    break;
            }
        }

        deferred.reject(new AuthenticationError(reason));
    }

    /**
     * Reject the Deferred if an error occur
     *
     * @param deferred the deferred to reject
     * @param event    the event to read
     */
    private static void rejectRevokeEnrollment(DeferredObject<Void, AuthenticationError, Void> deferred,
                                               FailureEvent event) {
        // Only PASSWORD_EXPIRE gets a specific reason, WRONG_INFORMATION. Every other API code and
        // every non-API failure is rejected as UNKNOWN.
        if (event.getApiException() != null) {
            final APIExceptionCode exceptionCode = event.getApiException().getExceptionCode();
            switch (exceptionCode) {
                case PASSWORD_EXPIRE:
                    deferred.reject(new AuthenticationError(Reason.WRONG_INFORMATION));
                    break;
                default:
                    deferred.reject(new AuthenticationError(Reason.UNKNOWN));
                    break;
            }
        } else {
            deferred.reject(new AuthenticationError(Reason.UNKNOWN));
        }
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onDone]</b> No value<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> revokeEnrollment(Device device) {
        DeferredObject<Void, AuthenticationError, Void> deferred = new DeferredObject<>();
        SecurityApiQueries.revokeEnrollment(device)
                .onSuccess((event) -> deferred.resolve(null))
                .onFailure((failureEvent) -> rejectRevokeEnrollment(deferred, failureEvent))
                .build().execute();
        return deferred;
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#WRONG_INFORMATION_LASTCHANCE} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#ACCOUNT_LOCKED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#OTP_EXPIRED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred<br>
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> validateByEnrollment(String deviceIndex, String seedDevice) {
        // The ENROLL channel with an empty secret relies on validate exempting ENROLL from the
        // secret check.
        return validate(SecuChannel.ENROLL, "", deviceIndex, seedDevice);
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#WRONG_INFORMATION_LASTCHANCE} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#ACCOUNT_LOCKED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#OTP_EXPIRED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred<br>
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> validateByMCode(String mCode, String deviceIndex, boolean isOTP, String pinCode) {
        // isOTP selects the EXTERNAL channel, otherwise MCODE. pinCode goes in validate's
        // seedDevice position.
        return isOTP ?
                validate(SecuChannel.EXTERNAL, mCode, deviceIndex, pinCode) :
                validate(SecuChannel.MCODE, mCode, deviceIndex, pinCode);
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#WRONG_INFORMATION_LASTCHANCE} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#ACCOUNT_LOCKED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#OTP_EXPIRED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred<br>
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> validateByPassword(String password, String deviceIndex) {
        Context appContext = AnrLib.getSecurityContext().getContext();
        // The password is hashed first, and only the hash is passed to validate. A hashing failure
        // is reported as UNKNOWN without any validation request being sent.
        Assert.notEmpty(password, "[secret] cannot be empty");
        final DeferredObject<Void, AuthenticationError, Void> deferred = new DeferredObject<>();
        final Promise<String, AuthenticationError, Void> promise = OperationsService.getInstance(appContext)
                .hashPassword(password);
        promise.done((String hashPassword) -> validateWithHashedPassword(deviceIndex, deferred, hashPassword));
        promise.fail((event) -> deferred.reject(new AuthenticationError(Reason.UNKNOWN)));
        return deferred;

    }

    /**
     * Validate with a hashPassword
     *
     * @param deviceIndex the deviceIndex
     * @param deferred   the deferred to resolve
     * @param hashPassword the hashed password
     */
    private void validateWithHashedPassword(String deviceIndex, DeferredObject<Void, AuthenticationError, Void> deferred,
                                            String hashPassword) {
        // The PASSWORD channel sends no seed.
        Promise<Void, AuthenticationError, Void> sendPassword = validate(SecuChannel.PASSWORD, hashPassword, deviceIndex, null);
        // Validation errors are forwarded with their original reason, not remapped.
        sendPassword.fail(deferred::reject);
        sendPassword.done((Void result) -> deferred.resolve(null));
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#WRONG_INFORMATION_LASTCHANCE} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#ACCOUNT_LOCKED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#OTP_EXPIRED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred<br>
     */
    @Override
    @Deprecated
    public Deferred<Void, AuthenticationError, Void> validateByEnrollmentOnly(String deviceIndex) {
        final DeferredObject<Void, AuthenticationError, Void> deferred = new DeferredObject<>();
        // Same ENROLL validation as validateByEnrollment, but with no seed. Reasons are forwarded
        // unchanged.
        Promise<Void, AuthenticationError, Void> enrollmentResolver = validate(
                SecuChannel.ENROLL, "", deviceIndex, null);
        enrollmentResolver.fail(deferred::reject);
        enrollmentResolver.done((Void result) -> deferred.resolve(null));
        return deferred;
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#WRONG_INFORMATION_LASTCHANCE} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#ACCOUNT_LOCKED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#OTP_EXPIRED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred<br>
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> validateByBiometry(String biometricSignature, String seedDevice) {
        // The signature is the secret. seedDevice is passed in validate's deviceIndex position and
        // no seed is sent.
        return validate(SecuChannel.BIOMETRY, biometricSignature, seedDevice, null);
    }

    /**
     * {@inheritDoc}
     *
     * @return Promise that contains result of the request<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#WRONG_INFORMATION_LASTCHANCE} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#ACCOUNT_LOCKED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#OTP_EXPIRED} error occurred<br>
     * <b>[onFail]</b> @NonNull {@link AuthenticationError#UNKNOWN} error occurred<br>
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> validatePublicKey(String password) {
        // The access code is asserted but not sent with this query. The assertion only makes the
        // call fail fast when no access code is set.
        Assert.notEmpty(AnrLib.getSecurityContext().getCurrentAccessCode(), "[accessCode] cannot be empty");

        final DeferredObject<Void, AuthenticationError, Void> validateResolver = new DeferredObject<>();
        EnrollmentQueries.validatePublicKey(password)
                .onSuccess((event) -> validateResolver.resolve(null))
                .onFailure((event) -> rejectPublicKeyValidation(validateResolver, event))
                .build().execute();
        return validateResolver;
    }

    /**
     * Reject the Deferred
     *
     * @param deferred the deferred to reject
     * @param event    the event to read
     */
    private static void rejectPublicKeyValidation(Deferred<Void, AuthenticationError, Void> deferred, FailureEvent event) {
        // Only TOTP codes are mapped here. TOKEN codes and TOTP_ALREADY_USED fall to UNKNOWN,
        // unlike rejectValidateFailure.
        if (event.isApiException()) {
            final APIExceptionCode exceptionCode = event.getApiException().getExceptionCode();
            switch (exceptionCode) {
                case TOTP_LAST_TRY:
                    deferred.reject(new AuthenticationError(Reason.WRONG_INFORMATION_LASTCHANCE));
                    break;
                case TOTP_BLOCKED:
                    deferred.reject(new AuthenticationError(Reason.ACCOUNT_LOCKED));
                    break;
                case OTP_EXPIRED:
                    deferred.reject(new AuthenticationError(Reason.OTP_EXPIRED));
                    break;
                case TOTP_WRONG_MCODE:
                    deferred.reject(new AuthenticationError(Reason.WRONG_INFORMATION));
                    break;
                default:
                    deferred.reject(new AuthenticationError(Reason.UNKNOWN));
                    break;
            }
        } else {
            deferred.reject(new AuthenticationError(Reason.UNKNOWN));
        }
    }

    /**
     * Validate secret in parameter
     *
     * @param secretOrigin origin of valid method
     * @param secret       secret to validate
     * @param deviceIndex  the device index for enrollment
     * @param seedDevice   the seed for enrollment
     */
    private Deferred<Void, AuthenticationError, Void> validate(
            final SecuChannel secretOrigin,
            final String secret,
            final String deviceIndex,
            final String seedDevice) {

        final SecurityContext context = AnrLib.getSecurityContext();
        final Context appContext = context.getContext();
        final String accessCode = context.getCurrentAccessCode();
        // The session access token is read once, before the clock sync. The lambda uses this
        // captured value, not one read after the sync completes.
        String apigeeAccessToken = AndroidSecurityLib.getSession().getAccessToken();
        // These assertions run before any network work, so an empty access code or device index
        // fails at the call site instead of through the Deferred.
        Assert.notEmpty(accessCode, "[accessCode]\u00a0cannot be empty");
        Assert.notEmpty(deviceIndex, "[seedDevice]\u00a0cannot be empty");
        // Only the ENROLL channel may send an empty secret. validateByEnrollment and
        // validateByEnrollmentOnly rely on this exemption by passing "".
        if (!secretOrigin.equals(SecuChannel.ENROLL)) {
            Assert.notEmpty(secret, "[secret] cannot be empty");
        }
        DeferredObject<Void, AuthenticationError, Void> validateResolver = new DeferredObject<>();

        // the TOTP validation needs a clock synchronised with the server
        final Promise<Long, Exception, Void> apiTimestampPromise = TotpQueryBuilder.ensureTimeSynced(appContext);
        // The validation query is built and sent only after the clock sync succeeds. A TOTP
        // checked against an unsynced clock could be refused by the server.
        apiTimestampPromise.done((Long apiTimestamp) -> {
            QueryBuilder queryBuilder = SecurityApiQueries.validateEnrollment(
                    secretOrigin, deviceIndex, secret, seedDevice);
            // A non-blank access token replaces the query built above with the Apigee variant. The
            // first builder is then dropped without being executed, and only the replacement gets
            // the callbacks.
            if(StringUtils.isNotBlank(apigeeAccessToken)) {
                queryBuilder = ApigeeQueries.validateSeedOTPAuth(
                        secretOrigin, deviceIndex, secret, apigeeAccessToken, seedDevice);
            }
            queryBuilder.onFailure((event) -> rejectValidateFailure(validateResolver, event))
                    .onSuccess((event) -> validateResolver.resolve(null))
                    .build().execute();
        });
        // Any clock sync failure is reported as UNKNOWN, and the exception detail is not passed
        // on.
        apiTimestampPromise.fail((Exception exception) -> rejectValidateException(validateResolver, exception));
        return validateResolver;
    }

    /**
     * Reject the Deferred
     *
     * @param deferred the deferred to reject
     * @param exception    the exception
     */
    private static void rejectValidateException(DeferredObject<Void, AuthenticationError, Void> deferred, Exception exception) {
        Reason reason = Reason.UNKNOWN;
        deferred.reject(new AuthenticationError(reason));
    }

    /**
     * Reject the Deferred
     *
     * @param deferred the deferred to reject
     * @param event    the event to read
     */
    private static void rejectValidateFailure(DeferredObject<Void, AuthenticationError, Void> deferred,
                                              FailureEvent event) {

        Reason reason = Reason.UNKNOWN;
        APIExceptionCode code;
        if (event.isApiException()) {
            // The enum is looked up from the numeric code here, not taken from getExceptionCode().
            // Codes not listed below, and every non-API failure, end as UNKNOWN. TOTP_ALREADY_USED
            // is mapped only in this handler.
            code = APIExceptionCode.getValueOf(event.getApiException().getCode());
            switch (code) {
                case TOTP_LAST_TRY:
                case TOKEN_LAST_TRY:
                    reason = Reason.WRONG_INFORMATION_LASTCHANCE;
                    break;
                case TOTP_BLOCKED:
                case TOKEN_BLOCKED:
                    reason = Reason.ACCOUNT_LOCKED;
                    break;
                case OTP_EXPIRED:
                    reason = Reason.OTP_EXPIRED;
                    break;
                case TOTP_WRONG_MCODE:
                case TOKEN_WRONG_MCODE:
                    reason = Reason.WRONG_INFORMATION;
                    break;
                case TOTP_ALREADY_USED:
                    reason = Reason.TOTP_ALREADY_USED;
                    break;
                case ENROLLMENT_SEED_NOT_FOUND:
                    reason = Reason.ENROLLMENT_SEED_NOT_FOUND;
                    break;
            }
        }

        deferred.reject(new AuthenticationError(reason));
    }

    public static void resolveEnrollment(Deferred deferred, SuccessEvent event) {
        deferred.resolve(null);
    }

    public static void handleEnrollmentFailure(Deferred deferred, FailureEvent event) {
        rejectEnrollment(deferred, event);
    }

    public static void onEnrollmentSuccess(Deferred deferred, SuccessEvent event) {
        deferred.resolve(null);
    }

    public static void onEnrollmentFailure(Deferred deferred, FailureEvent event) {
        rejectEnrollment(deferred, event);
    }

    public static void onEnrollmentStatusSuccess(Deferred deferred, SuccessEvent event) {
        resolveEnrollmentStatus(deferred, event);
    }

    public static void onEnrollmentStatusFailure(Deferred deferred, FailureEvent event) {
        logEnrollmentFailure(event);
    }

    public static void handleEnrollmentStatusFailure(Deferred deferred, FailureEvent event) {
        logEnrollmentFailure(event);
    }

    public static void handleFailureEvent(FailureEvent event) {
        logEnrollmentFailure(event);
    }

    public static void onListEnrollmentsFailure(Deferred deferred, FailureEvent event) {
        deferred.reject(new AuthenticationError(Reason.UNKNOWN));
    }

    public static void onCancelEnrollmentFailure(Deferred deferred, FailureEvent event) {
        rejectRevokeEnrollment((DeferredObject) deferred, event);
    }

    public static void onValidateEnrollmentSuccess(Deferred deferred, SuccessEvent event) {
        deferred.resolve(null);
    }

    public static void onValidateEnrollmentFailure(Deferred deferred, FailureEvent event) {
        rejectPublicKeyValidation(deferred, event);
    }

    public static void onValidateEnrollmentEnd(Deferred deferred, EndTransactionEvent event) {
        rejectEnrollmentStateEnd(deferred, event);
    }

    public static void onConfirmEnrollmentSuccess(Deferred deferred, SuccessEvent event) {
        deferred.resolve(null);
    }

    public static void onConfirmEnrollmentFailure(Deferred deferred, FailureEvent event) {
        rejectValidateFailure((DeferredObject) deferred, event);
    }

    public static void onConfirmEnrollmentEnd(Deferred deferred, EndTransactionEvent event) {
        rejectEnrollmentEnd(deferred, event);
    }

    public static void onEnrollSuccess(SecurityContext context, String accessCode, Deferred deferred, SuccessEvent event) {
        resolveBankCardSeed(context, accessCode, deferred, event);
    }

    public static void onActivateSuccess(SecurityContext context, String accessCode, Deferred deferred, SuccessEvent event) {
        resolveFullWebSeed(context, accessCode, deferred, event);
    }

    public static void onEnrollmentSuccess(SecurityContext context, String accessCode, Deferred deferred, SuccessEvent event) {
        resolveFullWebSeedFromRequest(context, accessCode, deferred, event);
    }

    public static void onEnrollFailure(DeferredObject deferred, FailureEvent event) {
        rejectBankCardEnrollment(deferred, event);
    }

    public static void onActivateFailure(DeferredObject deferred, FailureEvent event) {
        rejectFullWebEnrollment(deferred, event);
    }

    public static void onRegisterSuccess(DeferredObject deferred, SuccessEvent event) {
        deferred.resolve(null);
    }

    public static void onUnregisterSuccess(DeferredObject deferred, SuccessEvent event) {
        deferred.resolve(null);
    }

    public static void onEnrollmentDone(DeferredObject deferred, Void result) {
        deferred.resolve(null);
    }

    public static void onEnrollmentError(DeferredObject deferred, Exception exception) {
        rejectValidateException(deferred, exception);
    }
}
