/*
 * Runs the library's login, strong-authentication, seed and cross-canal validation flows as HTTP
 * calls, through one process-wide instance, and reports each outcome through a jdeferred Deferred
 * that is handed back to the caller at once. Most public flows build a request, attach success,
 * no-internet and failure (or end-of-transaction) callbacks, execute it and return the
 * still-pending deferred. A private handler then either resolves it or rejects it with an
 * AuthenticationError reason; the login handlers also open a session in the shared
 * SecurityContext. Password login uses an OAuth token call, strong login and strong operations
 * build a TOTP call with a private key from ANRLibKeyStore, and the cross-canal flows chain two
 * calls: a seed-operation request, then, after a time sync, an OTP digest computed from the
 * returned seed and sent in a second Security API call. Most of the public static methods at the
 * end call these same private handlers from outside the class.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import android.content.Context;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.ApigeeAuthenticationResponse;
import com.evvetia.anrlib.core.model.AuthenticationResponse;
import com.evvetia.anrlib.core.requests.apigee.ApigeeQueries;
import com.evvetia.anrlib.core.requests.securityapi.SecurityApiQueries;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.mobile.component.security.http.events.SessionOpened;
import com.evvetia.mobile.component.security.model.AuthenticationMode;
import com.evvetia.mobile.component.security.model.GetTokenResponse;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.model.User;
import com.evvetia.mobile.component.security.requests.OauthQueries;
import com.evvetia.mobile.component.security.services.authentication.ISecurityContextPrivate;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.utils.Assert;
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore;
import com.evvetia.mobile.component.security.utils.otp.OTPUtils;
import com.evvetia.mobile.component.security.utils.seed.SeedOperationUtils;
import com.evvetia.servau.securityapi.shared.rest.AccessCodeJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.GenerateSeedOperationJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.GenerateSeedOperationJsonResponse;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The authentication service is here to manage authentications.
 * The application can :
 * - authenticate a user against apigee
 * - authenticate the user against the device, thanks to the seed
 * - cross-canal authentication
 */
public class AuthenticationService implements IAuthenticationService {
    /**
     * Header name sent on the cross-canal validation seed-operation request, paired with PAY, only
     * when the caller sets authenticationResetBiometry to true.
     */
    private static final String EVVETIA_ORIGIN = "X-Evvetia-Origin";
    /**
     * Value sent with the EVVETIA_ORIGIN header.
     */
    private static final String PAY = "PAY";
    /**
     * Lazily created shared instance returned by every getInstance call after the first.
     */
    private static AuthenticationService instance;

    /**
     * Private, so instances come only from getInstance. The context argument is not kept: every
     * flow reads its context from AnrLib.getSecurityContext() when it runs.
     */
    private AuthenticationService(Context context) {
    }

    /**
     * Creates the instance on the first call from context.getApplicationContext(), so that first
     * context must be non-null. Later calls return the same instance and ignore their argument.
     */
    public static AuthenticationService getInstance(Context context) {
        if (instance == null) {
            instance = new AuthenticationService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Sends a password OAuth token request and returns a deferred that the three callbacks settle.
     * On success it resolves with SessionOpened; otherwise it rejects with NO_INTERNET,
     * WRONG_INFORMATION or UNKNOWN. The mode is not sent with the request; it is only passed on to
     * the session and the SessionOpened result.
     */
    private Deferred<SessionOpened, AuthenticationError, Void> authenticateOauthToken(final AuthenticationMode mode, final String login, final String password) {
        final Deferred<SessionOpened, AuthenticationError, Void> deferred = new DeferredObject<>();

        // Callbacks are chained onto the query builder before build(). execute() then starts the
        // request, and this method returns without waiting for a result.
        OauthQueries
                .getToken(login, password)
                .onSuccessTyped(
                        event -> onOauthLoginSuccess(login, mode, deferred, event),
                        true)
                .onNoInternet(
                        event -> onOauthLoginNoInternet(deferred, event))
                .onFailure(
                        event -> onOauthLoginFailure(deferred, event))
                .build()
                .execute();

        return deferred;
    }

    /**
     * Turns the token response into an open session. It clears the disconnection flag, builds an
     * OauthToken, records the login date, starts the session, pushes the raw token to the
     * dependent libs and resolves last, so any done callback runs after the session has started.
     */
    private static void onOauthLoginSuccess(String login, AuthenticationMode mode, Deferred<SessionOpened, AuthenticationError, Void> deferred, SuccessEvent event) {

        //Remove disconnection flag
        AndroidSecurityLib.getSecurityContext().setHasDisconnected(false);

        //Update user session
        GetTokenResponse response = (GetTokenResponse) event.getTypedResponse();
        OauthToken token = new OauthToken();
        token.setValue(response.getAccess_token());
        // Removes a trailing "Token" from the type: "BearerToken" becomes "Bearer", while "Bearer"
        // is unchanged. The $ anchor means a "Token" anywhere else in the string is kept.
        token.setType(response.getToken_type().replaceFirst("Token$", ""));
        SecurityContext securityCtxt = AnrLib.getSecurityContext();
        UserService userService = UserService.getInstance(AnrLib.getSecurityContext().getContext());
        // The last connection date is updated before startSession, the same order used by the
        // other two session-opening handlers.
        userService.updateLastConnectionDate(
                login,
                false
        );
        securityCtxt.startSession(
                login,
                token,
                mode
        );
        // libsUpdateToken receives the raw access token string, not the OauthToken with its type.
        securityCtxt.libsUpdateToken(response.getAccess_token());

        // SessionOpened carries the mode and login supplied by the caller, not values read from
        // the response.
        deferred.resolve(new SessionOpened(mode, login));
    }

    private static void onOauthLoginNoInternet(Deferred<SessionOpened, AuthenticationError, Void> deferred, NoInternetEvent event) {
        deferred.reject(new AuthenticationError(AuthenticationError.Reason.NO_INTERNET));
    }

    /**
     * Maps the HTTP status. 403 Forbidden and 400 Bad Request both count as rejected credentials
     * (WRONG_INFORMATION); every other status becomes UNKNOWN.
     */
    private static void onOauthLoginFailure(Deferred<SessionOpened, AuthenticationError, Void> deferred, FailureEvent event) {
        if ((FailureEvent.HTTP_STATUS_FORBIDDEN == event.getHttpStatus()) ||
                (FailureEvent.HTTP_STATUS_BAD_REQUEST == event.getHttpStatus())) {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.WRONG_INFORMATION));
        } else {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * Public password login; runs the OAuth flow with mode Password.
     */
    @Override
    public Deferred<SessionOpened, AuthenticationError, Void> authenticateByPassword(String login, String password) {
        return authenticateOauthToken(AuthenticationMode.Password, login, password);
    }

    /**
     * Two-argument form used by authenticateByMCode. It fixes the mode to MCode, which makes the
     * three-argument overload use the MCODE channel.
     */
    private Deferred<SessionOpened, AuthenticationError, Void> processStrongOperation(String activation, String code) {
        return processStrongOperation(activation, code, AuthenticationMode.MCode);
    }

    /**
     * Success handler for the Security API strong operation. It reads the token from an
     * AuthenticationResponse body and opens the session in the same order as the OAuth path.
     * Unlike that path, it does not clear the disconnection flag.
     */
    private static void onStrongOperationSuccess(String login, AuthenticationMode mode, Deferred<SessionOpened, AuthenticationError, Void> deferred, SuccessEvent event) {
        //Parse response
        AuthenticationResponse jsonResponse = (AuthenticationResponse) event.getJsonResponse(AuthenticationResponse.class);

        //Update user session
        OauthToken token = new OauthToken();
        token.setValue(jsonResponse.getToken());
        // The type is set to Bearer here rather than read from the response.
        token.setType("Bearer");
        SecurityContext securityCtxt = AnrLib.getSecurityContext();
        UserService userService = UserService.getInstance(AnrLib.getSecurityContext().getContext());
        userService.updateLastConnectionDate(
                login,
                false
        );
        securityCtxt.startSession(
                login,
                token,
                mode
        );
        // As in the other success handlers, only the token string is pushed to the libs.
        securityCtxt.libsUpdateToken(jsonResponse.getToken());

        deferred.resolve(new SessionOpened(mode, login));
    }

    private static void onStrongOperationNoInternet(Deferred<SessionOpened, AuthenticationError, Void> deferred, NoInternetEvent event) {
        deferred.reject(new AuthenticationError(AuthenticationError.Reason.NO_INTERNET));
    }

    /**
     * Maps a strong-operation failure to a reason. API exceptions are switched on their code; any
     * other failure becomes TIMEOUT when it timed out and UNKNOWN otherwise. There is no
     * invalid-grant check here, so an invalid grant that is not an API exception ends as UNKNOWN.
     */
    private static void onStrongOperationFailure(Deferred<SessionOpened, AuthenticationError, Void> deferred, String login, FailureEvent event) {
        if(event.isApiException()) {
            //Handle business exceptions (TOTP, seed, etc.)
            switch (event.getApiException().getExceptionCode()) {
                // ACCOUNT_LOCKED and TOTP_BLOCKED share one body, and both are reported as
                // ACCOUNT_LOCKED.
                case ACCOUNT_LOCKED:
                case TOTP_BLOCKED: {
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.ACCOUNT_LOCKED));
                }
                // Each break stops fall-through into the next case. Without it, the same deferred
                // would be rejected a second time.
                break;
                case BIOMETRY_FORBIDDEN: {
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.BIOMETRY_FORBIDDEN));
                }
                break;
                // A last-try code gets its own reason, WRONG_INFORMATION_LASTCHANCE, separate from
                // the plain wrong-code case below.
                case TOTP_LAST_TRY: {
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.WRONG_INFORMATION_LASTCHANCE));
                }
                break;
                case TOTP_WRONG_MCODE: {
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.WRONG_INFORMATION));
                }
                break;
                // When the server reports no enrolment seed, the device seed stored for this login
                // is set to null before the flow is rejected with NOT_ENROLLED.
                case ENROLLMENT_SEED_NOT_FOUND: {
                    UserService userService = UserService.getInstance(AnrLib.getSecurityContext().getContext());
                    userService.updateSeedDevice(
                            login,
                            null
                    );
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.NOT_ENROLLED));
                }
                break;
                // Any other API exception code falls back to UNKNOWN.
                default: {
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
                }
            }
        } else if(event.isTimeout()) {
            // Timeout is checked only for failures that are not API exceptions, so an API
            // exception takes precedence.
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.TIMEOUT));
        } else {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * Strong login through the Apigee endpoint. It chooses the channel from the mode, registers
     * the handlers, then builds the call with the code and the private key stored under the
     * activation value, and executes it. The activation value is also used as the login of the
     * opened session and of any seed clearing on failure.
     */
    private Deferred<SessionOpened, AuthenticationError, Void> strongAuthentication(String activation, String code, AuthenticationMode authenticationMode) {
        final Deferred<SessionOpened, AuthenticationError, Void> deferred = new DeferredObject<>();


        //Create Totp Builder
        Context context = AnrLib.getSecurityContext().getContext();
        // A new key store is created per call. The key is read under the activation value with
        // getPrivateKeyWithoutRegeneration.
        ANRLibKeyStore keyStore = new ANRLibKeyStore(context);
        // MCode selects the MCODE channel and every other mode selects BIOMETRY. equals is called
        // on authenticationMode, so a null mode throws NullPointerException.
        SecuChannel channel = authenticationMode.equals(AuthenticationMode.MCode) ?  SecuChannel.MCODE : SecuChannel.BIOMETRY;

        TotpQueryBuilder totpBuilder =  ApigeeQueries.validateStrongAuthent(
                activation,
                channel
        );
        // Callbacks are attached to the builder first. The same builder is then passed the
        // channel, code and key in buildForStrongAuthOperation below.
        totpBuilder
                .onSuccess(
                    event -> onStrongAuthenticationSuccess(activation, authenticationMode, deferred, event),
                    true)
                .onNoInternet(
                    event -> onStrongAuthenticationNoInternet(deferred, event)
                )
                .onFailure(
                    event -> onStrongAuthenticationFailure(deferred, activation, event)
                );

        //Build and execute totp call
        totpBuilder.buildForStrongAuthOperation(
                channel,
                code,
                keyStore.getPrivateKeyWithoutRegeneration(activation)
        ).execute();

        return deferred;

    }

    /**
     * Success handler for strong login. Like the OAuth path, it clears the disconnection flag. It
     * then reads access_token from an ApigeeAuthenticationResponse, fixes the type to Bearer,
     * records the login date, starts the session, pushes the token and resolves last.
     */
    private static void onStrongAuthenticationSuccess(final String login, AuthenticationMode mode, Deferred<SessionOpened, AuthenticationError, Void> deferred, SuccessEvent success) {
        //Remove disconnection flag
        AndroidSecurityLib.getSecurityContext().setHasDisconnected(false);

        //Parse response
        ApigeeAuthenticationResponse jsonResponse = (ApigeeAuthenticationResponse) success.getJsonResponse(ApigeeAuthenticationResponse.class);

        //Update user session
        OauthToken token = new OauthToken();
        token.setValue(jsonResponse.getAccess_token());
        // Fixed type, as in the strong-operation handler.
        token.setType("Bearer");
        SecurityContext securityCtxt = AnrLib.getSecurityContext();
        UserService userService = UserService.getInstance(AnrLib.getSecurityContext().getContext());
        userService.updateLastConnectionDate(
                login,
                false
        );
        securityCtxt.startSession(
                login,
                token,
                mode
        );
        securityCtxt.libsUpdateToken(jsonResponse.getAccess_token());

        // Resolved after the session and token updates, so done callbacks see the opened session.
        deferred.resolve(new SessionOpened(mode, login));
    }

    /**
     * Uses the same code mapping as onStrongOperationFailure, plus an invalid-grant branch,
     * checked after API exceptions and before timeout, that maps to WRONG_INFORMATION. Here login
     * holds the activation value passed by strongAuthentication, so NOT_ENROLLED clears the seed
     * stored under that value.
     */
    private static void onStrongAuthenticationFailure(Deferred<SessionOpened, AuthenticationError, Void> deferred, String login, FailureEvent failure) {
        if(failure.isApiException()) {
            //Handle business exceptions (TOTP, seed, etc.)
            switch (failure.getApiException().getExceptionCode()) {
                // ACCOUNT_LOCKED and TOTP_BLOCKED both map to ACCOUNT_LOCKED.
                case ACCOUNT_LOCKED:
                case TOTP_BLOCKED: {
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.ACCOUNT_LOCKED));
                }
                break;
                case BIOMETRY_FORBIDDEN: {
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.BIOMETRY_FORBIDDEN));
                }
                break;
                case TOTP_LAST_TRY: {
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.WRONG_INFORMATION_LASTCHANCE));
                }
                break;
                case TOTP_WRONG_MCODE: {
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.WRONG_INFORMATION));
                }
                break;
                // Clears the stored device seed before rejecting, as in the strong-operation
                // mapping.
                case ENROLLMENT_SEED_NOT_FOUND: {
                    UserService userService = UserService.getInstance(AnrLib.getSecurityContext().getContext());
                    userService.updateSeedDevice(
                            login,
                            null
                    );
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.NOT_ENROLLED));
                }
                break;
                default: {
                    deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
                }
            }
        } else if(failure.isInvalidGrant()) {
            // An invalid grant that is not an API exception is treated as a wrong code.
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.WRONG_INFORMATION));
        } else if(failure.isTimeout()) {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.TIMEOUT));
        } else {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
        }
    }

    private static void onStrongAuthenticationNoInternet(Deferred<SessionOpened, AuthenticationError, Void> deferred, NoInternetEvent event) {
        deferred.reject(new AuthenticationError(AuthenticationError.Reason.NO_INTERNET));
    }

    /**
     * Strong operation through the Security API. It has the same structure as
     * strongAuthentication, but the query comes from validateMobileStrongAuth and is built with
     * buildForTOTPOperation. The key is looked up by login, and on success the session opens for
     * that same login.
     */
    private Deferred<SessionOpened, AuthenticationError, Void> processStrongOperation(final String login, final String code, final AuthenticationMode authenticationMode) {
        final Deferred<SessionOpened, AuthenticationError, Void> deferred = new DeferredObject<>();

        //Create Totp Builder
        Context context = AnrLib.getSecurityContext().getContext();
        ANRLibKeyStore keyStore = new ANRLibKeyStore(context);
        // Same mode-to-channel rule as in strongAuthentication.
        SecuChannel channel = authenticationMode.equals(AuthenticationMode.MCode) ?  SecuChannel.MCODE : SecuChannel.BIOMETRY;

        TotpQueryBuilder totpBuilder =  SecurityApiQueries.validateMobileStrongAuth(
                login,
                channel
        );
        // The success, no-internet and failure handlers all receive the same deferred; exactly one
        // of them is expected to settle it.
        totpBuilder
                .onSuccess(
                        event -> onStrongOperationSuccess(login, authenticationMode, deferred, event),
                        true)
                .onNoInternet(
                        event -> onStrongOperationNoInternet(deferred, event)
                )
                .onFailure(
                        event -> onStrongOperationFailure(deferred, login, event)
                );

        //Build and execute totp call
        totpBuilder.buildForTOTPOperation(
                channel,
                code,
                keyStore.getPrivateKeyWithoutRegeneration(login)
        ).execute();

        return deferred;
    }

    /**
     * Fetches an Apigee token for arkId and resolves with the value of the response's
     * Authentication header. No failure or no-internet handler is registered, so every rejection
     * comes from the end-of-transaction event.
     */
    @Override
    public Deferred<String, AuthenticationError, Void> apigeeToken(String arkId) {
        // arkId is checked with Assert.notEmpty before the deferred is created or any request is
        // built.
        Assert.notEmpty(arkId, "[accessToken] cannot be empty");

        final Deferred<String, AuthenticationError, Void> deferred = new DeferredObject<>();

        //Create get apigee token call and register its callbacks
        ApigeeQueries
                .apigeeToken(
                        arkId
                )
                .onSuccessTyped(
                        event -> onApigeeTokenSuccess(deferred, event)
                )
                .onEndTransaction(
                        event -> onApigeeTokenEnd(deferred, event)
                )
                .build()
                .execute();

        return deferred;
    }

    /**
     * The token is taken from a response header, not from the body.
     */
    private static void onApigeeTokenSuccess(Deferred<String, AuthenticationError, Void> deferred, SuccessEvent event) {
        deferred.resolve(event.getHeader("Authentication"));
    }

    /**
     * Only an unsuccessful end rejects; a successful end leaves resolution to the success handler.
     */
    private static void onApigeeTokenEnd(Deferred<String, AuthenticationError, Void> deferred, EndTransactionEvent event) {
        if(!event.isSucces()) {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * Mobile variant. It sends both arkId and epinchiffre and takes the token from the body's
     * "jwt" field instead of a header. Only arkId is checked.
     */
    @Override
    public Deferred<String, AuthenticationError, Void> apigeeTokenMobile(String arkId, String epinchiffre) {
        Assert.notEmpty(arkId, "[accessToken] cannot be empty");

        final Deferred<String, AuthenticationError, Void> deferred = new DeferredObject<>();

        //Create get apigee token call and register its callbacks
        ApigeeQueries
                .apigeeTokenMobile(
                        arkId,
                        epinchiffre
                )
                .onSuccessTyped(
                        event -> onApigeeTokenMobileSuccess(deferred, event)
                )
                .onEndTransaction(
                        event -> onApigeeTokenMobileEnd(deferred, event)
                )
                .build()
                .execute();

        return deferred;
    }

    private static void onApigeeTokenMobileSuccess(Deferred<String, AuthenticationError, Void> deferred, SuccessEvent event) {
        //The token is read from the "jwt" field of the response body
        try {
            // If the body is not JSON or has no "jwt" key, org.json throws JSONException, and the
            // deferred is rejected with UNKNOWN instead of resolved.
            deferred.resolve(new JSONObject(event.getStringResponse()).getString("jwt"));
        } catch (JSONException e) {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * Same end-of-transaction rule as onApigeeTokenEnd.
     */
    private static void onApigeeTokenMobileEnd(Deferred<String, AuthenticationError, Void> deferred, EndTransactionEvent event) {
        if(!event.isSucces()) {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * MCode login runs the Security API strong operation; the password argument is sent as the
     * TOTP code.
     */
    @Override
    public Deferred<SessionOpened, AuthenticationError, Void> authenticateByMCode(String login, String password) {
        return processStrongOperation(login, password);
    }

    /**
     * Biometric strong login uses FingerprintOath, which the channel rule maps to BIOMETRY.
     * zerokData is the activation value that selects the private key and names the session;
     * epinchiffre is sent as the code.
     */
    @Override
    public Deferred<SessionOpened, AuthenticationError, Void> strongAuthenticateByBiometry(String zerokData, String epinchiffre) {
        return strongAuthentication(zerokData, epinchiffre, AuthenticationMode.FingerprintOath);
    }

    /**
     * Same as the biometric form, but with MCode mode and therefore the MCODE channel.
     */
    @Override
    public Deferred<SessionOpened, AuthenticationError, Void> strongAuthenticateByMCode(String zerokData, String epinchiffre) {
        return strongAuthentication(zerokData, epinchiffre, AuthenticationMode.MCode);
    }

    /**
     * Cross-canal authentication in two steps. First, a seed-operation request built from the
     * mcode, access code, channel, context seed and the key stored under deviceName is posted to
     * operation/generateSeed. Its success handler then computes an OTP and makes the second call.
     * The deferred resolves with null only when that second call succeeds.
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> crossCanalAuthenticate(final String login, final String mcode, final String deviceName, final String accessCode, final AuthenticationMode authenticationMode) {
        //Get current session infos
        SecurityContext securityContext = AnrLib.getSecurityContext();
        Context context = securityContext.getContext();

        //Create Totp Builder
        ANRLibKeyStore keyStore = new ANRLibKeyStore(context);
        // Same mode-to-channel rule as the strong flows.
        SecuChannel channel = authenticationMode.equals(AuthenticationMode.MCode) ?  SecuChannel.MCODE : SecuChannel.BIOMETRY;

        // The request below encodes mcode as JSON bytes by swapping single quotes for double
        // quotes: mcode 1234 gives {"operation":"1234"}, and any single quote inside mcode is
        // swapped as well. getBytes uses the default charset. The sixth argument is null here,
        // where the validate flows pass epinchiffre.
        final Deferred<Void, AuthenticationError, Void> deferred = new DeferredObject<>();

        //Generate seed operation
        GenerateSeedOperationJsonRequest request = SeedOperationUtils.getSeedOperationRequest(
                deviceName,
                new String("{'operation':'" + mcode + "'}").replace('\'', '"').getBytes(),
                accessCode,
                channel,
                securityContext.getSeed(),
                null,
                keyStore.getPrivateKeyWithoutRegeneration(deviceName)
        );

        // Only failure and success handlers are registered on this first request. On success,
        // deviceName, channel, accessCode, login and mcode are passed on in that order.
        TotpQueryBuilder.newInstance(context)
                .url(securityContext.getApiBaseUrl(), "operation/generateSeed")
                .jsonPost(request)
                .onFailure(
                        event -> onCrossCanalAuthFailure(deferred, event)
                )
                .onSuccess(
                        event -> onCrossCanalAuthenticateSeedOperation(
                                context,
                                deviceName,
                                channel,
                                accessCode,
                                login,
                                mcode,
                                deferred,
                                event
                        )
                ).build()
                .execute();

        return deferred;
    }

    /**
     * Resolves with null; the deferred signals completion only.
     */
    private static void onCrossCanalAuthSuccess(Deferred<Void, AuthenticationError, Void> deferred, SuccessEvent success) {
        deferred.resolve(null);
    }

    /**
     * Second step of cross-canal authentication. Its parameters are filled by position from
     * crossCanalAuthenticate: login receives the device name, code the access code, login1 the
     * login and deviceName the mcode. After the time sync it builds an OTP from the device seed
     * stored under the device name, the returned operation seed, the access code and the sync
     * delta. It then sends that OTP with the login, mcode and device name through
     * SecurityApiQueries.crossCanalAuthenticate.
     */
    private void onCrossCanalAuthenticateSeedOperation(final Context context, final String login, final SecuChannel channel, final String code, final String login1, final String deviceName, final Deferred<Void, AuthenticationError, Void> deferred, SuccessEvent success) {
        //Compute seed operation digest
        GenerateSeedOperationJsonResponse response = (GenerateSeedOperationJsonResponse) success.getJsonResponse(GenerateSeedOperationJsonResponse.class);
        // Read once from the first response and captured by the lambda below.
        final String operationSeed = response.getSeedOperation();
        //Create Totp Builder
        TotpQueryBuilder
                .ensureTimeSynced(context)
                .done(
                        result -> {
                            // Runs only after ensureTimeSynced resolves, so getSyncDeltaTime is
                            // read after the sync.
                            UserService userService = UserService.getInstance(context);
                            String digest = OTPUtils.generateOTP(channel, userService.getSeedDevice(login), operationSeed, code, OTPUtils.getSyncDeltaTime());
                            //Call Security API
                            SecurityApiQueries.crossCanalAuthenticate(login1, deviceName, login, digest, channel)
                                    .onSuccess(
                                            event -> onCrossCanalAuthSuccess(deferred, event)
                                    ).onNoInternet(
                                            event -> onCrossCanalAuthNoInternet(deferred, event)
                                    ).onFailure(
                                            event -> onCrossCanalAuthFailureAlt(deferred, event)
                                    ).build()
                                    .execute();
                        }
                )
                .fail(
                        exception -> {
                            // The time-sync error is only logged. The reason reported to the
                            // caller is UNKNOWN, not a time or network reason.
                            onCrossCanalAuthTimeSyncFail(exception);
                            deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
                        }
                );
    }

    /**
     * Logs a fixed message; the exception passed in is not included in the log.
     */
    private static void onCrossCanalAuthTimeSyncFail(Exception exception) {
        Timber.e("ensureTimeSynced fail !");
    }

    /**
     * Asks the Security API for a new seed, unless isAppInBackground is true. In that case no
     * request is made, and nothing in this class ever resolves or rejects the returned deferred.
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> createNewSeed(String activationCode, boolean isAppInBackground) {
        final Deferred<Void, AuthenticationError, Void> deferred = new DeferredObject<>();

        if (!isAppInBackground) {
            // Create new seed
            SecurityApiQueries.createNewSeed()
                    .onSuccess(
                            event -> onCreateNewSeedSuccess(deferred, event)
                    )
                    .onEndTransaction(event -> onCreateNewSeedEnd(deferred, event))
                    .build()
                    .execute();
        }

        return deferred;
    }

    /**
     * Unconditional form: always sends the create-seed request.
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> createNewSeed() {
        final Deferred<Void, AuthenticationError, Void> deferred = new DeferredObject<>();

        // Create new seed
        SecurityApiQueries.createNewSeed()
                .onSuccess(
                        event -> onCreateNewSeedSuccess(deferred, event)
                )
                .onEndTransaction(event -> onCreateNewSeedEnd(deferred, event))
                .build()
                .execute();

        return deferred;
    }

    /**
     * Resolves with null. Rejection comes only from the end-of-transaction event.
     */
    private static void onCreateNewSeedSuccess(Deferred<Void, AuthenticationError, Void> deferred, SuccessEvent event) {
        deferred.resolve(null);
    }

    /**
     * An unsuccessful end is always reported as UNKNOWN.
     */
    private static void onCreateNewSeedEnd(Deferred<Void, AuthenticationError, Void> deferred, EndTransactionEvent event) {
        if(!event.isSucces()) {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * Clears the session through the private interface. The cast throws ClassCastException if the
     * security context does not implement ISecurityContextPrivate.
     */
    @Override
    public void closeSession() {
        ISecurityContextPrivate securityCtxt = (ISecurityContextPrivate) AnrLib.getSecurityContext();
        securityCtxt.clearSession();
    }

    /**
     * Defaults authenticationResetBiometry to false, so the origin header is not sent.
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> crossCanalValidateByMCode(String activationCode, String pin, String epinjetable, String epinchiffre) {
        return crossCanalValidateByMCode(activationCode, pin, epinjetable, epinchiffre, false);
    }

    /**
     * Requests an access code for login and location. It resolves with a new User on which only
     * setAccessCode is called here; failures come only from the end-of-transaction event.
     */
    @Override
    public Deferred<User, AuthenticationError, Void> getAccessCode(String login, String location) {
        final Deferred<User, AuthenticationError, Void> deferred = new DeferredObject<>();

        //Create get access code call and register its callbacks
        SecurityApiQueries
                .getAccessCode(
                        login,
                        location
                )
                .onSuccessTyped(
                        event -> onAccessCodeSuccess(deferred, event)
                )
                .onEndTransaction(
                        event -> onAccessCodeEnd(deferred, event)
                )
                .build()
                .execute();

        return deferred;
    }

    private static void onAccessCodeSuccess(Deferred<User, AuthenticationError, Void> deferred, SuccessEvent event) {
        User user = new User();
        // The cast requires the typed response to be an AccessCodeJsonResponse; any other type
        // throws ClassCastException.
        user.setAccessCode(((AccessCodeJsonResponse) event.getTypedResponse()).getAccessCode());
        deferred.resolve(user);
    }

    private static void onAccessCodeEnd(Deferred<User, AuthenticationError, Void> deferred, EndTransactionEvent event) {
        if(!event.isSucces()) {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * Arguments are passed by position: activationCode becomes login, pin becomes mcode,
     * epinchiffre becomes deviceName and epinjetable becomes accessCode of crossCanalAuthenticate.
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> crossCanalAuthenticateByBiometry(String activationCode, String pin, String epinchiffre, String epinjetable) {
        return crossCanalAuthenticate(
                activationCode,
                pin,
                epinchiffre,
                epinjetable,
                AuthenticationMode.FingerprintOath
        );
    }

    /**
     * Same positional mapping as the biometric form, with MCode mode.
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> crossCanalAuthenticateByMCode(String activationCode, String pin, String epinchiffre, String epinjetable) {
        return crossCanalAuthenticate(
                activationCode,
                pin,
                epinchiffre,
                epinjetable,
                AuthenticationMode.MCode);
    }

    /**
     * Cross-canal validation by MCode, in two steps like crossCanalAuthenticate. The first is a
     * seed-operation request keyed by activationCode, carrying the epinjetable bytes, pin, MCODE
     * channel, context seed and epinchiffre. The second sends an OTP digest through
     * crossCanalValidateOperation. authenticationResetBiometry must not be null: it is unboxed in
     * the header check and would throw NullPointerException.
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> crossCanalValidateByMCode(final String activationCode, final String pin, final String epinjetable, final String epinchiffre, final Boolean authenticationResetBiometry) {
        //Get current session infos
        SecurityContext securityContext = AnrLib.getSecurityContext();
        Context context = securityContext.getContext();
        //Create Totp Builder
        ANRLibKeyStore keyStore = new ANRLibKeyStore(context);

        // epinjetable must be non-null, since getBytes is called on it when the request below is
        // built.
        final Deferred<Void, AuthenticationError, Void> deferred = new DeferredObject<>();

        //Generate seed operation
        GenerateSeedOperationJsonRequest request = SeedOperationUtils.getSeedOperationRequest(
                activationCode,
                epinjetable.getBytes(),
                pin,
                SecuChannel.MCODE,
                securityContext.getSeed(),
                epinchiffre,
                keyStore.getPrivateKeyWithoutRegeneration(activationCode)
        );

        // The builder is kept in a variable because the optional header is added after the
        // callbacks and before build.
        TotpQueryBuilder totpBuilder = TotpQueryBuilder.newInstance(context);
        // The first request uses the same failure and no-internet handlers as the second call, so
        // errors from either step map the same way.
        totpBuilder
                .url(securityContext.getApiBaseUrl(), "operation/generateSeed")
                .jsonPost(request)
                .onFailure(
                        event -> onCrossCanalValidateByMCodeFailure(deferred, event)
                )
                .onNoInternet(
                        event -> onCrossCanalValidateByMCodeNoInternet(deferred, event)
                )
                .onSuccess(
                        event -> onCrossCanalValidateByMCodeSeedOperation(context, activationCode, pin, epinchiffre, authenticationResetBiometry, deferred, event)
                );

        //Add the Evvetia origin header
        if (authenticationResetBiometry) {
            // The origin header is added only to this seed-operation request; the second call
            // receives the flag as an argument instead.
            totpBuilder.header(
                    EVVETIA_ORIGIN,
                    PAY
            );
        }

        // build and execute come after the optional header, so the header is included in the
        // request.
        totpBuilder
                .build()
                .execute();

        return deferred;

    }

    /**
     * Continues MCode validation after the seed-operation response. It waits for the time sync,
     * passing the reset flag to ensureTimeSynced, then derives the OTP from the device seed stored
     * under the activation code (login1), the operation seed, the pin and the sync delta. It sends
     * the OTP with epinchiffre and the flag. If the time sync fails, the deferred is rejected with
     * UNKNOWN.
     */
    private void onCrossCanalValidateByMCodeSeedOperation(final Context context, final String login1, final String pin, final String epinchiffre, final Boolean authenticationResetBiometry, final Deferred<Void, AuthenticationError, Void> deferred, SuccessEvent success) {
        //Compute seed operation digest
        GenerateSeedOperationJsonResponse response = (GenerateSeedOperationJsonResponse) success.getJsonResponse(GenerateSeedOperationJsonResponse.class);
        final String operationSeed = response.getSeedOperation();

        TotpQueryBuilder
                .ensureTimeSynced(context, authenticationResetBiometry)
                .done(
                        result -> {
                            UserService userService = UserService.getInstance(context);
                            // Channel is fixed to MCODE here, matching the seed-operation request.
                            String digest = OTPUtils.generateOTP(SecuChannel.MCODE, userService.getSeedDevice(login1), operationSeed, pin, OTPUtils.getSyncDeltaTime());
                            //Call Security API
                            SecurityApiQueries.crossCanalValidateOperation(SecuChannel.MCODE, digest, epinchiffre, authenticationResetBiometry)
                                    .onSuccess(
                                            event -> onCrossCanalValidateByMCodeSuccess(deferred, event)
                                    ).onNoInternet(
                                            event -> onCrossCanalValidateByMCodeNoInternet(deferred, event)
                                    ).onFailure(
                                            event -> onCrossCanalValidateByMCodeFailure(deferred, event)
                                    ).build()
                                    .execute();
                        }
                )
                .fail(
                        exception -> onCrossCanalValidateByMCodeTimeSyncFail(deferred, exception)
                );
    }

    private static void onCrossCanalValidateByMCodeSuccess(Deferred<Void, AuthenticationError, Void> deferred, SuccessEvent success) {
        deferred.resolve(null);
    }

    /**
     * Any time-sync exception becomes UNKNOWN; the exception is not inspected.
     */
    private static void onCrossCanalValidateByMCodeTimeSyncFail(Deferred<Void, AuthenticationError, Void> deferred, Exception exception) {
        deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
    }

    /**
     * Delegates to the shared Security API mapping in handleSecurityError.
     */
    private void onCrossCanalValidateByMCodeFailure(Deferred<Void, AuthenticationError, Void> deferred, FailureEvent event) {
        handleSecurityError(deferred, event);
    }

    private static void onCrossCanalValidateByMCodeNoInternet(Deferred<Void, AuthenticationError, Void> deferred, NoInternetEvent event) {
        deferred.reject(new AuthenticationError(AuthenticationError.Reason.NO_INTERNET));
    }

    /**
     * Defaults authenticationResetBiometry to false.
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> crossCanalValidateByOathOtp(String activationCode, String pin, String epinjetable, String epinchiffre) {
        return crossCanalValidateByOathOtp(activationCode, pin, epinjetable, epinchiffre, false);
    }

    /**
     * Same two-step flow as crossCanalValidateByMCode, but with the BIOMETRY channel in both the
     * seed request and the OTP. The same non-null rules apply to authenticationResetBiometry and
     * epinjetable.
     */
    @Override
    public Deferred<Void, AuthenticationError, Void> crossCanalValidateByOathOtp(final String activationCode, final String pin, final String epinjetable, final String epinchiffre, final Boolean authenticationResetBiometry) {
        //Get current session infos
        SecurityContext securityContext = AnrLib.getSecurityContext();
        Context context = securityContext.getContext();
        //Create Totp Builder
        ANRLibKeyStore keyStore = new ANRLibKeyStore(context);

        final Deferred<Void, AuthenticationError, Void> deferred = new DeferredObject<>();

        //Generate seed operation
        GenerateSeedOperationJsonRequest request = SeedOperationUtils.getSeedOperationRequest(
                activationCode,
                epinjetable.getBytes(),
                pin,
                SecuChannel.BIOMETRY,
                securityContext.getSeed(),
                epinchiffre,
                keyStore.getPrivateKeyWithoutRegeneration(activationCode)
        );

        TotpQueryBuilder totpBuilder = TotpQueryBuilder.newInstance(context);
        totpBuilder
                .url(securityContext.getApiBaseUrl(), "operation/generateSeed")
                .jsonPost(request)
                .onFailure(
                        event -> onCrossCanalValidateByOathOtpFailure(deferred, event)
                )
                .onNoInternet(
                        event -> onCrossCanalValidateByOathOtpNoInternet(deferred, event)
                )
                .onSuccess(
                        event -> onCrossCanalValidateByOathOtpSeedOperation(context, activationCode, pin, epinchiffre, authenticationResetBiometry, deferred, event)
                );

        //Add the Evvetia origin header
        if (authenticationResetBiometry) {
            // Header rule as in the MCode validation: added only when the flag is true.
            totpBuilder.header(
                    EVVETIA_ORIGIN,
                    PAY
            );
        }

        totpBuilder
                .build()
                .execute();

        return deferred;

    }

    /**
     * Continues the biometric validation. It derives the OTP with the BIOMETRY channel from the
     * seed stored under the activation code and sends it with epinchiffre and the flag.
     */
    private void onCrossCanalValidateByOathOtpSeedOperation(final Context context, final String login1, final String pin, final String epinchiffre, final Boolean authenticationResetBiometry, final Deferred<Void, AuthenticationError, Void> deferred, SuccessEvent success) {
        //Compute seed operation digest
        GenerateSeedOperationJsonResponse response = (GenerateSeedOperationJsonResponse) success.getJsonResponse(GenerateSeedOperationJsonResponse.class);
        final String operationSeed = response.getSeedOperation();

        // Unlike the MCode flow, the second argument to ensureTimeSynced is always true here,
        // whatever authenticationResetBiometry holds.
        TotpQueryBuilder
                .ensureTimeSynced(context, true)
                .done(
                        result -> {
                            UserService userService = UserService.getInstance(context);
                            String digest = OTPUtils.generateOTP(SecuChannel.BIOMETRY, userService.getSeedDevice(login1), operationSeed, pin, OTPUtils.getSyncDeltaTime());
                            //Call Security API
                            SecurityApiQueries.crossCanalValidateOperation(SecuChannel.BIOMETRY, digest, epinchiffre, authenticationResetBiometry)
                                    .onSuccess(
                                            event -> onCrossCanalValidateByOathOtpSuccess(deferred, event)
                                    ).onNoInternet(
                                            event -> onCrossCanalValidateByOathOtpNoInternet(deferred, event)
                                    ).onFailure(
                                            event -> onCrossCanalValidateByOathOtpFailure(deferred, event)
                                    ).build()
                                    .execute();
                        }
                )
                .fail(
                        exception -> onCrossCanalValidateByOathOtpTimeSyncFail(deferred, exception)
                );
    }

    private static void onCrossCanalValidateByOathOtpSuccess(Deferred<Void, AuthenticationError, Void> deferred, SuccessEvent success) {
        deferred.resolve(null);
    }

    /**
     * Any time-sync exception becomes UNKNOWN.
     */
    private static void onCrossCanalValidateByOathOtpTimeSyncFail(Deferred<Void, AuthenticationError, Void> deferred, Exception exception) {
        deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
    }

    private static void onCrossCanalValidateByOathOtpNoInternet(Deferred<Void, AuthenticationError, Void> deferred, NoInternetEvent event) {
        deferred.reject(new AuthenticationError(AuthenticationError.Reason.NO_INTERNET));
    }

    /**
     * Delegates to handleSecurityError, as the MCode failure handler does.
     */
    private void onCrossCanalValidateByOathOtpFailure(Deferred<Void, AuthenticationError, Void> deferred, FailureEvent event) {
        handleSecurityError(deferred, event);
    }

    /**
     * On a Security API failure, reject with the matching AuthenticationError.
     */
    private void handleSecurityError(Deferred<Void, AuthenticationError, Void> deferred, FailureEvent failure) {
        // Checks run in order, and the first match wins. An API exception is mapped by its type:
        // functional becomes WRONG_INFORMATION, technical or any other type becomes UNKNOWN.
        // Otherwise an invalid grant becomes WRONG_INFORMATION, then a timeout becomes TIMEOUT,
        // and anything else becomes UNKNOWN.
        if(failure.isApiException()) {
            //Handle business exceptions (TOTP, seed, etc.)
            if(failure.getApiException().getType() == APIException.APIExceptionType.FUNCTIONNAL_EXCEPTION.getValue()){
                deferred.reject(new AuthenticationError(AuthenticationError.Reason.WRONG_INFORMATION));
            } else if(failure.getApiException().getType() == APIException.APIExceptionType.TECHNICAL_EXCEPTION.getValue()){
                deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
            } else {
                deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
            }
        } else if(failure.isInvalidGrant()) {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.WRONG_INFORMATION));
        } else if(failure.isTimeout()) {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.TIMEOUT));
        } else {
            deferred.reject(new AuthenticationError(AuthenticationError.Reason.UNKNOWN));
        }
    }

    /**
     * Failure of the first, seed-operation request of cross-canal authentication.
     */
    private void onCrossCanalAuthFailure(Deferred<Void, AuthenticationError, Void> deferred, FailureEvent failure) {
        handleSecurityError(deferred, failure);
    }

    /**
     * Failure of the second cross-canal authentication call; uses the same mapping as the first.
     */
    private void onCrossCanalAuthFailureAlt(Deferred<Void, AuthenticationError, Void> deferred, FailureEvent failure) {
        handleSecurityError(deferred, failure);
    }

    /**
     * No-internet on the second cross-canal call. The first request registers no such handler.
     */
    private static void onCrossCanalAuthNoInternet(Deferred<Void, AuthenticationError, Void> deferred, NoInternetEvent event) {
        deferred.reject(new AuthenticationError(AuthenticationError.Reason.NO_INTERNET));
    }

    /**
     * From here on, public static entry points let code outside the class call the private
     * handlers with raw Deferred types. The generic types are unchecked, so a deferred of other
     * types is accepted, and a mismatch shows up only when its callbacks use the value.
     */
    public static void resolveStrongOperation(String login, AuthenticationMode mode, Deferred deferred, SuccessEvent event) {
        onStrongOperationSuccess(login, mode, deferred, event);
    }

    public static void resolveStrongAuthentication(String login, AuthenticationMode mode, Deferred deferred, SuccessEvent event) {
        onStrongAuthenticationSuccess(login, mode, deferred, event);
    }

    /**
     * Opens the OAuth session exactly as a successful password login does.
     */
    public static void resolveOauthLogin(String login, AuthenticationMode mode, Deferred deferred, SuccessEvent event) {
        onOauthLoginSuccess(login, mode, deferred, event);
    }

    /**
     * Applies the same 403/400 status mapping as password login.
     */
    public static void handleOauthFailure(Deferred deferred, FailureEvent event) {
        onOauthLoginFailure(deferred, event);
    }

    public static void rejectOauthNoInternet(Deferred deferred, NoInternetEvent event) {
        onOauthLoginNoInternet(deferred, event);
    }

    public static void rejectProcessStrongNoInternet(Deferred deferred, NoInternetEvent event) {
        onStrongOperationNoInternet(deferred, event);
    }

    public static void rejectStrongAuthNoInternet(Deferred deferred, NoInternetEvent event) {
        onStrongAuthenticationNoInternet(deferred, event);
    }

    /**
     * Resolves with the Authentication header value.
     */
    public static void resolveApigeeToken(Deferred deferred, SuccessEvent event) {
        onApigeeTokenSuccess(deferred, event);
    }

    public static void rejectApigeeTokenEnd(Deferred deferred, EndTransactionEvent event) {
        onApigeeTokenEnd(deferred, event);
    }

    /**
     * Resolves with the body's "jwt" field, or rejects with UNKNOWN if it cannot be read.
     */
    public static void resolveApigeeJwt(Deferred deferred, SuccessEvent event) {
        onApigeeTokenMobileSuccess(deferred, event);
    }

    public static void rejectApigeeTokenMobileEnd(Deferred deferred, EndTransactionEvent event) {
        onApigeeTokenMobileEnd(deferred, event);
    }

    public static void resolveCrossCanalAuth(Deferred deferred, SuccessEvent event) {
        onCrossCanalAuthSuccess(deferred, event);
    }

    public static void rejectCrossCanalAuthNoInternet(Deferred deferred, NoInternetEvent event) {
        onCrossCanalAuthNoInternet(deferred, event);
    }

    /**
     * Instance handlers are reached through the service argument, which must be non-null.
     */
    public static void handleCrossCanalAuthFailure(AuthenticationService service, Deferred deferred, FailureEvent event) {
        service.onCrossCanalAuthFailure(deferred, event);
    }

    public static void handleCrossCanalAuthSecurityError(AuthenticationService service, Deferred deferred, FailureEvent event) {
        service.onCrossCanalAuthFailureAlt(deferred, event);
    }

    /**
     * Only logs; the caller must settle its deferred separately.
     */
    public static void logTimeSyncFailure(Exception exception) {
        onCrossCanalAuthTimeSyncFail(exception);
    }

    public static void resolveCreateSeed(Deferred deferred, SuccessEvent event) {
        onCreateNewSeedSuccess(deferred, event);
    }

    /**
     * Same effect as resolveCreateSeed.
     */
    public static void resolveCreateSeedSuccess(Deferred deferred, SuccessEvent event) {
        onCreateNewSeedSuccess(deferred, event);
    }

    public static void rejectCreateSeedEnd(Deferred deferred, EndTransactionEvent event) {
        onCreateNewSeedEnd(deferred, event);
    }

    /**
     * Same effect as rejectCreateSeedEnd.
     */
    public static void rejectCreateSeedFinal(Deferred deferred, EndTransactionEvent event) {
        onCreateNewSeedEnd(deferred, event);
    }

    /**
     * The event's typed response must be an AccessCodeJsonResponse.
     */
    public static void resolveAccessCode(Deferred deferred, SuccessEvent event) {
        onAccessCodeSuccess(deferred, event);
    }

    public static void rejectAccessCodeEnd(Deferred deferred, EndTransactionEvent event) {
        onAccessCodeEnd(deferred, event);
    }

    public static void resolveMCodeValidation(Deferred deferred, SuccessEvent event) {
        onCrossCanalValidateByMCodeSuccess(deferred, event);
    }

    public static void rejectMCodeException(Deferred deferred, Exception exception) {
        onCrossCanalValidateByMCodeTimeSyncFail(deferred, exception);
    }

    public static void rejectMCodeNoInternet(Deferred deferred, NoInternetEvent event) {
        onCrossCanalValidateByMCodeNoInternet(deferred, event);
    }

    /**
     * Calls the MCode failure handler. Both validation failure handlers delegate to
     * handleSecurityError, so the result is the same as handleCrossCanalOathFailure.
     */
    public static void handleOathOtpFailure(AuthenticationService service, Deferred deferred, FailureEvent event) {
        service.onCrossCanalValidateByMCodeFailure(deferred, event);
    }

    public static void resolveOathOtpValidation(Deferred deferred, SuccessEvent event) {
        onCrossCanalValidateByOathOtpSuccess(deferred, event);
    }

    public static void rejectOathOtpException(Deferred deferred, Exception exception) {
        onCrossCanalValidateByOathOtpTimeSyncFail(deferred, exception);
    }

    public static void rejectOathNoInternet(Deferred deferred, NoInternetEvent event) {
        onCrossCanalValidateByOathOtpNoInternet(deferred, event);
    }

    public static void handleCrossCanalOathFailure(AuthenticationService service, Deferred deferred, FailureEvent event) {
        service.onCrossCanalValidateByOathOtpFailure(deferred, event);
    }

    /**
     * The argument order differs from the private handler: the success event comes third here and
     * last there. activationCode selects the stored device seed.
     */
    public static void continueCrossCanalMCode(Context context, AuthenticationService service, SuccessEvent success, Boolean authenticationResetBiometry, String activationCode, String pin, String epinchiffre, Deferred deferred) {
        service.onCrossCanalValidateByMCodeSeedOperation(context, activationCode, pin, epinchiffre, authenticationResetBiometry, deferred, success);
    }

    /**
     * Same reordering as continueCrossCanalMCode, for the biometric validation.
     */
    public static void continueCrossCanalOathOtp(Context context, AuthenticationService service, SuccessEvent success, Boolean authenticationResetBiometry, String activationCode, String pin, String epinchiffre, Deferred deferred) {
        service.onCrossCanalValidateByOathOtpSeedOperation(context, activationCode, pin, epinchiffre, authenticationResetBiometry, deferred, success);
    }

    /**
     * The failure entry points below settle a deferred whose rejection type is the failure event.
     */
    public static void handleFailure(AuthenticationService service, Deferred deferred, FailureEvent event) {
        // The rejection value is the FailureEvent itself, not an AuthenticationError, so fail
        // callbacks on this deferred receive the raw event.
        deferred.reject(event);
    }

    public static void handleRequestFailure(AuthenticationService service, Deferred deferred, FailureEvent event) {
        // Same effect as handleFailure.
        deferred.reject(event);
    }

    public static void handleDeferredFailure(Deferred deferred, String value, FailureEvent event) {
        // Rejects with the raw event; the string argument does not affect the result.
        deferred.reject(event);
    }

    public static void handleDeferredError(Deferred deferred, String value, FailureEvent event) {
        // Same effect as handleDeferredFailure.
        deferred.reject(event);
    }
}
