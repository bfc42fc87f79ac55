/*
 * Sends sensitive-operation requests to the security API and turns each request's callback events
 * into jdeferred promises that callers wait on. The public validate methods pick a security
 * channel and fill in a default URL when none is given. They then pass everything to
 * processStrongOperation, which loads the shared TotpQueryBuilder field with a channel header, a
 * body that depends on the HTTP method, any extra headers and the callbacks. It then builds the
 * query with the TOTP parameters and the device private key, executes it, and swaps in a new
 * builder. Password validation first hashes the password using rules fetched from the server. The
 * mcode flows post to operation/generateSeed, wait for time sync, compute an OTP and send a second
 * query. Static handlers map failure events to error reasons, and because the only instance comes
 * from getInstance, the builder exists before addHeader or any strong operation runs.
 */
package com.evvetia.anrlib.core.services.operation.impl;

import android.content.Context;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.anrlib.core.requests.operation.ValidateSensibleOperationRequest;
import com.evvetia.anrlib.core.requests.securityapi.SecurityApiQueries;
import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.CustomHeaderService;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.operation.IOperationsService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.anrlib.core.utils.crypto.PasswordUtils;
import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.TypedQueryBuilder;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.utils.Assert;
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore;
import com.evvetia.mobile.component.security.utils.otp.OTPUtils;
import com.evvetia.mobile.component.security.utils.seed.SeedOperationUtils;
import com.evvetia.servau.securityapi.shared.rest.GenerateSeedOperationJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.GenerateSeedOperationJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.GetSensitiveOperationDataJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.PasswordHashJsonResponse;

import org.apache.commons.lang.StringUtils;
import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Opérations de service.
 */
public class OperationsService implements IOperationsService, CustomHeaderService {
    /**
     * Header name sent with the value PAY on deletions and notification registration, and on
     * getOperationData when the caller asks for it.
     */
    private static final String CROSS_CANAL_ORIGIN = "X-Evvetia-origin";
    private static final String PAY = "PAY";
    /**
     * Created on the first getInstance call and then reused, so the response type and the shared
     * builder are shared by every caller.
     */
    private static OperationsService instance;

    /**
     * resolveStrongOperation reads this field when a strong operation succeeds, not when it
     * starts. A change therefore also affects operations that are still in flight, for every user
     * of the singleton.
     */
    public void setResponseType(Response.Type responseType) {
        this.responseType = responseType;
    }

    /**
     * With the BODY default, a successful strong operation resolves with the response body string
     * only, without the status or headers.
     */
    public Response.Type responseType = Response.Type.BODY;

    /**
     * Replaced by getInstance and again after each strong operation is sent. Between those points
     * it collects headers from addHeader and addHeaders, and the next strong operation sends them.
     */
    private TotpQueryBuilder totpQueryBuilder;

    /**
     * Private, so the only way to get an instance is getInstance, which also sets the builder that
     * addHeader needs.
     */
    private OperationsService() {
    }

    /**
     * Retourne une instance de OperationsService.
     * @param context contexte applicatif
     * @return instance de OperationsService
     */
    public static OperationsService getInstance(Context context) {
        if (instance == null) {
            instance = new OperationsService();
        }
        // Every call replaces the shared builder, so headers added through addHeader before this
        // call are dropped. The builder is then used by the next strong operation made through
        // this instance, which replaces it once the request has been sent.
        instance.totpQueryBuilder = TotpQueryBuilder.newInstance(context);
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OperationsService addHeader(final String key, final String value) {
        // Adds the header to the current shared builder, so it is sent by the next strong
        // operation, after which the builder is replaced.
        totpQueryBuilder.header(key, value);
        // Returns the same singleton so header calls can be chained before a validate call.
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public Deferred<String, ANRLibCoreError, Void> validateOperation(
            final String accessCode, final String url, final Object request) {
        // The legacy ENROLL path sends an empty authentication value and, through the
        // five-argument overload, uses POST.
        return processStrongOperation(SecuChannel.ENROLL, accessCode, "", url, request);
    }

    /**
     * Clears the authentication value on the caller's own request object before sending on ENROLL,
     * so any value the caller set is neither sent nor kept.
     */
    @Override
    public Deferred<String, ANRLibCoreError, Void> validateOperation(final ValidateSensibleOperationRequest validateSensibleOperationRequest) {
        validateSensibleOperationRequest.setAuthenticationValue("");
        return processStrongOperation(SecuChannel.ENROLL, validateSensibleOperationRequest);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<String, APIException, Void> deleteOperation(final String accessCode, final String operationId) {
        // Resolves with the raw response string on success and rejects with the APIException
        // carried by the failure event.
        final DeferredObject<String, APIException, Void> dfdResult = new DeferredObject<>();

        QueryBuilder queryBuilder = SecurityApiQueries.deleteOperation(accessCode, operationId);
        queryBuilder.onSuccess(successEvent -> resolveDeleteOperation(dfdResult, successEvent));
        queryBuilder.onFailure(failureEvent -> rejectDeleteOperationFailure(dfdResult, failureEvent));
        // Every deletion carries the PAY origin header, unlike getOperationData, where the caller
        // decides.
        queryBuilder.header(CROSS_CANAL_ORIGIN, PAY);
        queryBuilder.build().execute();

        return dfdResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<GetSensitiveOperationDataJsonResponse, IAuthenticationService.AuthenticationError, Void> getOperationData(final String accessCode) {
        // Shorthand that fetches the operation data without the PAY origin header.
        return getOperationData(accessCode, Boolean.FALSE);
    }

    @Override
    public Deferred<GetSensitiveOperationDataJsonResponse, IAuthenticationService.AuthenticationError, Void> getOperationData(final String accessCode,
        final Boolean payOriginNeeded) {
      // payOriginNeeded is unboxed in the if test below, so passing null throws a
      // NullPointerException before the query runs.
      DeferredObject<GetSensitiveOperationDataJsonResponse, IAuthenticationService.AuthenticationError, Void> dfdObject = new DeferredObject<>();

      // The typed builder parses the response into GetSensitiveOperationDataJsonResponse. On
      // failure, DATA_NOT_FOUND becomes OPERATION_NOT_FOUND, a timeout becomes TIMEOUT, and
      // anything else becomes UNKNOWN.
      TypedQueryBuilder<GetSensitiveOperationDataJsonResponse> querie = SecurityApiQueries.getOperationData(accessCode);
      querie.onSuccessTyped(successEvent -> resolveOperationData(dfdObject, successEvent));
      querie.onFailure(failureEvent -> rejectOperationFailure(dfdObject, failureEvent));
      querie.onNoInternet(noInternetEvent -> rejectOperationDataNoInternet(dfdObject, noInternetEvent));
      if (payOriginNeeded) {
        querie.header(CROSS_CANAL_ORIGIN, PAY);
      }
      querie.build().execute();

      return dfdObject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<InitSensitiveOperationJsonResponse, IAuthenticationService.AuthenticationError, Void> getSensitiveData(final String appKey,
            final String password,
            final String challenge) {


        // No origin header is sent here. On failure, TOTP_BLOCKED maps to STRONG_SECURITY_BLOCKED
        // and OTP_EXPIRED to OTP_EXPIRED, and a missing connection rejects with NO_INTERNET.
        DeferredObject<InitSensitiveOperationJsonResponse, IAuthenticationService.AuthenticationError, Void> dfdObject = new DeferredObject<>();

        TypedQueryBuilder<InitSensitiveOperationJsonResponse> querie = SecurityApiQueries.getSensitiveData(appKey, password, challenge);
        querie.onSuccessTyped(successEvent -> resolveSensitiveData(dfdObject, successEvent));
        querie.onFailure(failureEvent -> handleSensitiveDataFailure(dfdObject, failureEvent));
        querie.onNoInternet(noInternetEvent -> rejectSensitiveDataNoInternet(dfdObject, noInternetEvent));
        querie.build().execute();

        return dfdObject;
    }

    /**
     * Ajoute les entrées d'un JSONObject au header.
     *
     * @param request JSONObject à ajouter au header
     */
    private void addHeaders(final JSONObject request) {
        // Only called with a non-empty object, since names() returns null for an empty one. Each
        // value goes through addHeader, so it lands on the shared builder of the operation being
        // prepared.
        JSONArray jsonArrayNameRequest = request.names();
        for (int i = 0; i < jsonArrayNameRequest.length(); i++) {
            String key;
            try {
                key = jsonArrayNameRequest.getString(i);
                // If reading a key or its string value throws, the exception is printed and that
                // key is skipped, while the remaining keys are still added.
                addHeader(key, request.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<String, IAuthenticationService.AuthenticationError, Void> hashPassword(final String password) {
        // Hashing takes two steps: the query fetches the server's hashing rules, then
        // resolveHashedPassword hashes locally. The password is never passed to the query; only
        // the success lambda holds it.
        final DeferredObject<String, IAuthenticationService.AuthenticationError, Void> dfdResult = new DeferredObject<String, IAuthenticationService.AuthenticationError, Void>();

        // The query is built with no argument, so the request that fetches the hashing rules does
        // not carry the password.
        QueryBuilder query = SecurityApiQueries.getPasswordHash();

        query.onSuccess(successEvent -> resolveHashedPassword(password, dfdResult, successEvent));
        query.onNoInternet(noInternetEvent -> rejectHashPasswordNoInternet(dfdResult, noInternetEvent));
        query.onFailure(failureEvent -> rejectHashPassword(dfdResult, failureEvent));
        query.build().execute();

        return dfdResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByMCode(
            final String accessCode, final String mCode, final String url, final Object request) {
        // StringUtils.isBlank treats null, empty and whitespace-only URLs alike. All of them are
        // replaced by the default biometry URL.
        String finalUrl = url;
        if (StringUtils.isBlank(url)) {
            // concat adds no separator, so the path is appended directly to whatever getApiBaseUrl
            // returns.
            finalUrl = AnrLib.getSecurityContext().getApiBaseUrl().concat("device/biometry/enabled");
        }

        return processStrongOperation(SecuChannel.MCODE, accessCode, mCode, finalUrl, request);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByMCode(
            final String accessCode, final String mCode, final String url, final Object request,
            QueryBuilder.HttpMethod method
    ) {
        // Same default-URL rule as the four-argument overload, but the caller's HTTP method is
        // kept instead of the POST default.
        String finalUrl = url;
        if (StringUtils.isBlank(url)) {
            finalUrl = AnrLib.getSecurityContext().getApiBaseUrl().concat("device/biometry/enabled");
        }

        return processStrongOperation(SecuChannel.MCODE, accessCode, mCode, finalUrl, request, method);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByMCode(final ValidateSensibleOperationRequest request) {
        // The request object is changed in place, so after this call the caller's request holds
        // the defaulted URL.
        String url = request.getUrl();
        if (StringUtils.isBlank(url)) {
            url = AnrLib.getSecurityContext().getApiBaseUrl().concat("device/biometry/enabled");
        }
        request.setUrl(url);

        return processStrongOperation(SecuChannel.MCODE, request);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByBiometry(
            final String accessCode, final String mCode, final String url, final Object request) {
        // The legacy biometry call always uses POST.
        return validateSensibleOperationByBiometry(accessCode, mCode, url, request, QueryBuilder.HttpMethod.POST);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByBiometry(
            final String accessCode, final String mCode, final String url, final Object request,
            QueryBuilder.HttpMethod method
    ) {
        // A blank URL falls back to the same biometry endpoint used by the mcode and password
        // flows.
        String finalUrl = url;
        if (StringUtils.isBlank(url)) {
            finalUrl = AnrLib.getSecurityContext().getApiBaseUrl().concat("device/biometry/enabled");
        }

        return processStrongOperation(SecuChannel.BIOMETRY, accessCode, mCode, finalUrl, request, method);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByBiometry(final ValidateSensibleOperationRequest request) {
        // Unlike the external-biometry variant, this keeps the caller's authentication value and
        // sends it on the BIOMETRY channel.
        String url = request.getUrl();
        if (StringUtils.isBlank(url)) {
            url = AnrLib.getSecurityContext().getApiBaseUrl().concat("device/biometry/enabled");
        }
        request.setUrl(url);

        return processStrongOperation(SecuChannel.BIOMETRY, request);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByExternalBiometry(final ValidateSensibleOperationRequest request) {
        // Both the URL default and the cleared authentication value are written into the caller's
        // request before it is sent on the ENR_EB channel.
        String url = request.getUrl();
        if (StringUtils.isBlank(url)) {
            url = AnrLib.getSecurityContext().getApiBaseUrl().concat("device/biometry/enabled");
        }
        request.setUrl(url);
        request.setAuthenticationValue("");

        return processStrongOperation(SecuChannel.ENR_EB, request);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByPassword(
            final String accessCode, final String password, final String url, final Object request) {

        // The outer promise only settles after two steps, hashing and then the strong operation. A
        // hashing failure rejects it with the hash error unchanged, and no strong operation is
        // sent.
        final DeferredObject<String, ANRLibCoreError, Void> dfdResult = new DeferredObject<String, ANRLibCoreError, Void>();

        final Deferred<String, IAuthenticationService.AuthenticationError, Void> hashPasswordDfd = hashPassword(password);
        // The strong operation starts inside the hash callback, so it uses whatever builder the
        // shared field holds when the hash arrives, not when this method was called.
        hashPasswordDfd.done(hashedPassword -> continueValidateByPassword(this, accessCode, url, request, dfdResult, hashedPassword));
        hashPasswordDfd.fail(dfdResult::reject);

        return dfdResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<String, ANRLibCoreError, Void> validateSensibleOperationByPassword(final ValidateSensibleOperationRequest request) {
        // The URL is defaulted on the caller's request here. Later, continuePasswordValidation
        // overwrites its authentication value with the hash.
        String url = request.getUrl();
        if (StringUtils.isBlank(url)) {
            url = AnrLib.getSecurityContext().getApiBaseUrl().concat("device/biometry/enabled");
        }
        request.setUrl(url);

        final DeferredObject<String, ANRLibCoreError, Void> dfdResult = new DeferredObject<String, ANRLibCoreError, Void>();

        // Before hashing, the authentication value holds the plain password; it is only replaced
        // once the hash resolves.
        final Deferred<String, IAuthenticationService.AuthenticationError, Void> hashPasswordDfd = hashPassword(request.getAuthenticationValue());
        hashPasswordDfd.done(hashedPassword -> continuePasswordValidation(this, request, dfdResult, hashedPassword));
        hashPasswordDfd.fail(dfdResult::reject);

        return dfdResult;
    }

    /**
     * Execute une opération forte.
     *
     * @param channel    Canal de sécurisation
     * @param accessCode Le code d'accès de l'utilisateur
     * @param mCode      Le mcode saisi / calculé
     * @param url        L'url concerné
     * @param request    Le corps de la requête
     * @return promise associée à l'opération forte
     */
    @Deprecated
    private Deferred<String, ANRLibCoreError, Void> processStrongOperation(
            final SecuChannel channel, final String accessCode, final String mCode,
            final String url, final Object request) {
        // Legacy callers that give no method get POST.
        return processStrongOperation(channel, accessCode, mCode, url, request, QueryBuilder.HttpMethod.POST);
    }

    /**
     * Execute une opération forte.
     *
     * @param channel    Canal de sécurisation
     * @param accessCode Le code d'accès de l'utilisateur
     * @param mCode      Le mcode saisi / calculé
     * @param url        L'url concerné
     * @param request    Le corps de la requête
     * @param method     La méthode d'appel
     * @return promise associée à l'opération forte
     */
    @Deprecated
    private Deferred<String, ANRLibCoreError, Void> processStrongOperation(
            final SecuChannel channel, final String accessCode, final String mCode,
            final String url, final Object request, QueryBuilder.HttpMethod method) {

        // Wraps the legacy arguments in a request object. Headers, proxy URL and operation id are
        // not set here, so they keep that class's defaults.
        ValidateSensibleOperationRequest vsor = new ValidateSensibleOperationRequest();
        vsor.setAccessCode(accessCode);
        vsor.setAuthenticationValue(mCode);
        vsor.setHttpMethod(method);
        vsor.setUrl(url);
        vsor.setRequest(request);

        return processStrongOperation(channel, vsor);
    }

    /**
     * Execute une opération forte.
     *
     * @param channel           Canal de sécurisation
     * @param validateRequestdObject request for validate
     * @return promise associée à l'opération forte
     */
    private Deferred<String, ANRLibCoreError, Void> processStrongOperation(
            final SecuChannel channel, final ValidateSensibleOperationRequest validateRequestdObject) {

        // The tag and channel value are joined with no space between them.
        Timber.d("OperationService%s", channel.getValue());

        final DeferredObject<String, ANRLibCoreError, Void> dfdResult = new DeferredObject<String, ANRLibCoreError, Void>();

        // The channel header, URL, body and callbacks are set on the shared totpQueryBuilder,
        // which is replaced by a new builder once the request has been sent.
        totpQueryBuilder.header("X-Evvetia-SecuChannel", channel.getValue());
        totpQueryBuilder.url(validateRequestdObject.getUrl());

        // The switch throws a NullPointerException if the HTTP method is null. A GET with no body
        // and every DELETE use emptyJsonPost, and a method not listed leaves the builder with no
        // body.
        switch (validateRequestdObject.getHttpMethod()) {
            case POST:
                totpQueryBuilder.jsonPost(validateRequestdObject.getRequest());
                break;
            case PUT:
                totpQueryBuilder.jsonPut(validateRequestdObject.getRequest());
                break;
            case PATCH:
                totpQueryBuilder.jsonPatch(validateRequestdObject.getRequest());
                break;
            case GET:
                // A GET with a body sends it through jsonGet, so the body is kept even for GET.
                if (validateRequestdObject.getRequest() != null) {
                    totpQueryBuilder.jsonGet(validateRequestdObject.getRequest());
                } else {
                    totpQueryBuilder.emptyJsonPost();
                }
                break;
            case DELETE:
                totpQueryBuilder.emptyJsonPost();
                break;
        }

        // Extra headers are added only when the request has a non-empty headers object. They go
        // onto the same builder after the body and channel header.
        if (validateRequestdObject.getHeaders() != null && validateRequestdObject.getHeaders().length() > 0) {
            addHeaders(validateRequestdObject.getHeaders());
        }

        // The callbacks capture this call's promise and request, so replacing the shared builder
        // afterwards does not disconnect them.
        totpQueryBuilder.onSuccess(successEvent -> resolveStrongOperation(this, dfdResult, successEvent), true);
        totpQueryBuilder.onNoInternet(noInternetEvent -> rejectStrongOperationNoInternet(dfdResult, noInternetEvent));
        totpQueryBuilder.onFailure(failureEvent -> handleStrongOperationFailure(dfdResult, validateRequestdObject, failureEvent));

        // The context and current access code come from the library's security context, not from
        // the request.
        SecurityContext securityContext = AnrLib.getSecurityContext();
        Context context = securityContext.getContext();

        // The private key is looked up for the security context's current access code, even if the
        // request carries a different access code.
        ANRLibKeyStore keyStore = new ANRLibKeyStore(context);

        // buildForTOTPOperation receives the proxy URL, channel, authentication value, operation
        // id, method and private key, and the resulting query is executed straight away.
        totpQueryBuilder.buildForTOTPOperation(
                validateRequestdObject.getProxyUrl(),
                channel,
                validateRequestdObject.getAuthenticationValue(),
                validateRequestdObject.getOperationId(),
                validateRequestdObject.getHttpMethod(),
                keyStore.getPrivateKeyWithoutRegeneration(securityContext.getCurrentAccessCode())
        ).execute();
        // The old builder has already produced and started its query. A new one is made so the
        // next operation, and any headers added for it, start empty.
        totpQueryBuilder = TotpQueryBuilder.newInstance(context);

        return dfdResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<Void, IAuthenticationService.AuthenticationError, Void> chooseMcode(String newMcode, String operationId, SecuChannel channel) {
        // Runs in two steps. First a seed operation is requested from operation/generateSeed, then
        // after time sync an OTP is computed and sent with the new mcode.
        SecurityContext securityContext = AnrLib.getSecurityContext();
        Context context = securityContext.getContext();
        final String accessCode = securityContext.getCurrentAccessCode();
        // The seed device is read for the current access code before the checks, so a user with no
        // stored seed fails the check below before any request is built.
        final String seedDevice = UserService.getInstance(securityContext.getContext()).getSeedDevice(accessCode);
        // Ajout du controles d'entrées
        Assert.notEmpty(accessCode, "[accessCode]\u00a0must not be empty");
        Assert.notEmpty(seedDevice, "[seedDevice]\u00a0must not be empty");
        Assert.notEmpty(newMcode, "[newMcode] must not be empty");

        final DeferredObject<Void, IAuthenticationService.AuthenticationError, Void> dfdResult = new DeferredObject<>();

        // Swapping single quotes for double quotes gives {"operation":"chooseMcode"}. Its bytes,
        // in the platform default charset, go into the seed request.
        String operation = "{'operation':'chooseMcode'}".replace('\'', '\"');
        byte[] operationBytes = operation.getBytes();
        ANRLibKeyStore keyStore = new ANRLibKeyStore(context);
        GenerateSeedOperationJsonRequest generateSeedOperationJsonRequest =
                SeedOperationUtils.getSeedOperationRequest(accessCode, operationBytes, operationId, channel, seedDevice, null
                        , keyStore.getPrivateKeyWithoutRegeneration(accessCode));
        // Uses a new builder, not the shared field, so headers queued through addHeader stay for
        // the next strong operation. On failure the codes are mapped by rejectChooseMcodeFailure.
        TotpQueryBuilder.newInstance(context)
                .url(securityContext.getApiBaseUrl(), "operation/generateSeed")
                .jsonPost(generateSeedOperationJsonRequest)
                .onFailure(failureEvent -> rejectChooseMcodeFailure(dfdResult, failureEvent))
                .onSuccess(successEvent -> continueChooseMcode(context, channel, newMcode, seedDevice, operationId, dfdResult, successEvent))
                .build().execute();

        return dfdResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<String, IAuthenticationService.AuthenticationError, Void> generateSeedOperation(String operationId) {
        // Requests a seed operation on the MCODE channel and resolves with the seedOperation
        // string from the response.
        SecurityContext securityContext = AnrLib.getSecurityContext();
        Context context = securityContext.getContext();
        ANRLibKeyStore keyStore = new ANRLibKeyStore(context);

        final String accessCode = securityContext.getCurrentAccessCode();
        final String seedDevice = UserService.getInstance(securityContext.getContext()).getSeedDevice(accessCode);
        // Ajout du controles d'entrées
        Assert.notEmpty(accessCode, "[accessCode]\u00a0must not be empty");
        Assert.notEmpty(seedDevice, "[seedDevice]\u00a0must not be empty");
        Assert.notEmpty(operationId, "[currentMcode] must not be empty");

        final DeferredObject<String, IAuthenticationService.AuthenticationError, Void> dfdResult = new DeferredObject<>();

        // Turns into {"operation":"generateSeedOperation"} before being encoded as bytes.
        String operation = "{'operation':'generateSeedOperation'}".replace('\'', '\"');

        byte[] operationBytes = operation.getBytes();

        GenerateSeedOperationJsonRequest generateSeedOperationJsonRequest =
                SeedOperationUtils.getSeedOperationRequest(accessCode, operationBytes, operationId, SecuChannel.MCODE, seedDevice, null, keyStore.getPrivateKeyWithoutRegeneration(accessCode));
        // A separate builder again, so the shared builder is not touched. Failures are mapped by
        // handleGenerateSeedFailure.
        TotpQueryBuilder.newInstance(context)
                .url(securityContext.getApiBaseUrl(), "operation/generateSeed")
                .jsonPost(generateSeedOperationJsonRequest)
                .onFailure(failureEvent -> handleGenerateSeedFailure(dfdResult, failureEvent))
                .onSuccess(successEvent -> resolveGenerateSeedOperation(dfdResult, successEvent))
                .build().execute();

        return dfdResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Deferred<Void, Exception, Void> modifyMcode(final String currentMcode, final String newMcode) {
        // The security context comes from AndroidSecurityLib here, while the other mcode flows use
        // AnrLib.
        SecurityContext securityContext = AndroidSecurityLib.getSecurityContext();
        Context context = securityContext.getContext();
        final String accessCode = securityContext.getCurrentAccessCode();
        final String seedDevice = UserService.getInstance(securityContext.getContext()).getSeedDevice(accessCode);
        // Controle des parametres d'entrée
        Assert.notEmpty(accessCode, "[accessCode]\u00a0must not be empty");
        Assert.notEmpty(seedDevice, "[seedDevice]\u00a0must not be empty");
        Assert.notEmpty(currentMcode, "[currentMcode] must not be empty");
        Assert.notEmpty(newMcode, "[newMcode] must not be empty");

        final DeferredObject<Void, Exception, Void> dfdResult = new DeferredObject<>();

        String operation = "{'operation':'modifyMcode'}".replace('\'', '\"');

        byte[] operationBytes = operation.getBytes();
        ANRLibKeyStore keyStore = new ANRLibKeyStore(context);
        // currentMcode sits in the argument position that carries the operation id in chooseMcode
        // and generateSeedOperation.
        GenerateSeedOperationJsonRequest generateSeedOperationJsonRequest =
                SeedOperationUtils.getSeedOperationRequest(
                        accessCode,
                        operationBytes,
                        currentMcode,
                        SecuChannel.MCODE,
                        seedDevice,
                        null,
                        keyStore.getPrivateKeyWithoutRegeneration(accessCode));

        // A failure in this first step rejects with the raw exception from the event, so callers
        // get an Exception, not a mapped reason.
        TotpQueryBuilder.newInstance(context)
                .url(securityContext.getApiBaseUrl(), "operation/generateSeed")
                .jsonPost(generateSeedOperationJsonRequest)
                .onFailure(failureEvent -> rejectModifyMcodeWithError(dfdResult, failureEvent))
                .onSuccess(successEvent -> handleModifyMcodeSeedSuccess(context, accessCode, currentMcode, newMcode, dfdResult, successEvent))
                .build().execute();

        return dfdResult;
    }

    /**
     * Permet d'enregistrer une notification
     *
     * @param notificationId identifiant de la notification à inscrire
     */
    @Override
    public void register3DSNotification(final String notificationId) {
        final DeferredObject<String, ANRLibCoreError, Void> dfdResult = new DeferredObject<String, ANRLibCoreError, Void>();

        // Sends the request and does not wait for a result: success and failure are only logged
        // and nothing is returned to the caller. Like deletion, the request carries the PAY origin
        // header.
        QueryBuilder queryBuilder = SecurityApiQueries.registerNotification(notificationId);
        queryBuilder.onSuccess(successEvent -> logRegisterNotificationSuccess(successEvent));
        queryBuilder.onFailure(failureEvent -> Timber.e("Register notification failed"));
        queryBuilder.header(CROSS_CANAL_ORIGIN, PAY);

        queryBuilder.build().execute();
    }

    /**
     * The static handlers take a raw Deferred so the same style fits promises of any type. Each
     * one settles the promise it is given.
     */
    public static void resolveDeleteOperation(Deferred deferred, SuccessEvent successEvent) {
        deferred.resolve(successEvent.getStringResponse());
    }

    public static void rejectDeleteOperationFailure(Deferred deferred, FailureEvent failureEvent) {
        deferred.reject(failureEvent.getApiException());
    }

    public static void resolveOperationData(Deferred deferred, SuccessEvent successEvent) {
        // The typed builder has already parsed the response, so this cast matches the type used in
        // getOperationData.
        deferred.resolve((GetSensitiveOperationDataJsonResponse) successEvent.getTypedResponse());
    }

    /**
     * Used by getOperationData. API errors are switched on getExceptionCode, and only
     * DATA_NOT_FOUND gets its own reason.
     */
    public static void rejectOperationFailure(Deferred deferred, FailureEvent failureEvent) {
        Timber.d("OperationsService %s", failureEvent.getMessage());
        if (failureEvent.isApiException()) {
            switch (failureEvent.getApiException().getExceptionCode()) {
                case DATA_NOT_FOUND:
                    deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.OPERATION_NOT_FOUND));
                    break;
                default:
                    deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
                    break;
            }
        } else if (failureEvent.isTimeout()) {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.TIMEOUT));
        } else {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * A missing connection is reported as NO_INTERNET instead of going through the failure
     * mapping.
     */
    public static void rejectOperationDataNoInternet(Deferred deferred, NoInternetEvent noInternetEvent) {
        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.NO_INTERNET));
    }

    public static void resolveSensitiveData(Deferred deferred, SuccessEvent successEvent) {
        deferred.resolve((InitSensitiveOperationJsonResponse) successEvent.getTypedResponse());
    }

    /**
     * For example, an API error whose code is OTP_EXPIRED rejects with reason OTP_EXPIRED, while
     * any other API code rejects with UNKNOWN.
     */
    public static void handleSensitiveDataFailure(Deferred deferred, FailureEvent failureEvent) {
        Timber.d("OperationsService %s", failureEvent.getMessage());
        if (failureEvent.isApiException()) {
            switch (failureEvent.getApiException().getExceptionCode()) {
                case TOTP_BLOCKED:
                    deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.STRONG_SECURITY_BLOCKED));
                    break;
                case OTP_EXPIRED:
                    deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.OTP_EXPIRED));
                    break;
                default:
                    deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
                    break;
            }
        } else if (failureEvent.isTimeout()) {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.TIMEOUT));
        } else {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
        }
    }

    public static void rejectSensitiveDataNoInternet(Deferred deferred, NoInternetEvent noInternetEvent) {
        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.NO_INTERNET));
    }

    /**
     * prepareBeforeHash applies the server's case-sensitive and unaccented flags to the password.
     * The result is then hashed with the server's hash type, and the promise resolves with that
     * hash string.
     */
    public static void resolveHashedPassword(String password, Deferred deferred, SuccessEvent successEvent) {
        PasswordHashJsonResponse hashResponse = (PasswordHashJsonResponse) successEvent.getTypedResponse();
        deferred.resolve(PasswordUtils.hash(PasswordUtils.prepareBeforeHash(password, hashResponse.isCaseSensitive(),
                hashResponse.isUnaccented()), hashResponse.getHashType()));
    }

    public static void rejectHashPasswordNoInternet(Deferred deferred, NoInternetEvent noInternetEvent) {
        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.NO_INTERNET));
    }

    /**
     * Accepts a null event and reports it as UNKNOWN. Only a timeout gets its own reason.
     */
    public static void rejectHashPassword(Deferred deferred, FailureEvent failureEvent) {
        if (failureEvent != null && failureEvent.isTimeout()) {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.TIMEOUT));
        } else {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * The success event is copied into a Response, and the configured response type decides which
     * text is returned. For example, HEADER resolves with getHeadersResponse and ALL with
     * getCompleteResponse.
     */
    public static void resolveStrongOperation(OperationsService service, Deferred deferred, SuccessEvent successEvent) {
        Response response = new Response();
        response.setStatus(successEvent.getHttpStatus());
        response.setBody(successEvent.getStringResponse());
        response.setHeaders(successEvent.getHeaders());
        // La partie de la réponse renvoyée dépend du type de réponse configuré
        String completeResponse;
        switch (service.responseType) {
            case ALL:
                completeResponse = response.getCompleteResponse();
                break;
            case BODY:
                completeResponse = response.getBodyResponse();
                break;
            case HEADER:
                completeResponse = response.getHeadersResponse();
                break;
            default:
                // Any response type not listed resolves with an empty string instead of failing.
                completeResponse = "";
                break;
        }
        deferred.resolve(completeResponse);
    }

    public static void rejectStrongOperationNoInternet(Deferred deferred, NoInternetEvent noInternetEvent) {
        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.NO_INTERNET));
    }

    /**
     * Maps failures from the first chooseMcode step, generateSeed. Here TOTP_BLOCKED becomes
     * INVALID_TOTP, whereas handleStrongOperationFailure reports it as ACCOUNT_LOCKED.
     */
    public static void rejectChooseMcodeFailure(Deferred deferred, FailureEvent failureEvent) {
        if (failureEvent != null && failureEvent.isApiException()) {
            // A null exception code is checked before the switch, because switching on a null enum
            // would throw.
            if (failureEvent.getApiException().getExceptionCode() != null) {
                switch (failureEvent.getApiException().getExceptionCode()) {
                    case TOTP_BLOCKED:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.INVALID_TOTP));
                        break;
                    case OTP_EXPIRED:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.OTP_EXPIRED));
                        break;
                    case TOTP_WRONG_MCODE:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.WRONG_INFORMATION));
                        break;
                    case TOTP_LAST_TRY:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.WRONG_INFORMATION_LASTCHANCE));
                        break;
                    case ENROLLMENT_SEED_NOT_FOUND:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.ENROLLMENT_SEED_NOT_FOUND));
                        break;
                    default:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
                        break;
                }
            } else {
                deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
            }
        } else {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * Resolves with null to match the promise's Void value type.
     */
    public static void resolveChooseMcode(Deferred deferred, SuccessEvent successEvent) {
        deferred.resolve(null);
    }

    /**
     * Maps failures from the second chooseMcode step. Unlike the first step, it has an
     * INVALID_PARAMETER case and no OTP_EXPIRED case, so an expired OTP here becomes UNKNOWN.
     */
    public static void mapChooseMcodeError(Deferred deferred, FailureEvent failureEvent) {
        if (failureEvent != null && failureEvent.isApiException()) {
            if (failureEvent.getApiException().getExceptionCode() != null) {
                switch (failureEvent.getApiException().getExceptionCode()) {
                    case TOTP_BLOCKED:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.INVALID_TOTP));
                        break;
                    case TOTP_WRONG_MCODE:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.WRONG_INFORMATION));
                        break;
                    case TOTP_LAST_TRY:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.WRONG_INFORMATION_LASTCHANCE));
                        break;
                    case ENROLLMENT_SEED_NOT_FOUND:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.ENROLLMENT_SEED_NOT_FOUND));
                        break;
                    case INVALID_PARAMETER:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.INVALID_PARAMETER));
                        break;
                    default:
                        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
                        break;
                }
            } else {
                deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
            }
        } else {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * A time-sync failure is reported as UNKNOWN, and the exception itself is not passed on.
     */
    public static void rejectChooseMcodeException(Deferred deferred, Exception exception) {
        deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
    }

    public static void handleGenerateSeedFailure(Deferred deferred, FailureEvent failureEvent) {
        // A null event, an error that is not an API error, or a missing code all end in UNKNOWN
        // before the switch, so the switch never sees a null.
        if (failureEvent == null || !failureEvent.isApiException()
                || failureEvent.getApiException().getExceptionCode() == null) {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
            return;
        }
        switch (failureEvent.getApiException().getExceptionCode()) {
            case TOTP_BLOCKED:
                deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.INVALID_TOTP));
                break;
            case OTP_EXPIRED:
                deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.OTP_EXPIRED));
                break;
            case TOTP_WRONG_MCODE:
                deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.WRONG_INFORMATION));
                break;
            case TOTP_LAST_TRY:
                deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.WRONG_INFORMATION_LASTCHANCE));
                break;
            case ENROLLMENT_SEED_NOT_FOUND:
                deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.ENROLLMENT_SEED_NOT_FOUND));
                break;
            default:
                deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN));
                break;
        }
    }

    public static void resolveGenerateSeedOperation(Deferred deferred, SuccessEvent successEvent) {
        // The JSON response is parsed into GenerateSeedOperationJsonResponse, and only its
        // seedOperation string is passed to the caller.
        deferred.resolve(((GenerateSeedOperationJsonResponse) successEvent.getJsonResponse(GenerateSeedOperationJsonResponse.class))
                .getSeedOperation());
    }

    public static void rejectModifyMcodeWithError(Deferred deferred, FailureEvent failureEvent) {
        // The cast to Exception passes the event's exception to the caller unchanged, with no
        // mapping.
        deferred.reject((Exception) failureEvent.getException());
    }

    public static void resolveModifyMcode(Deferred deferred, SuccessEvent successEvent) {
        deferred.resolve(null);
    }

    public static void rejectModifyMcodeWithException(Deferred deferred, FailureEvent failureEvent) {
        // Same handling as the first step: the second modifyMcode step also rejects with the raw
        // exception.
        deferred.reject((Exception) failureEvent.getException());
    }

    public static void logRegisterNotificationSuccess(SuccessEvent successEvent) {
        Timber.d("Register notification success");
    }

    public static void continueValidateByPassword(OperationsService service, String accessCode, String url, Object request, Deferred deferred, String hashedPassword) {
        // The hashed password takes the mCode position, so the PASSWORD channel sends it as the
        // authentication value with POST. The outcome is forwarded to the outer promise.
        service.processStrongOperation(SecuChannel.PASSWORD, accessCode, hashedPassword, url, request)
                .done(deferred::resolve).fail(deferred::reject);
    }

    public static void continueChooseMcode(Context context, SecuChannel channel, String newMcode, String seedDevice, String operationId, Deferred deferred, SuccessEvent successEvent) {
        // The seed operation from step one is read out before waiting for time sync, which the OTP
        // computed in handleLongResult depends on.
        String seedOperation = ((GenerateSeedOperationJsonResponse) successEvent.getJsonResponse(GenerateSeedOperationJsonResponse.class))
                .getSeedOperation();
        TotpQueryBuilder.ensureTimeSynced(context)
                .done(syncDelta -> handleLongResult(channel, newMcode, seedDevice, seedOperation, operationId, deferred, syncDelta))
                .fail(syncError -> rejectChooseMcodeException(deferred, syncError));
    }

    public static void handleLongResult(SecuChannel channel, String newMcode, String seedDevice, String seedOperation, String operationId, Deferred deferred, Long syncDelta) {
        // The OTP is generated from the channel, device seed, seed operation, operation id and
        // OTPUtils.getSyncDeltaTime(), then sent with the new mcode. Failures are mapped by
        // mapChooseMcodeError.
        SecurityApiQueries.chooseMcode(newMcode,
                OTPUtils.generateOTP(channel, seedDevice, seedOperation, operationId, OTPUtils.getSyncDeltaTime()),
                channel)
                .onSuccess(chooseSuccessEvent -> resolveChooseMcode(deferred, chooseSuccessEvent))
                .onFailure(chooseFailureEvent -> mapChooseMcodeError(deferred, chooseFailureEvent))
                .build().execute();
    }

    public static void handleModifyMcodeSeedSuccess(Context context, String accessCode, String currentMcode, String newMcode, Deferred deferred, SuccessEvent successEvent) {
        // Reads the seed operation from the generateSeed response, which is needed to compute the
        // OTP for the modification request.
        String seedOperation = ((GenerateSeedOperationJsonResponse) successEvent.getJsonResponse(GenerateSeedOperationJsonResponse.class))
                .getSeedOperation();
        TotpQueryBuilder.ensureTimeSynced(context)
                .done(syncDelta -> {
                    // The device seed is read again for the access code when sync completes, and
                    // that value, not the one checked in modifyMcode, is used for the OTP.
                    String currentSeedDevice = UserService.getInstance(context).getSeedDevice(accessCode);
                    // The OTP uses the MCODE channel, with currentMcode in the operation-id
                    // position, matching the seed request built in modifyMcode.
                    SecurityApiQueries.modifyMcode(currentMcode, newMcode,
                            OTPUtils.generateOTP(SecuChannel.MCODE, currentSeedDevice, seedOperation, currentMcode, OTPUtils.getSyncDeltaTime()))
                            .onSuccess(modifySuccessEvent -> resolveModifyMcode(deferred, modifySuccessEvent))
                            .onFailure(modifyFailureEvent -> rejectModifyMcodeWithException(deferred, modifyFailureEvent))
                            .build().execute();
                })
                .fail(deferred::reject);
    }

    public static void continuePasswordValidation(OperationsService service, ValidateSensibleOperationRequest request, Deferred deferred, String hashedPassword) {
        // Replaces the plain password on the caller's request with its hash, so afterwards the
        // request no longer holds the plain value.
        request.setAuthenticationValue(hashedPassword);
        service.processStrongOperation(SecuChannel.PASSWORD, request).done(deferred::resolve).fail(deferred::reject);
    }

    public static void handleStrongOperationFailure(Deferred deferred, ValidateSensibleOperationRequest request, FailureEvent failureEvent) {
        // The failure's status, headers and body are copied into a Response so most rejections
        // below can carry it. The OTP_EXPIRED and timeout rejections do not.
        Response response = new Response();
        response.setStatus(failureEvent.getHttpStatus());
        response.setHeaders(failureEvent.getHeaders());
        response.setBody(failureEvent.getStringResponse());
        if (failureEvent.isApiException()) {
            IAuthenticationService.AuthenticationError.Reason reason = IAuthenticationService.AuthenticationError.Reason.UNKNOWN;
            // The code is taken from getValueOf(getCode()), while the other handlers use
            // getExceptionCode directly.
            APIException.APIExceptionCode exceptionCode = APIException.APIExceptionCode.getValueOf(failureEvent.getApiException()
                    .getCode());
            switch (exceptionCode) {
                case TOTP_BLOCKED:
                    reason = IAuthenticationService.AuthenticationError.Reason.ACCOUNT_LOCKED;
                    break;
                case OTP_EXPIRED:
                    deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.OTP_EXPIRED));
                    // Returns early, so this rejection carries no Response and the shared reject
                    // below is skipped.
                    return;
                case TOTP_WRONG_MCODE:
                    reason = IAuthenticationService.AuthenticationError.Reason.WRONG_INFORMATION;
                    break;
                case TOTP_LAST_TRY:
                    reason = IAuthenticationService.AuthenticationError.Reason.WRONG_INFORMATION_LASTCHANCE;
                    break;
                case ENROLLMENT_SEED_NOT_FOUND:
                    // La graine du device n'est plus connue : on l'efface localement
                    UserService.getInstance(AnrLib.getSecurityContext().getContext())
                            .updateSeedDevice(request.getAccessCode(), null);
                    // A request built with no access code passes null to updateSeedDevice. The
                    // legacy overloads always set one.
                    reason = IAuthenticationService.AuthenticationError.Reason.ENROLLMENT_SEED_NOT_FOUND;
                    break;
                default:
                    break;
            }
            // Codes not listed keep the UNKNOWN reason but still carry the Response, so callers
            // can read the server's body.
            deferred.reject(new IAuthenticationService.AuthenticationError(reason, response));
        } else if (failureEvent.isHttpStatusError()) {
            // An HTTP status error that is not an API error becomes a FunctionalError carrying the
            // status and the Response.
            deferred.reject(new IOperationsService.FunctionalError(failureEvent.getHttpStatus(), response));
        } else if (failureEvent.isTimeout()) {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.TIMEOUT));
        } else {
            deferred.reject(new IAuthenticationService.AuthenticationError(IAuthenticationService.AuthenticationError.Reason.UNKNOWN, response));
        }
    }
}
