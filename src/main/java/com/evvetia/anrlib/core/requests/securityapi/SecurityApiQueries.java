/*
 * Builds HTTP requests for a security API without sending them: the public static methods fill a
 * request bean from the shared security context that AnrLib returns (efs, si, current access code,
 * OAuth token, base URLs) and hand back a configured QueryBuilder, TypedQueryBuilder or
 * TotpQueryBuilder for the caller to execute. Requests go either to the direct API base URL or,
 * through apigeeQueryBuilder and getApigeeBaseUrl, to a gateway that takes client credentials. A
 * few builders register success or end-of-transaction callbacks that write to the local user store
 * through UserService, so local state changes only once the caller runs the query. Context values
 * are read when the builder is made, not when it runs.
 */
package com.evvetia.anrlib.core.requests.securityapi;

import android.content.Context;
import android.os.Build;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.Device;
import com.evvetia.anrlib.core.requests.enrollment.EnrollmentQueries;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.mobile.component.http.AndroidHttpLib;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.TypedQueryBuilder;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.http.services.authentication.AbstractContext;
import com.evvetia.mobile.component.http.utils.device.DeviceUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.utils.Assert;
import com.evvetia.mobile.component.security.utils.crypto.MCodeUtils;
import com.evvetia.mobile.component.security.utils.otp.OTPUtils;
import com.evvetia.mobile.component.security.utils.user.AccessUtils;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos;
import com.evvetia.servau.securityapi.shared.rest.AccessCodeJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.AccessCodeJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.AllowedEnrollmentsJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.BiometryStatusJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.CancelSensitiveOperationRequest;
import com.evvetia.servau.securityapi.shared.rest.CheckUserJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.CreateTokensJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.GetEnrollmentStatusJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.GetEnrollmentStatusJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.GetListDevicesJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.GetListDevicesJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.GetSensitiveOperationDataJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.ModifyDeviceJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.ModifyDeviceJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.PasswordHashJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.RequestSeedJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.RequestSeedJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.RevokeSeedDeviceJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.RevokeSeedDeviceJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.ValidateSeedJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.service.device.io.ModifyMCodeRequest;
import com.evvetia.servau.securityapi.shared.rest.service.device.io.ModifyMCodeV2Request;

import java.text.Normalizer;
import java.util.ArrayList;

public class SecurityApiQueries {

    /**
     * Path segments joined onto the gateway base URL; SECURITYAPI goes in front of most gateway
     * paths below.
     */
    private static final String OTP_AUTHENTICATED_ENROLLMENT = "otp-authenticated-enrollment/";
    private static final String CROSSCANAL_AUTHENTICATION_PATH = "xcanal-authenticate";
    private static final String CROSSCANAL_VALIDATION_OPE = "xcanal-operation";
    private static final String SECURITYAPI = "securityapi/";

    /**
     * Header names and fixed values. BEARER keeps its trailing space, so appending a token gives a
     * complete "Bearer <token>" value.
     */
    private static final String BEARER = "Bearer ";
    private static final String AUTHORIZATION = "Authorization";
    private static final String X_EVVETIA_ORIGIN = "x-evvetia-origin";
    private static final String PAY = "PAY";
    private static final String ANDROID = "ANDROID";
    private static final String CHECK_USER = "checkuser";
    private static final String SMS_OUTPUT_TYPE = "SMS";
    private static final String PATH_ID_QUERY_PARAMETER = "{pathId}";
    private static final String X_EVVETIA_SECU_CHANNEL = "X-EVVETIA-SecuChannel";
    private static final String OATH_SECRET = "OATH_SECRET";
    private static final String OATH_BIOMETRY = "OATH_BIOMETRY";

    /**
     * Header names for the client credentials that the gateway calls and the strong-auth call
     * send.
     */
    private static final String CLIENT_ID = "client_id";
    private static final String CLIENT_SECRET = "client_secret";

    /**
     * Asks for a new seed for a device that is already enrolled, as an empty JSON POST; its
     * callbacks run on the UI thread.
     */
    public static QueryBuilder createNewSeed() {
        return AnrLib.getSecurityContext().queryBuilder()
                .url(AnrLib.getSecurityContext().getApiBaseUrl(), "enrollment/sendNewSeedToAlreadyEnrolledDevice")
                .emptyJsonPost()
                .useUiThreadsForCallbacks(true);
    }

    @Deprecated public static QueryBuilder requestEnrollmentFullWeb(final String pushToken) {
        return EnrollmentQueries.requestFullWebEnrollment(pushToken);
    }

    @Deprecated public static QueryBuilder requestEnrollmentSms() {
        return EnrollmentQueries.requestEnrollmentSms();
    }

    @Deprecated public static QueryBuilder requestEnrollment() {
        return EnrollmentQueries.requestEnrollment();
    }

    /**
     * The caller supplies the bearer token and the person number, and the context supplies efs and
     * si. The path begins with a slash and goes straight onto the gateway base URL; it is not
     * placed under SECURITYAPI.
     */
    public static TypedQueryBuilder<AccessCodeJsonResponse> getAccessCode(String noPers, String bearerToken) {
        final AbstractContext ctx = AnrLib.getSecurityContext();
        final String efs = ctx.getEfs();
        final String si = ctx.getSi();

        AccessCodeJsonRequest request = new AccessCodeJsonRequest();

        request.setNoPersonne(noPers);
        request.setEfs(efs);
        request.setSi(si);

        return AnrLib.getSecurityContext()
                .queryBuilder()
                .url(AnrLib.getSecurityContext().getApigeeBaseUrl(), "/otp-authenticated-enrollment/person/accessCode")
                .header(AUTHORIZATION, BEARER + bearerToken)
                .jsonPost(request)
                .responseType(AccessCodeJsonResponse.class);
    }

    /**
     * operationId replaces the {pathId} placeholder in the path. For example "42" gives
     * operation/42/xcanal/received under SECURITYAPI. A null operationId makes String.replace
     * throw.
     */
    public static QueryBuilder registerNotification(final String operationId) {

        String url = "operation/{pathId}/xcanal/received";

        url = url.replace(PATH_ID_QUERY_PARAMETER, operationId);

        return AnrLib.getSecurityContext().queryBuilder()
                .url(AnrLib.getSecurityContext().getApigeeBaseUrl(), SECURITYAPI, url)
                .method(QueryBuilder.HttpMethod.POST);
    }

    /**
     * Builds a POST to xcanal-authenticate through the gateway builder. The body carries device
     * and access infos, the access code placed into those access infos, the password, the client
     * and session ids, and app and OS details.
     */
    public static QueryBuilder crossCanalAuthenticate(String authenticationId, String authenticationSessionId,
                                               String accessCode, String password, SecuChannel secuChannel) {

        final SecurityContext ctx = AnrLib.getSecurityContext();

        CreateTokensJsonRequest request = new CreateTokensJsonRequest();

        request.setDeviceInfos(DeviceUtils.getDeviceInfos());
        request.setAccessInfos(AccessUtils.getAccessInfos(ctx));

        request.getAccessInfos().setAccessCode(accessCode);

        request.setPassword(password);
        request.setClientId(authenticationId);
        // Only SecuChannel.MCODE maps to OATH_SECRET; every other channel, EXTERNAL included, maps
        // to OATH_BIOMETRY. secuChannel must not be null because equals is called on it.
        request.setAuthenticationMethod(secuChannel.equals(SecuChannel.MCODE) ? OATH_SECRET : OATH_BIOMETRY);
        request.setSessionId(authenticationSessionId);

        // When the HTTP library is not initialized, the app label and version are left unset in
        // the request.
        if (AndroidHttpLib.isInitialized()) {
            String appVersion = AndroidHttpLib.getHttpContext().getApplicationVersion();
            // NFD splits accented letters into a base letter plus combining marks, and the regex
            // then removes the marks. For example "Café" becomes "Cafe".
            request.setLibelleAppli(Normalizer.normalize( AndroidHttpLib.getHttpContext().getApplicationName(),Normalizer.Form.NFD).replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""));
            request.setVersionAppli(appVersion);
        }

        // For example, a Build.VERSION.RELEASE of "13" gives "Android 13".
        request.setOsClient("Android "+ Build.VERSION.RELEASE);

        return AnrLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(), AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
                .url(AnrLib.getSecurityContext().getApigeeBaseUrl(), SECURITYAPI, CROSSCANAL_AUTHENTICATION_PATH)
                .jsonPost(request);
    }

    /**
     * Same as the four-argument overload with isPayment false, so no x-evvetia-origin header is
     * sent.
     */
    public static QueryBuilder crossCanalValidateOperation(SecuChannel secuChannel, String totp, String operationId) {
        return crossCanalValidateOperation(secuChannel,totp,operationId,false);
    }

    /**
     * Builds a JSON PUT to xcanal-operation that carries the TOTP, the operation id, access and
     * device infos and the ANDROID media. isPayment must not be null because it is unboxed in the
     * if.
     */
    public static QueryBuilder crossCanalValidateOperation(SecuChannel secuChannel, String totp, String operationId, Boolean isPayment) {

        final SecurityContext ctx = AnrLib.getSecurityContext();

        CheckTotpInfos infos = new CheckTotpInfos();
        infos.setAccessInfos(AccessUtils.getAccessInfos(ctx));
        infos.setDevice(DeviceUtils.getDeviceInfos());
        infos.setTotp(totp);
        infos.setOperationId(operationId);
        infos.setMedia(ANDROID);

        QueryBuilder qb = AnrLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(), AndroidSecurityLib.getSecurityContext().getApigeeClientSecret());

        // The client id and secret go to apigeeQueryBuilder and are also sent as explicit headers.
        // The security channel travels in a header, not in the body.
        qb.header(CLIENT_ID, AnrLib.getSecurityContext().getApigeeClientId());
        qb.header(CLIENT_SECRET, AnrLib.getSecurityContext().getApigeeClientSecret());
        qb.header(X_EVVETIA_SECU_CHANNEL, secuChannel.getValue());
        // Only payment validations carry the origin header set to PAY.
        if (isPayment) {
            qb.header(X_EVVETIA_ORIGIN, PAY);
        }

        qb.url(AnrLib.getSecurityContext().getApigeeBaseUrl(), SECURITYAPI, CROSSCANAL_VALIDATION_OPE);
        qb.jsonPut(infos);
        return qb;
    }

    /**
     * Fetches an operation's parameters with a GET to operation/<id>/params under SECURITYAPI. The
     * id is substituted as in registerNotification, so a null id throws.
     */
    public static TypedQueryBuilder<GetSensitiveOperationDataJsonResponse> getOperationData(final String operationId) {
        String url = "operation/{pathId}/params";

        url = url.replace(PATH_ID_QUERY_PARAMETER, operationId);

        return AnrLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(), AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
                .url(AnrLib.getSecurityContext().getApigeeBaseUrl(), SECURITYAPI, url)
                .method(QueryBuilder.HttpMethod.GET)
                .responseType(GetSensitiveOperationDataJsonResponse.class);
    }

    /**
     * Cancels a sensitive operation. The password argument goes into the request's access code
     * field with efs and si, and the origin header is always PAY.
     */
    public static QueryBuilder deleteOperation(String operationId, String password) {

        final AbstractContext ctx = AnrLib.getSecurityContext();

        CancelSensitiveOperationRequest request = new CancelSensitiveOperationRequest();

        request.setAccessCode(password);
        request.setEfs(ctx.getEfs());
        request.setSi(ctx.getSi());
        request.setOperationId(operationId);

        return AnrLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(), AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
                .url(AnrLib.getSecurityContext().getApigeeBaseUrl(), SECURITYAPI, "operation")
                .header(X_EVVETIA_ORIGIN, PAY)
                .jsonDelete(request)
                .method(QueryBuilder.HttpMethod.DELETE);
    }

    /**
     * SECURITYAPI and CHECK_USER are joined into a single segment, "securityapi/checkuser". The
     * current OAuth token authorizes the call.
     */
    public static TypedQueryBuilder<CheckUserJsonResponse> checkUser() {
        SecurityContext securityCtx = AnrLib.getSecurityContext();

        return AnrLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeClientId(), AndroidSecurityLib.getSecurityContext().getApigeeClientSecret())
                .url(securityCtx.getApigeeBaseUrl(), SECURITYAPI + CHECK_USER)
                .oAuthToken(securityCtx.getCurrentOauthToken())
                .emptyJsonPost()
                .responseType(CheckUserJsonResponse.class);
    }

    /**
     * isApigee picks both the host and the path. true gives the gateway base URL plus
     * /otp-authenticated-enrollment/allowed-enrollments, and false gives the API base URL plus
     * /allowed-enrollments. The flag must not be null, since the ternary unboxes it.
     */
    public static TypedQueryBuilder<AllowedEnrollmentsJsonResponse> getAllowedEnrollments(Boolean isApigee) {

        final SecurityContext ctx = AnrLib.getSecurityContext();

        String url = isApigee 
                ? AnrLib.getSecurityContext().getApigeeBaseUrl() + "/otp-authenticated-enrollment/allowed-enrollments"
                : AnrLib.getSecurityContext().getApiBaseUrl() + "/allowed-enrollments";

        return AnrLib.getSecurityContext()
                .queryBuilder()
                .url(url)
                .method(QueryBuilder.HttpMethod.GET)
                .oAuthToken(ctx.getCurrentOauthToken())
                .responseType(AllowedEnrollmentsJsonResponse.class);
    }

    /**
     * Same as requestSeed(false), so no output type is set.
     */
    public static TypedQueryBuilder<RequestSeedJsonResponse> requestSeed() {
        return requestSeed(false);
    }

    /**
     * The access code is captured once and used both in the request body and in the
     * end-of-transaction callback. This keeps the local update on the same user even if the
     * context's current access code changes before the query ends.
     */
    public static QueryBuilder revokeEnrollment(Device currentDevice) {
        final SecurityContext ctx = AnrLib.getSecurityContext();
        final String password = ctx.getCurrentAccessCode();

        RevokeSeedDeviceJsonRequest request = new RevokeSeedDeviceJsonRequest();

        request.setEfs(ctx.getEfs());
        request.setSi(ctx.getSi());
        request.setCodeAcces(password);
        request.setDevice(com.evvetia.anrlib.core.utils.device.DeviceUtils.getDeviceBean(currentDevice));

        return AnrLib.getSecurityContext().queryBuilder()
                .url(AnrLib.getSecurityContext().getApiBaseUrl(), "revokeSeedDevice")
                .contentType("application/json")
                .jsonPost(request)
                .oAuthToken(ctx.getCurrentOauthToken())
                .responseType(RevokeSeedDeviceJsonResponse.class)
                .onEndTransaction(event -> onRevokeEnrollmentEnd(ctx, password, event));
    }

    /**
     * Runs when the query's transaction ends and clears the locally stored seed device for that
     * access code by passing null. The event itself is not read.
     */
    static void onRevokeEnrollmentEnd(final SecurityContext ctx, String password, EndTransactionEvent event) {
        UserService.getInstance(ctx.getContext()).updateSeedDevice(password, null);
    }

    /**
     * Sends the same revokeSeedDevice request as revokeEnrollment but registers no callback, so
     * the local seed device record is left as it was.
     */
    public static TypedQueryBuilder<RevokeSeedDeviceJsonResponse> revokeSeed(Device currentDevice) {
        final SecurityContext ctx = AnrLib.getSecurityContext();

        RevokeSeedDeviceJsonRequest request = new RevokeSeedDeviceJsonRequest();

        request.setCodeAcces(ctx.getCurrentAccessCode());
        request.setEfs(ctx.getEfs());
        request.setSi(ctx.getSi());
        request.setDevice(com.evvetia.anrlib.core.utils.device.DeviceUtils.getDeviceBean(currentDevice));

        return AnrLib.getSecurityContext().queryBuilder()
                .url(AnrLib.getSecurityContext().getApiBaseUrl(), "revokeSeedDevice")
                .jsonPost(request)
                .responseType(RevokeSeedDeviceJsonResponse.class);
    }

    @Deprecated  private static String generateSeedDeviceValidationOTP(String preprodSeed, String password, long syncDeltaTime) {
        return generateSeedDeviceValidationOTP(SecuChannel.MCODE,preprodSeed,password,syncDeltaTime);
    }

    /**
     * Computes the TOTP that proves the device holds the seed. The time is seconds since the
     * epoch, shifted back by syncDeltaTime. For example, 1,000,500 ms with a delta of 4 gives 1000
     * - 4 = 996. For MCODE and EXTERNAL the password is hashed with MCodeUtils.hashMCode before it
     * is used; other channels use it as given.
     */
    private static String generateSeedDeviceValidationOTP(SecuChannel secuChannel, String preprodSeed, String password, long syncDeltaTime) {
        // These null checks run before the try block, so whatever they throw is not wrapped.
        Assert.notNull(preprodSeed, "[seed device] cannot be null");
        Assert.notNull(password, "[secret] cannot be null");

        try {
            final long time = System.currentTimeMillis() / 1000L - syncDeltaTime;
            return OTPUtils.generateOTP(preprodSeed, SecuChannel.MCODE.equals(secuChannel) || SecuChannel.EXTERNAL.equals(secuChannel) ? MCodeUtils.hashMCode(password) : password, time);
        } catch (Exception e) {
            // Any exception from OTP generation or hashing is rethrown unchecked, with the
            // original as its cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * An empty JSON POST to device/biometry/status; deviceId is not put into the request.
     */
    public static TypedQueryBuilder<BiometryStatusJsonResponse> getBiometryStatus(String deviceId) {
        return AnrLib.getSecurityContext().queryBuilder()
                .url(AnrLib.getSecurityContext().getApiBaseUrl(),"device/biometry/status")
                .emptyJsonPost()
                .responseType(BiometryStatusJsonResponse.class);
    }

    /**
     * Builds the access infos by hand from the current access code, efs, si and the OAuth token
     * value, and adds the device infos. The current OAuth token must be non-null because getValue
     * is called on it.
     */
    public static QueryBuilder disableBiometry() {
        final SecurityContext ctx = AnrLib.getSecurityContext();

        String accessCode = ctx.getCurrentAccessCode();
        String origin = ctx.getCurrentOauthToken().getValue();

        CheckTotpInfos checkTotpInfos = new CheckTotpInfos();
        AccessInfos accessInfos = new AccessInfos();

        accessInfos.setAccessCode(accessCode);
        accessInfos.setEfs(ctx.getEfs());
        accessInfos.setSi(ctx.getSi());
        accessInfos.setOauthToken(origin);
        checkTotpInfos.setAccessInfos(accessInfos);

        checkTotpInfos.setDevice(DeviceUtils.getDeviceInfos());

        QueryBuilder qb = AnrLib.getSecurityContext().queryBuilder()
                .url(AnrLib.getSecurityContext().getApiBaseUrl(), "device/biometry/disabled")
                .jsonPost(checkTotpInfos);

        // On success the local biometry flag is switched off for the user.
        qb.onSuccess(event -> onDisableBiometrySuccess(ctx, event));
        return qb;
    }

    /**
     * Reads the access code when the success event fires, not when the query was built, and marks
     * biometry inactive for that code.
     */
    static void onDisableBiometrySuccess(SecurityContext ctx,SuccessEvent event) {
        final String accessCode = ctx.getCurrentAccessCode();
        UserService.getInstance(ctx.getContext()).setBiometryActive(accessCode,false);
    }

    /**
     * Uses the MCODE channel and no biometry hash.
     */
    @Deprecated public static QueryBuilder validateEnrollment(String preprodSeed, final String password) {
        return validateEnrollment(SecuChannel.MCODE,preprodSeed,password, null);
    }

    /**
     * Generates the validation OTP first, using the current OTP sync delta, so a null seed or
     * password fails here before any builder exists. The request keeps the public key and passes
     * externalId as the biometry hash.
     */
    public static QueryBuilder validateEnrollment(SecuChannel secuChannel,String preprodSeed, final String password, String externalId) {
        final SecurityContext ctx = AnrLib.getSecurityContext();
        final String otp = generateSeedDeviceValidationOTP(secuChannel,preprodSeed, password, OTPUtils.getSyncDeltaTime());

        CheckTotpInfos infos = new CheckTotpInfos();
        infos.setTotp(otp);
        infos.setDevice(DeviceUtils.getDeviceInfos());
        infos.setAccessInfos(AccessUtils.getAccessInfos(ctx));
        ValidateSeedJsonRequest request = new ValidateSeedJsonRequest();
        request.setCheckTotpInfos(infos);
        request.setSecuChannel(secuChannel.getValue());
        request.setKeepPublicKey(true);
        request.setBiometryHash(externalId);

        QueryBuilder qb = AnrLib.getSecurityContext().queryBuilder()
                .url(AnrLib.getSecurityContext().getApiBaseUrl(), "enrollment/validateSeed");
        qb.jsonPost(request);
        // Only on success is the pending seed stored locally, under the access code that was sent.
        qb.onSuccess(event -> onValidateEnrollmentSuccess(ctx, infos, preprodSeed, event));

        return qb;
    }

    /**
     * Records preprodSeed as the seed device of the user whose access code was in the request's
     * access infos.
     */
    static void onValidateEnrollmentSuccess(final SecurityContext ctx, final CheckTotpInfos checkTotpInfos, final String preprodSeed, SuccessEvent event) {
        UserService.getInstance(ctx.getContext()).updateSeedDevice(checkTotpInfos.getAccessInfos().getAccessCode(), preprodSeed);
    }


    /**
     * The caller's Device object is renamed before it is converted, so its name changes even if
     * the request later fails or is never sent.
     */
    public static TypedQueryBuilder<ModifyDeviceJsonResponse> modifyDeviceName(final Device currentDevice, final String newName) {
        final SecurityContext ctx = AnrLib.getSecurityContext();
        ModifyDeviceJsonRequest request = new ModifyDeviceJsonRequest();

        request.setCodeAcces(ctx.getCurrentAccessCode());
        request.setEfs(ctx.getEfs());
        request.setSi(ctx.getSi());

        currentDevice.setName(newName);

        request.setDevice(com.evvetia.anrlib.core.utils.device.DeviceUtils.getDeviceBean(currentDevice));

        return AnrLib.getSecurityContext().queryBuilder()
                .url(AnrLib.getSecurityContext().getApiBaseUrl(), "modifyDevice")
                .jsonPost(request)
                .responseType(ModifyDeviceJsonResponse.class);
    }

    /**
     * Defaults the channel to MCODE.
     */
    public static TotpQueryBuilder validateMobileStrongAuth(String sessionId){
        return validateMobileStrongAuth(sessionId,SecuChannel.MCODE);
    }

    /**
     * The raw POST body is "AUTH", the session id, "_" and the current epoch milliseconds. For
     * example session "abc" at 1234 ms gives "AUTHabc_1234", encoded with the platform default
     * charset. Unlike the gateway calls, this one sends the OAuth client id and secret as headers.
     */
    public static TotpQueryBuilder validateMobileStrongAuth(String sessionId, SecuChannel secuChannel){

        String authIdRaw = "AUTH"+sessionId+"_"+System.currentTimeMillis();

        TotpQueryBuilder qb = AnrLib.getSecurityContext().queryBuilder();
        qb.header(CLIENT_ID,AnrLib.getSecurityContext().getOauthClientId());
        qb.header(CLIENT_SECRET,AnrLib.getSecurityContext().getOauthClientSecret());
        qb.header(X_EVVETIA_SECU_CHANNEL,secuChannel.getValue());
        qb.rawPost(authIdRaw.getBytes());
        qb.url(AnrLib.getSecurityContext().getApiBaseUrl(), "oath/authenticate");

        return qb;
    }

    /**
     * Asks for the access code of a person number on the direct API; the success callback saves
     * the returned pair locally.
     */
    public static TotpQueryBuilder getAccessCodeForNumPers(final String numPersonne) {
        final AbstractContext ctx = AnrLib.getSecurityContext();

        AccessCodeJsonRequest request = new AccessCodeJsonRequest();
        request.setEfs(ctx.getEfs());
        request.setSi(ctx.getSi());
        request.setNoPersonne(numPersonne);

        TotpQueryBuilder qb = AnrLib.getSecurityContext().queryBuilder();

        qb.url(AnrLib.getSecurityContext().getApiBaseUrl(), "person/accessCode");
        qb.jsonPost(request);
        qb.onSuccess(event -> onAccessCodeForNumPersSuccess(event));
        return qb;
    }

    /**
     * Parses the success body as AccessCodeJsonResponse and stores the returned person number
     * against the returned access code.
     */
    static void onAccessCodeForNumPersSuccess(SuccessEvent event) {
        AccessCodeJsonResponse response = (AccessCodeJsonResponse) event.getJsonResponse(AccessCodeJsonResponse.class);
        UserService.getInstance(AnrLib.getSecurityContext().getContext()).updateNumPersonne(response.getAccessCode(), response.getNoPersonne());
    }

    /**
     * With full true the device is left out of the request; otherwise the current device's infos
     * are sent.
     */
    public static TypedQueryBuilder<GetEnrollmentStatusJsonResponse> getEnrollmentStatus(boolean full) {

        final SecurityContext ctx = AnrLib.getSecurityContext();
        String ef = ctx.getEfs();
        String si = ctx.getSi();
        String acces = ctx.getCurrentAccessCode();

        GetEnrollmentStatusJsonRequest request = new GetEnrollmentStatusJsonRequest();

        request.setCodeAcces(acces);
        request.setEfs(ef);
        request.setSi(si);

        if(full){
            request.setDevice(null);
        } else {
            request.setDevice(DeviceUtils.getDeviceInfos());
        }

        // With no session access token, or an empty one, the request goes to the direct API.
        // Otherwise it goes to the gateway under the enrollment path prefix, using the cardless
        // client credentials and the token as a bearer header.
        if(AndroidSecurityLib.getSession().getAccessToken()==null || AndroidSecurityLib.getSession().getAccessToken().isEmpty()){
            return AnrLib.getSecurityContext()
                    .queryBuilder()
                    .url(AnrLib.getSecurityContext().getApiBaseUrl(), "enrollmentStatus/getEnrollmentStatus")
                    .jsonPost(request)
                    .responseType(GetEnrollmentStatusJsonResponse.class);
        } else {
            return AndroidSecurityLib.getSecurityContext().apigeeQueryBuilder(AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientId(), AndroidSecurityLib.getSecurityContext().getApigeeCardlessClientSecret())
                    .url(AnrLib.getSecurityContext().getApigeeBaseUrl(), OTP_AUTHENTICATED_ENROLLMENT + "enrollmentStatus/getEnrollmentStatus")
                    .header(AUTHORIZATION,"Bearer "+AndroidSecurityLib.getSession().getAccessToken())
                    .jsonPost(request)
                    .responseType(GetEnrollmentStatusJsonResponse.class);
        }
    }

    /**
     * The SMS output type is set only when isSms is true; otherwise the field is left unset. The
     * request carries the OAuth token, and its callbacks run on the UI thread.
     */
    public static TypedQueryBuilder<RequestSeedJsonResponse> requestSeed(final boolean isSms) {
        final SecurityContext ctx = AnrLib.getSecurityContext();

        RequestSeedJsonRequest request = new RequestSeedJsonRequest();
        request.setAccessInfos(AccessUtils.getAccessInfos(ctx));
        if(isSms){
            request.setOutputType(SMS_OUTPUT_TYPE);
        }

        QueryBuilder qb = AnrLib.getSecurityContext().queryBuilder();
        qb.oAuthToken(ctx.getCurrentOauthToken());
        qb.useUiThreadsForCallbacks(true);
        qb.url(AnrLib.getSecurityContext().getApiBaseUrl(), "enrollment/requestSeedForNewPending");
        qb.jsonPost(request);

        return qb.responseType(RequestSeedJsonResponse.class);
    }

    /**
     * Lists the user's devices, using efs, si and the current access code from the context.
     */
    public static TypedQueryBuilder<GetListDevicesJsonResponse> getListDevices() {

        final SecurityContext ctx = AnrLib.getSecurityContext();
        String ef = ctx.getEfs();
        String si = ctx.getSi();
        String acces = ctx.getCurrentAccessCode();

        GetListDevicesJsonRequest request = new GetListDevicesJsonRequest();
        request.setEfs(ef);
        request.setSi(si);
        request.setCodeAcces(acces);

        return AnrLib.getSecurityContext()
                .queryBuilder()
                .url(AnrLib.getSecurityContext().getApiBaseUrl(), "getListDevices")
                .jsonPost(request)
                .responseType(GetListDevicesJsonResponse.class);
    }

    /**
     * The replace strips the placeholder part of the template, leaving "password/hash". si, efs
     * and the current access code are then handed to url as separate arguments after it, in that
     * order.
     */
    public static TypedQueryBuilder<PasswordHashJsonResponse> getPasswordHash() {
        final SecurityContext ctx = AnrLib.getSecurityContext();
        QueryBuilder qb = AnrLib.getSecurityContext().queryBuilder();
        qb.url(AnrLib.getSecurityContext().getApiBaseUrl(), "password/hash/{si}/{efs}/{access}"
                .replace("/{si}/{efs}/{access}", ""), ctx.getSi(), ctx.getEfs(), ctx.getCurrentAccessCode());
        qb.emptyJsonPost();
        return qb.responseType(PasswordHashJsonResponse.class);
    }

    /**
     * The new MCode is sent with a TOTP check and an empty forbidden list as a PUT to
     * device/mcode, with the channel in a header. The builder comes from
     * TotpQueryBuilder.newInstance on the context's Android Context, not from the security
     * context's queryBuilder.
     */
    public static TotpQueryBuilder chooseMcode(final String mCode, String totp, SecuChannel secuChannel) {

        final SecurityContext ctx = AnrLib.getSecurityContext();
        Context context = ctx.getContext();

        ModifyMCodeV2Request request = new ModifyMCodeV2Request();
        request.setNewMCode(mCode);
        CheckTotpInfos checkTotpInfos = new CheckTotpInfos();
        checkTotpInfos.setAccessInfos(AccessUtils.getAccessInfos(ctx));
        checkTotpInfos.setDevice(DeviceUtils.getDeviceInfos());
        checkTotpInfos.setTotp(totp);
        request.setCheckTotpInfos(checkTotpInfos);

        request.setForbiddenMCodes(new ArrayList<String>());

        TotpQueryBuilder qb = TotpQueryBuilder.newInstance(context);

        qb.url(ctx.getApiBaseUrl(), "device/mcode");
        qb.header(X_EVVETIA_SECU_CHANNEL,secuChannel.getValue());
        qb.jsonPut(request);

        return qb;
    }

    /**
     * Sends the old and new MCode with access and device infos, the TOTP and an empty forbidden
     * list as a POST to modifyMcode. The builder is created the same way as in chooseMcode.
     */
    @Deprecated public static TotpQueryBuilder modifyMcode(final String oldMcode, final String newMcode, String totp) {

        final SecurityContext ctx = AnrLib.getSecurityContext();

        Context context = ctx.getContext();

        ModifyMCodeRequest request = new ModifyMCodeRequest();
        request.setOldMCode(oldMcode);
        request.setNewMCode(newMcode);
        request.setAccessInfos(AccessUtils.getAccessInfos(ctx));
        request.setDevice(DeviceUtils.getDeviceInfos());
        request.setForbiddenMCodes(new ArrayList<String>());
        request.setTotp(totp);

        TotpQueryBuilder qb = TotpQueryBuilder.newInstance(context);

        qb.url(ctx.getApiBaseUrl(), "modifyMcode");
        qb.jsonPost(request);

        return qb;
    }

    /**
     * Starts a sensitive operation with a POST to operation on the direct API. The body carries
     * the target URL, the operation arguments, the user data, ANDROID as media, and access and
     * device infos. The response type is InitSensitiveOperationJsonResponse.
     */
    public static TypedQueryBuilder<InitSensitiveOperationJsonResponse> getSensitiveData(String targetURL, String operationArgs, String userData) {

        SecurityContext ctx = AnrLib.getSecurityContext();
        InitSensitiveOperationJsonRequest request = new InitSensitiveOperationJsonRequest();

        request.setAccessInfos(AccessUtils.getAccessInfos(ctx));
        request.setDeviceInfos(DeviceUtils.getDeviceInfos());
        request.setTargetURL(targetURL);
        request.setOperationArgs(operationArgs);
        request.setMedia(ANDROID);
        request.setUserData(userData);

        return AnrLib.getSecurityContext()
                .queryBuilder()
                .url(AnrLib.getSecurityContext().getApiBaseUrl(), "operation")
                .jsonPost(request)
                .responseType(InitSensitiveOperationJsonResponse.class);
    }
}
