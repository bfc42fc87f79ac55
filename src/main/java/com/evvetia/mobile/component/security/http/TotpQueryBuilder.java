/*
 * Lets an outgoing request carry a one-time code built from the stored seed, a server-issued seed
 * and a clock offset against the server. The TOTP and strong-auth builders first build the target
 * query. They then return a separate seed-generation query whose before-task, begin, no-connection
 * and failure events are forwarded to the target's callbacks. When that seed query succeeds, the
 * clock offset is reused or fetched, the code is computed, and a copy of the target is sent with
 * it. The offset is static state kept in OTPUtils and refreshed through ensureTimeSynced, and a
 * static guard skips the time request while it reports true.
 */
package com.evvetia.mobile.component.security.http;

import android.content.Context;

import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.http.Query;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.events.BeforeAsyncTaskEvent;
import com.evvetia.mobile.component.http.http.events.BeginTransactionEvent;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.CallbackList;
import com.evvetia.mobile.component.http.http.events.EventPoster;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.QueryEventType;
import com.evvetia.mobile.component.http.http.events.RequestEndEvent;
import com.evvetia.mobile.component.http.http.events.RequestStartEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.http.utils.UrlUtil;
import com.evvetia.mobile.component.http.utils.device.DeviceUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.model.MotpInfos;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.requests.OauthQueries;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.utils.DateUtils;
import com.evvetia.mobile.component.security.utils.TimeGuard;
import com.evvetia.mobile.component.security.utils.otp.OTPUtils;
import com.evvetia.mobile.component.security.utils.seed.SeedOperationUtils;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos;
import com.evvetia.servau.securityapi.shared.rest.GenerateSeedOperationJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.GenerateSeedOperationJsonResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.jsonwebtoken.Jwts;

import java.net.ConnectException;
import java.security.PrivateKey;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configured like any QueryBuilder, then finished with build or one of the OTP methods. Those
 * methods call build on this builder first, so the target's URL, method, body and callbacks must
 * be set before calling them.
 */
@SuppressWarnings("squid:S1181")
public class TotpQueryBuilder extends QueryBuilder {

    /**
     * Response header that resolveTimeDelta reads to get the server clock, parsed with
     * DateUtils.parseDateHeader.
     */
    private static final String DATE_HEADER = "Date";
    /**
     * Added to the time request only when ensureTimeSynced gets payOrigin true, with PAY as its
     * value.
     */
    public static final String ORIGIN_HEADER = "X-Evvetia-origin";
    private static final String PAY = "PAY";
    /**
     * Carries the current access code on GET and DELETE OTP requests, which have no JSON body to
     * hold it.
     */
    public static final String ACCESSCODE_HEADER = "X-Evvetia-accesscode";
    /**
     * Sent on GET and DELETE OTP requests only when the operation id is not blank.
     */
    public static final String OPERATION_ID_HEADER = "X-Evvetia-OperationId";
    /**
     * Carries the computed code on GET and DELETE requests; other methods put it in the JSON body
     * instead.
     */
    public static final String OTP_HEADER = "X-EVVETIA-otp";
    /**
     * This and the next two headers carry serial number, vendor and model from
     * DeviceUtils.getDeviceInfos, and only for GET and DELETE.
     */
    public static final String DEVICE_SERIAL_NUMBER_HEADER = "X-EVVETIA-deviceSerialNumber";
    public static final String DEVICE_VENDOR_HEADER = "X-EVVETIA-deviceVendor";
    public static final String DEVICE_MODEL_HEADER = "X-EVVETIA-deviceModel";
    /**
     * Added with the channel value to each request that carries a code, in all three sending paths
     * and for every HTTP method.
     */
    public static final String SECU_CHANNEL_HEADER = "X-Evvetia-SecuChannel";
    /**
     * Type written into MotpInfos for the strong-auth assertion.
     */
    private static final String MOTP_INFO_TYPE = "MOTP";
    public static final String AUTHORIZATION = "Authorization";

    /**
     * Grant type sent as a form parameter by the strong-auth request, next to the assertion and
     * client id parameters below.
     */
    private static final String GRANT_TYPE_VALUE = "urn:ietf:params:oauth:grant-type:jwt-bearer";
    private static final String GRANT_TYPE_PARAM = "grant_type";
    private static final String ASSERTION_PARAM = "assertion";
    private static final String CLIENT_ID_PARAM = "client_id";
    /**
     * Header name used only when the preference flag read during newInstance is on; it has the
     * same text as the form parameter above.
     */
    private static final String CLIENT_ID_HEADER = "client_id";
    /**
     * Static, so every builder shares it. While it reports true, ensureTimeSynced resolves with
     * the stored offset and asks the server nothing. resolveTimeDelta sets it after each
     * successful sync.
     */
    private static final TimeGuard noNeedForTimeSync = new TimeGuard();
    /**
     * Literal compared with the URL override in buildForTOTPOperation, so the text null is ignored
     * the same way a blank URL is.
     */
    private static final String NULL = "null";
    /**
     * Absolute endpoint for seed generation. It is set only in newInstance and stays null for
     * builders made with the plain constructor. The OTP methods read it from this builder, not
     * from the fresh instance they create.
     */
    private String seedGenerationUrl;

    /**
     * Read by build: when true, each build call registers the spinner start and end events.
     */
    private boolean addSpinner = true;

    /**
     * Leaves the seed URL, token and extra header unset; newInstance is the path that fills them.
     */
    public TotpQueryBuilder() {
    }

    /**
     * Crée une nouvelle requête TotpQueryBuilder avec les valeurs par défaut.
     */
    public static TotpQueryBuilder newInstance(Context context) {
        // This subclass instance is handed to newDefault, so the defaults land on it and the
        // result is still a TotpQueryBuilder.
        TotpQueryBuilder totpQueryBuilder = QueryBuilder.newDefault(new TotpQueryBuilder(),
                context);
        // The token is attached only when the security context holds one; otherwise none is set
        // here.
        OauthToken oauthToken = AndroidSecurityLib.getSecurityContext().getCurrentOauthToken();
        if (oauthToken != null) {
            totpQueryBuilder.oAuthToken(oauthToken);
        }
        // UrlUtil.makeUrl joins the segments, giving the API base URL followed by
        // operation/generateSeed.
        totpQueryBuilder.seedGenerationUrl(AndroidSecurityLib.getSecurityContext().getApiBaseUrl(),
                "operation/generateSeed");
        addApigeeClientIdIfOn(totpQueryBuilder, context);
        return totpQueryBuilder;
    }

    /**
     * Reads a boolean from a private preferences file, false when absent. When it is true, adds a
     * client_id header with the security context's client id, passed to headers as a one-entry
     * JSON object. A JSONException from put is logged, and the query then goes without the header.
     */
    private static void addApigeeClientIdIfOn(TotpQueryBuilder totpQueryBuilder, Context context) {
        boolean onTest = context.getSharedPreferences("api_apigee_url", Context.MODE_PRIVATE)
                .getBoolean("APIGEE_URL", false);
        if (onTest) {
            JSONObject json = new JSONObject();
            try {
                json.put(CLIENT_ID_HEADER, AndroidSecurityLib.getSecurityContext().getApigeeClientId());
                totpQueryBuilder.headers(json);
            } catch (JSONException e) {
                timber.log.Timber.e(e);
            }
        }
    }

    /**
     * With an event poster present, registers a start event and an end event that share one id
     * from System.nanoTime, so listeners can pair them. Without a poster, nothing is registered.
     */
    private static void addSpinnerSupport(final QueryBuilder queryBuilder) {
        final EventPoster eventPoster = AndroidSecurityLib.getSecurityContext().getEventPoster();
        if (eventPoster != null) {
            final long requestId = java.lang.System.nanoTime();
            // Start is posted before the async task and end when the transaction ends, so each
            // query yields one matching pair.
            queryBuilder.onBeforeAsyncTask(event -> eventPoster.postEvent(new RequestStartEvent(requestId)), true)
                        .onEndTransaction(event -> eventPoster.postEvent(new RequestEndEvent(requestId)), true);
        }
    }

    /**
     * Same as the two-argument form, without the origin header.
     */
    public static Deferred<Long, Exception, Void> ensureTimeSynced(Context context) {
        return ensureTimeSynced(context, false);
    }

    /**
     * Returns a deferred that resolves with the local-minus-server offset in seconds, or rejects
     * with the failure. While the guard holds, it resolves at once with the stored offset and may
     * already be resolved when returned. Otherwise it sends a GET to the API base plus time and
     * settles from that response.
     */
    public static Deferred<Long, Exception, Void> ensureTimeSynced(Context context,
            boolean payOrigin) {
        DeferredObject<Long, Exception, Void> deferredTimeDeltaResponse = new DeferredObject<>();
        if (noNeedForTimeSync.isTrue()) {
            deferredTimeDeltaResponse.resolve(OTPUtils.getSyncDeltaTime());
        } else {
            SecurityContext securityContext = AndroidSecurityLib.getSecurityContext();
            QueryBuilder TimeRequest = QueryBuilder.newDefault(context);
            TimeRequest.method(HttpMethod.GET);
            // The replace strips the slash, leaving the single path segment time.
            TimeRequest.url(securityContext.getApiBaseUrl(),
                    ("/time").replace("/", ""));
            // All three handlers settle the same deferred: success parses the Date header, failure
            // rejects with the event's exception, and no connection rejects with a
            // ConnectException.
            TimeRequest.onSuccess(event -> TotpQueryBuilder
                    .resolveTimeDelta(deferredTimeDeltaResponse, event));
            TimeRequest.onFailure(
                    event -> TotpQueryBuilder.rejectOnTimeSyncFailure(deferredTimeDeltaResponse,
                            event));
            TimeRequest.onNoInternet(event -> TotpQueryBuilder.rejectOnNoInternet(
                    deferredTimeDeltaResponse, event));
            if (payOrigin) {
                TimeRequest.header(ORIGIN_HEADER, PAY);
            }
            TimeRequest.build()
                       .execute();
        }
        return deferredTimeDeltaResponse;
    }

    /**
     * Works in whole seconds: each clock is truncated by integer division before subtracting.
     * Example: local 10,900 ms gives 10 s and a server Date of 5,000 ms gives 5 s, so the offset
     * is 5. A local clock ahead of the server yields a positive value.
     */
    private static void resolveTimeDelta(DeferredObject deferredTimeDeltaResponse,
            SuccessEvent event) {
        // When parsing yields null, the deferred is rejected and both the stored offset and the
        // guard stay as they were.
        Date time = DateUtils.parseDateHeader(event.getHeader(DATE_HEADER));
        if (time != null) {
            // Both values are whole seconds after the division, whatever the variable names say.
            long systemMillis = java.lang.System.currentTimeMillis() / 1000;
            long serverMillis = time.getTime() / 1000;
            long timeDelta = systemMillis - serverMillis;
            timber.log.Timber.Forest.d("time delta : " + timeDelta + " s.");
            // Stored before resolving, so OTPUtils.getSyncDeltaTime already returns this value
            // inside the done handlers, which read it from there rather than from their argument.
            OTPUtils.setSyncDeltaTime(timeDelta);
            // Sets the shared guard so later calls skip the time request while it holds.
            noNeedForTimeSync.setTrueFor3Minutes();
            deferredTimeDeltaResponse.resolve(timeDelta);
        } else {
            deferredTimeDeltaResponse.reject(new Exception("Parse date header failed"));
        }
    }

    /**
     * Passes the failure event's exception, cast to Exception, to the deferred's fail handlers.
     */
    private static void rejectOnTimeSyncFailure(DeferredObject deferredTimeDeltaResponse,
            FailureEvent event) {
        deferredTimeDeltaResponse.reject((Exception) event.getException());
    }

    /**
     * Rejects with a new ConnectException, which the client-exception handlers below turn into
     * NoInternet callbacks on the target query.
     */
    public static void rejectOnNoInternet(DeferredObject deferredTimeDeltaResponse,
            NoInternetEvent event) {
        deferredTimeDeltaResponse.reject(new ConnectException());
    }

    /**
     * Logs the method label and the builder's URL at debug level, then the raw response body.
     */
    private static void logTotpSuccessEvent(final HttpMethod httpMethod,
            final QueryBuilder queryBuilder, SuccessEvent event) {
        timber.log.Timber.Forest.d("[" + httpMethod + "] " + queryBuilder.url());
        timber.log.Timber.Forest.d(event.getStringResponse());
    }

    /**
     * Same as above, but the URL comes from the built query's request URL.
     */
    private static void logStrongAuthSuccessEvent(final HttpMethod httpMethod,
            final QueryBuilder.QueryImpl queryBuilder, SuccessEvent event) {
        timber.log.Timber.Forest.d("[" + httpMethod + "] " + queryBuilder.getRequestUrl());
        timber.log.Timber.Forest.d(event.getStringResponse());
    }

    /**
     * Error-level counterpart that logs the builder's URL and the failure message.
     */
    private static void logTotpFailureEvent(final HttpMethod httpMethod,
            final QueryBuilder queryBuilder, FailureEvent event) {
        timber.log.Timber.Forest.e("[" + httpMethod + "] " + queryBuilder.url());
        timber.log.Timber.Forest.e(event.getMessage());
    }

    /**
     * Error-level counterpart that takes the URL from the built query.
     */
    private static void logStrongAuthFailureEvent(final HttpMethod httpMethod,
            final QueryBuilder.QueryImpl queryBuilder, FailureEvent event) {
        timber.log.Timber.Forest.e("[" + httpMethod + "] " + queryBuilder.getRequestUrl());
        timber.log.Timber.Forest.e(event.getMessage());
    }

    /**
     * Replays a seed-query event on the target query's NoInternet callbacks, then clears the list
     * it ran.
     */
    private static void dispatchNoInternet(QueryBuilder.QueryImpl query, Context context,
            NoInternetEvent event) {
        CallbackList noInternetCallbacks = query
                .getCallbacks(QueryEventType.NoInternet);
        noInternetCallbacks.executeFor(context, event);
        noInternetCallbacks.clear();
    }

    /**
     * Replays a seed-query failure on the target's Failure callbacks, then clears that list.
     */
    private static void dispatchFailure(QueryBuilder.QueryImpl query, Context context,
            FailureEvent event) {
        CallbackList failureCallbacks = query.getCallbacks(QueryEventType.Failure);
        failureCallbacks.executeFor(context, event);
        failureCallbacks.clear();
    }

    /**
     * Runs the target's BeginTransaction callbacks for the seed query's event, then clears them.
     */
    private static void dispatchBeginTransaction(QueryBuilder.QueryImpl query, Context context,
            BeginTransactionEvent event) {
        CallbackList beginTransactionCallbacks = query
                .getCallbacks(QueryEventType.BeginTransaction);
        beginTransactionCallbacks.executeFor(context, event);
        beginTransactionCallbacks.clear();
    }

    /**
     * Runs the target's BeforeAsyncTask callbacks for the seed query's event, then clears them.
     */
    private static void dispatchBeforeAsyncTask(QueryBuilder.QueryImpl query, Context context,
            BeforeAsyncTaskEvent event) {
        CallbackList beforeAsyncCallbacks = query
                .getCallbacks(QueryEventType.BeforeAsyncTask);
        beforeAsyncCallbacks.executeFor(context, event);
        beforeAsyncCallbacks.clear();
    }

    /**
     * Maps a time-sync rejection onto the target query. A ConnectException, as produced by
     * rejectOnNoInternet, runs its NoInternet callbacks with a new event. Any other exception runs
     * its Failure callbacks with a client-exception event. Unlike the dispatch helpers, this
     * leaves the callback lists in place.
     */
    private static void handleValidateClientException(QueryBuilder.QueryImpl query, Context context,
            Exception e) {
        if (e instanceof ConnectException) {
            CallbackList noInternetCallbacks = query
                    .getCallbacks(QueryEventType.NoInternet);
            NoInternetEvent event = new NoInternetEvent(query);
            noInternetCallbacks.executeFor(context, event);
        } else {
            FailureEvent failureEvent = FailureEvent.forClientException(query, e);
            CallbackList failureCallbacks = query.getCallbacks(QueryEventType.Failure);
            failureCallbacks.executeFor(context, failureEvent);
        }
    }

    /**
     * Same mapping, applied when the time sync inside buildForTOTPOperation fails; it is public so
     * other classes can apply it to their own query.
     */
    public static void handleTotpClientException(QueryBuilder.QueryImpl query, Context context,
            Exception e) {
        if (e instanceof ConnectException) {
            CallbackList noInternetCallbacks = query
                    .getCallbacks(QueryEventType.NoInternet);
            NoInternetEvent event = new NoInternetEvent(query);
            noInternetCallbacks.executeFor(context, event);
        } else {
            FailureEvent failureEvent = FailureEvent.forClientException(query, e);
            CallbackList failureCallbacks = query.getCallbacks(QueryEventType.Failure);
            failureCallbacks.executeFor(context, failureEvent);
        }
    }

    /**
     * Same mapping, used by the strong-auth flow.
     */
    private static void handleStrongAuthClientException(QueryBuilder.QueryImpl query, Context context,
            Exception e) {
        if (e instanceof ConnectException) {
            CallbackList noInternetCallbacks = query
                    .getCallbacks(QueryEventType.NoInternet);
            NoInternetEvent event = new NoInternetEvent(query);
            noInternetCallbacks.executeFor(context, event);
        } else {
            FailureEvent failureEvent = FailureEvent.forClientException(query, e);
            CallbackList failureCallbacks = query.getCallbacks(QueryEventType.Failure);
            failureCallbacks.executeFor(context, failureEvent);
        }
    }

    /**
     * Same behaviour as dispatchNoInternet, wired to the seed query built by
     * buildForTOTPOperation.
     */
    private static void dispatchTotpNoInternet(QueryBuilder.QueryImpl query, Context context,
            NoInternetEvent event) {
        CallbackList noInternetCallbacks = query
                .getCallbacks(QueryEventType.NoInternet);
        noInternetCallbacks.executeFor(context, event);
        noInternetCallbacks.clear();
    }

    /**
     * Same behaviour as dispatchFailure, for the buildForTOTPOperation seed query.
     */
    private static void dispatchTotpFailure(QueryBuilder.QueryImpl query, Context context,
            FailureEvent event) {
        CallbackList failureCallbacks = query.getCallbacks(QueryEventType.Failure);
        failureCallbacks.executeFor(context, event);
        failureCallbacks.clear();
    }

    /**
     * Same behaviour as dispatchBeginTransaction, for the buildForTOTPOperation seed query.
     */
    private static void dispatchTotpBeginTransaction(QueryBuilder.QueryImpl query, Context context,
            BeginTransactionEvent event) {
        CallbackList beginTransactionCallbacks = query
                .getCallbacks(QueryEventType.BeginTransaction);
        beginTransactionCallbacks.executeFor(context, event);
        beginTransactionCallbacks.clear();
    }

    /**
     * Same behaviour as dispatchBeforeAsyncTask, for the buildForTOTPOperation seed query.
     */
    private static void dispatchTotpBeforeAsyncTask(QueryBuilder.QueryImpl query, Context context,
            BeforeAsyncTaskEvent event) {
        CallbackList beforeAsyncCallbacks = query
                .getCallbacks(QueryEventType.BeforeAsyncTask);
        beforeAsyncCallbacks.executeFor(context, event);
        beforeAsyncCallbacks.clear();
    }

    /**
     * Joins the segments with UrlUtil.makeUrl and keeps the result for later OTP builds.
     */
    private void seedGenerationUrl(String... pathSegments) {
        seedGenerationUrl = UrlUtil.makeUrl(pathSegments);
    }

    private String seedGenerationUrl() {
        return seedGenerationUrl;
    }

    /**
     * Receives the renewed token before the failed query is replayed, so the caller can keep it
     * for later requests.
     */
    public interface TokenCallback {
        void onRenewTokenSuccess(OauthToken newOauthToken);
    }

    /**
     * Setting it false before build keeps build from registering the start and end events; returns
     * this for chaining.
     */
    public TotpQueryBuilder spinnerSupport(boolean addSpinner) {
        this.addSpinner = addSpinner;
        return this;
    }

    /**
     * On an expired password API exception, renews the OAuth token and replays the query.
     */
    public static void addTokenRenewalSupport(QueryBuilder queryBuilder,
            final TokenCallback tokenCallback) {
        // Reacts only to API exceptions whose code is PASSWORD_EXPIRE and ignores every other
        // failure.
        queryBuilder.onFailure(new Callback<FailureEvent>() {
            @Override
            public void onEvent(FailureEvent event) {
                if (event.getReason().equals(FailureEvent.Reason.API_EXCEPTION)) {
                    final Query query = event.getQuery();
                    if (event.getApiException().getExceptionCode()
                             .equals(APIException.APIExceptionCode.PASSWORD_EXPIRE)) {
                        // Kept so it can be skipped when copying failure callbacks and removed
                        // from the replay; left on either, a second expiry could start another
                        // renewal.
                        final Callback renewalCallback = this;
                        QueryBuilder refreshTokenQuery = OauthQueries.refreshToken()
                                .onSuccess(successEvent -> retryWithRenewedToken(tokenCallback,
                                        query, renewalCallback, successEvent));
                        // The refresh query inherits the failed query's other failure callbacks,
                        // so a failed renewal reaches the same handlers the original had.
                        for (Callback callback : ((QueryImpl) event.getQuery())
                                .getCallbacks(QueryEventType.Failure)) {
                            if (callback != renewalCallback) {
                                refreshTokenQuery.onFailure(callback);
                            }
                        }
                        refreshTokenQuery.build().execute();
                    }
                }
            }
        });
    }

    /**
     * Reads access_token and token_type from the refresh response. If either is absent, Gson's get
     * returns null and getAsString throws before the callback runs. The token goes to the caller
     * first, then onto a copy of the failed query.
     */
    private static void retryWithRenewedToken(TokenCallback tokenCallback, Query query,
            Callback renewalCallback, SuccessEvent event) {
        JsonObject tokenJson = JsonParser.parseString(event.getStringResponse()).getAsJsonObject();
        OauthToken token = new OauthToken();
        token.setValue(tokenJson.get("access_token").getAsString());
        token.setType(tokenJson.get("token_type").getAsString());
        tokenCallback.onRenewTokenSuccess(token);
        QueryBuilder retryBuilder = QueryBuilder.from(query);
        retryBuilder.oAuthToken(token);
        // Start-side callbacks are cleared so the replay does not fire them again, such as a
        // second spinner start event.
        retryBuilder.getCallbacks(QueryEventType.BeforeAsyncTask).clear();
        retryBuilder.getCallbacks(QueryEventType.BeginTransaction).clear();
        // Without the renewal callback, a second expiry on the replay reaches only the remaining
        // failure callbacks. The replay then runs with syncExecute inside this success callback.
        retryBuilder.getCallbacks(QueryEventType.Failure).remove(renewalCallback);
        ((QueryImpl) retryBuilder.build()).syncExecute();
    }

    /**
     * Registers the start and end events before delegating. Because calls dispatch here virtually,
     * this covers the targets the OTP methods build and the seed queries made through newInstance.
     */
    @Override
    public Query build() {
        if (addSpinner) {
            addSpinnerSupport(this);
        }
        return super.build();
    }

    /**
     * Strong authentication are POST only
     *
     * @param secuChannel Secu channel
     * @param reference   Operation reference
     * @param decipher    Private key
     * @return Query to execute
     */
    public Query buildForStrongAuthOperation(final SecuChannel secuChannel,
            final String reference, PrivateKey decipher) {
        // Building first fixes the target's body, URL and callbacks. The target receives the code
        // later, and its callbacks hear the seed query's events.
        final Context context = context();
        final QueryImpl totpBuilder = (QueryImpl) build();
        final HttpMethod httpMethod = HttpMethod.POST;
        final byte[] payload;
        try {
            // The target's current body goes into the seed request; any failure reading it
            // surfaces as an unchecked RuntimeException from this method.
            payload = totpBuilder.getEntity();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The access code and local seed are read now, at build time, and captured by the
        // callbacks. The code later uses this seed even if the context's seed changes before the
        // response arrives.
        final String accessCodeB64 = AndroidSecurityLib.getSecurityContext()
                                                       .getCurrentAccessCode();
        final String currentSeed = AndroidSecurityLib.getSecurityContext().getSeed();
        // The operation id is null in this flow; the private key goes to SeedOperationUtils with
        // the access code, payload, reference, channel and seed.
        final GenerateSeedOperationJsonRequest seedOperationRequest = SeedOperationUtils
                .getSeedOperationRequest(accessCodeB64, payload, reference, secuChannel,
                        currentSeed, null, decipher);

        // The returned query is the seed request, not the target. The caller executes it, and the
        // target is sent only from its success callback. Its lifecycle events are forwarded so the
        // target's callbacks see one flow.
        Query generateSeedQuery = newInstance(context).url(seedGenerationUrl())
                                                      .jsonPost(seedOperationRequest)
                                                      .onBeforeAsyncTask(
                                                              event -> dispatchBeforeAsyncTask(
                                                                      totpBuilder, context, event))
                                                      .onBeginTransaction(
                                                              event -> dispatchBeginTransaction(
                                                                      totpBuilder, context, event))
                                                      .onNoInternet(event -> dispatchNoInternet(
                                                              totpBuilder, context, event))
                                                      .onFailure(
                                                              event -> dispatchFailure(totpBuilder,
                                                                      context, event))
                                                      .onSuccess(event -> {
                                                          // The server seed from the response feeds code
                                                          // generation together with the local seed captured
                                                          // above.
                                                          final GenerateSeedOperationJsonResponse
                                                                  generateSeedOperationJsonResponse =
                                                                  event.getJsonResponse(
                                                                          GenerateSeedOperationJsonResponse.class);
                                                          final String serverSeed = generateSeedOperationJsonResponse
                                                                  .getSeedOperation();
                                                          // Time sync starts only after the seed arrives, so
                                                          // the offset is fresh, or still guarded, when the
                                                          // code is computed.
                                                          final Deferred<Long, Exception, Void>
                                                                  deferredTimeDelta = ensureTimeSynced(
                                                                  context);
                                                          Promise<Long, Exception, Void> promiseTimeDelta = deferredTimeDelta
                                                                  .done(timeDelta -> {
                                                                      // The offset comes from OTPUtils, which the sync has
                                                                      // already set, rather than from timeDelta.
                                                                      final String otpCode = OTPUtils
                                                                              .generateOTP(
                                                                                      secuChannel,
                                                                                      currentSeed,
                                                                                      serverSeed,
                                                                                      reference,
                                                                                      OTPUtils
                                                                                              .getSyncDeltaTime());

                                                                      // MotpInfos wraps the check info with the MOTP type
                                                                      // and channel value; the operation id is null here,
                                                                      // as in the seed request.
                                                                      final MotpInfos
                                                                              motpInfos =
                                                                              new MotpInfos();
                                                                      final CheckTotpInfos
                                                                              checkTotpInfos =
                                                                              new CheckTotpInfos();
                                                                      checkTotpInfos.setTotp(
                                                                              otpCode);
                                                                      // Access infos are taken from the seed request, so
                                                                      // both requests describe the same access.
                                                                      checkTotpInfos
                                                                              .setAccessInfos(
                                                                                      seedOperationRequest
                                                                                              .getOperationInfos()
                                                                                              .getAccessInfos());
                                                                      checkTotpInfos
                                                                              .setDevice(
                                                                                      DeviceUtils
                                                                                              .getDeviceInfos());
                                                                      checkTotpInfos
                                                                              .setOperationId(
                                                                                      null);
                                                                      motpInfos.setCheckTotpInfo(
                                                                              checkTotpInfos);
                                                                      motpInfos.setType(
                                                                              MOTP_INFO_TYPE);
                                                                      motpInfos
                                                                              .setSecuChannel(
                                                                                      secuChannel
                                                                                              .getValue());

                                                                      // The JSON becomes the payload of a compact JWT
                                                                      // built with no further builder calls, and is sent
                                                                      // as the assertion parameter.
                                                                      final String motpPayload =
                                                                              new Gson().toJson(
                                                                                      motpInfos);
                                                                      final String assertion = Jwts
                                                                              .builder()
                                                                              .setPayload(motpPayload)
                                                                              .compact();
                                                                      // A copy of the target becomes a form POST with the
                                                                      // assertion, the JWT-bearer grant type, the client
                                                                      // id and the channel header. The POST in httpMethod
                                                                      // serves only as the log label.
                                                                      QueryBuilder.from(
                                                                              totpBuilder)
                                                                                  .header(
                                                                                          SECU_CHANNEL_HEADER,
                                                                                          secuChannel
                                                                                                  .getValue())
                                                                                  .formPost()
                                                                                  .param(
                                                                                          ASSERTION_PARAM,
                                                                                          assertion)
                                                                                  .param(
                                                                                          GRANT_TYPE_PARAM,
                                                                                          GRANT_TYPE_VALUE)
                                                                                  .param(
                                                                                          CLIENT_ID_PARAM,
                                                                                          AndroidSecurityLib
                                                                                                  .getSecurityContext()
                                                                                                  .getApigeeClientId())
                                                                                  .onFailure(
                                                                                          failureEvent -> logStrongAuthFailureEvent(
                                                                                                  httpMethod,
                                                                                                  totpBuilder,
                                                                                                  failureEvent))
                                                                                  .onSuccess(
                                                                                          successEvent -> logStrongAuthSuccessEvent(
                                                                                                  httpMethod,
                                                                                                  totpBuilder,
                                                                                                  successEvent))
                                                                                  .build()
                                                                                  .execute();
                                                                  });
                                                          // If time sync fails, the target gets NoInternet
                                                          // callbacks for a ConnectException and Failure
                                                          // callbacks otherwise, and the code is never sent.
                                                          promiseTimeDelta.fail(
                                                                  e -> handleStrongAuthClientException(
                                                                          totpBuilder, context, e));
                                                      })
                                                      .build();

        return generateSeedQuery;
    }

    /**
     * Defaults to the MCODE channel with no private key, which reaches SeedOperationUtils as null.
     */
    @Deprecated
    public Query buildForTOTPOperation(final String reference) {
        return buildForTOTPOperation(SecuChannel.MCODE, reference, null);
    }

    /**
     * TOTP Code only
     *
     * @param secuChannel Secu Channel
     * @param reference   Operation reference
     * @param operationId Operation id
     * @param accessInfos Access infos
     */
    public void validateTOTPOperation(final SecuChannel secuChannel, final String reference,
            final String operationId, final AccessInfos accessInfos) {
        // Returns nothing: the target is built, and once the offset is known a copy is sent at
        // once, with no seed-generation request.
        final Context context = context();
        final QueryImpl query = (QueryImpl) build();

        final Deferred<Long, Exception, Void> deferredTimeDelta = ensureTimeSynced(context);

        Promise<Long, Exception, Void> deltaPromise = deferredTimeDelta.done(timeDelta -> {
            // The seed is read when the offset arrives, not when this method is called.
            final String currentSeed = AndroidSecurityLib.getSecurityContext().getSeed();
            // The operation id sits in the argument position that the other flows fill with the
            // server seed.
            final String otpCode = OTPUtils
                    .generateOTP(secuChannel, currentSeed, operationId, reference,
                            OTPUtils.getSyncDeltaTime());

            // The body holds the code, the given access infos and device infos; no operation id is
            // set on it.
            final CheckTotpInfos checkTotpInfos = new CheckTotpInfos();
            checkTotpInfos.setTotp(otpCode);
            checkTotpInfos.setAccessInfos(accessInfos);
            checkTotpInfos.setDevice(DeviceUtils.getDeviceInfos());
            final String payload = new Gson().toJson(checkTotpInfos);
            // The copy is sent with the channel header and this body replacing the target's
            // entity.
            QueryBuilder.from(query)
                        .header(SECU_CHANNEL_HEADER, secuChannel.getValue())
                        .payload(payload.getBytes())
                        .build()
                        .execute();
        });
        // A failed sync goes to the target's NoInternet or Failure callbacks, and no request is
        // sent.
        deltaPromise.fail(e -> handleValidateClientException(query, context, e));
    }

    /**
     * TOTP Code
     *
     * @param secuChannel Secu Channel
     * @param reference   Operation reference
     * @param decipher    Private key
     * @return Query to execute
     */
    public Query buildForTOTPOperation(final SecuChannel secuChannel, final String reference,
            PrivateKey decipher) {
        // POST with no operation id, so the code travels in a JSON body rather than headers.
        return buildForTOTPOperation(secuChannel, reference, null, HttpMethod.POST, decipher);
    }

    /**
     * No URL override, so the target's own URL is used.
     */
    public Query buildForTOTPOperation(final SecuChannel secuChannel, final String reference,
            final String operationId, final HttpMethod httpMethod, PrivateKey decipher) {
        return buildForTOTPOperation(null, secuChannel, reference, operationId, httpMethod,
                decipher);
    }

    /**
     * Same seed-then-code flow as the strong-auth builder, but the target gets httpMethod, may
     * take a URL override, and carries the code in headers or in a JSON body depending on that
     * method.
     */
    @SuppressWarnings("squid:S3776")
    public Query buildForTOTPOperation(final String url, SecuChannel secuChannel,
            String reference, final String operationId, final HttpMethod httpMethod,
            PrivateKey decipher) {
        final Context context = context();
        final QueryImpl totpBuilder = (QueryImpl) build();
        final byte[] payload;
        try {
            // Reading the body fails as an unchecked RuntimeException, before any request exists.
            payload = totpBuilder.getEntity();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        final String accessCodeB64 = AndroidSecurityLib.getSecurityContext()
                                                       .getCurrentAccessCode();
        final String currentSeed = AndroidSecurityLib.getSecurityContext().getSeed();

        // Unlike the strong-auth flow, the operation id goes into the seed request.
        final GenerateSeedOperationJsonRequest seedOperationRequest = SeedOperationUtils
                .getSeedOperationRequest(accessCodeB64, payload, reference, secuChannel,
                        currentSeed, operationId, decipher);

        // Returns the unexecuted seed query. Its events reach the target through the Totp dispatch
        // helpers, which run and clear the matching callback lists.
        Query generateSeedQuery = newInstance(context).url(seedGenerationUrl())
                                                      .jsonPost(seedOperationRequest)
                                                      .onBeforeAsyncTask(
                                                              event -> dispatchTotpBeforeAsyncTask(
                                                                      totpBuilder, context, event))
                                                      .onBeginTransaction(
                                                              event -> dispatchTotpBeginTransaction(
                                                                      totpBuilder, context, event))
                                                      .onNoInternet(event -> dispatchTotpNoInternet(
                                                              totpBuilder, context, event))
                                                      .onFailure(event -> dispatchTotpFailure(
                                                              totpBuilder, context, event))
                                                      .onSuccess(event -> {
                                                          final GenerateSeedOperationJsonResponse
                                                                  generateSeedOperationJsonResponse =
                                                                  event.getJsonResponse(
                                                                          GenerateSeedOperationJsonResponse.class);
                                                          final String serverSeed = generateSeedOperationJsonResponse
                                                                  .getSeedOperation();
                                                          final Deferred<Long, Exception, Void>
                                                                  deferredTimeDelta = ensureTimeSynced(
                                                                  context);
                                                          Promise<Long, Exception, Void> promiseTimeDelta = deferredTimeDelta
                                                                  .done(timeDelta -> {
                                                                      // The offset comes from OTPUtils, as set by the
                                                                      // sync, not from timeDelta.
                                                                      final String otpCode = OTPUtils
                                                                              .generateOTP(
                                                                                      secuChannel,
                                                                                      currentSeed,
                                                                                      serverSeed,
                                                                                      reference,
                                                                                      OTPUtils
                                                                                              .getSyncDeltaTime());

                                                                      // This copy is what the log callbacks report: both
                                                                      // log qb's URL.
                                                                      QueryBuilder qb = QueryBuilder
                                                                              .from(
                                                                                      totpBuilder);
                                                                      // An override applies only when it is not blank and
                                                                      // not the text null; for "null" or "  " the target's
                                                                      // URL stays.
                                                                      if (StringUtils
                                                                              .isNotBlank(
                                                                                      url) && !url
                                                                              .equals(NULL)) {
                                                                          qb.url(url);
                                                                      }

                                                                      // GET and DELETE carry the code in headers, and
                                                                      // every other method gets a JSON body. A null
                                                                      // httpMethod throws here before anything is sent.
                                                                      if (httpMethod.equals(
                                                                              HttpMethod.DELETE)
                                                                              || httpMethod
                                                                              .equals(HttpMethod.GET)) {
                                                                          qb.header(OTP_HEADER,
                                                                                  otpCode);
                                                                          // An operation id that is null, empty or whitespace
                                                                          // adds no header; for example, "" sends only the
                                                                          // device and access-code headers.
                                                                          if (StringUtils
                                                                                  .isNotBlank(
                                                                                          operationId)) {
                                                                              qb.header(
                                                                                      OPERATION_ID_HEADER,
                                                                                      operationId);
                                                                          }
                                                                          // Device infos are fetched separately for each of
                                                                          // the three headers.
                                                                          qb.header(
                                                                                  DEVICE_SERIAL_NUMBER_HEADER,
                                                                                  DeviceUtils
                                                                                          .getDeviceInfos()
                                                                                          .getSerialNumber())
                                                                            .header(
                                                                                    DEVICE_VENDOR_HEADER,
                                                                                    DeviceUtils
                                                                                            .getDeviceInfos()
                                                                                            .getVendor())
                                                                            .header(
                                                                                    DEVICE_MODEL_HEADER,
                                                                                    DeviceUtils
                                                                                            .getDeviceInfos()
                                                                                            .getModel())
                                                                            .header(ACCESSCODE_HEADER,
                                                                                    accessCodeB64);
                                                                      } else {
                                                                          // The body includes the operation id as given,
                                                                          // possibly null, with the code, the seed request's
                                                                          // access infos and device infos.
                                                                          final CheckTotpInfos
                                                                                  checkTotpInfos =
                                                                                  new CheckTotpInfos();
                                                                          checkTotpInfos.setTotp(
                                                                                  otpCode);
                                                                          checkTotpInfos
                                                                                  .setAccessInfos(
                                                                                          seedOperationRequest
                                                                                                  .getOperationInfos()
                                                                                                  .getAccessInfos());
                                                                          checkTotpInfos
                                                                                  .setDevice(
                                                                                          DeviceUtils
                                                                                                  .getDeviceInfos());
                                                                          checkTotpInfos
                                                                                  .setOperationId(
                                                                                          operationId);

                                                                          final String checkTotpPayload =
                                                                                  new Gson().toJson(
                                                                                          checkTotpInfos);
                                                                          // Replaces the target's body, which was already
                                                                          // passed to the seed request.
                                                                          qb.payload(
                                                                                  checkTotpPayload.getBytes());

                                                                      }
                                                                      // The channel header and method are set in both
                                                                      // branches, so the copy goes out with httpMethod
                                                                      // whatever method the target was built with.
                                                                      qb.header(
                                                                              SECU_CHANNEL_HEADER,
                                                                              secuChannel
                                                                                      .getValue())
                                                                        .method(httpMethod)
                                                                        .onFailure(
                                                                                failureEvent -> logTotpFailureEvent(
                                                                                        httpMethod,
                                                                                        qb,
                                                                                        failureEvent))
                                                                        .onSuccess(
                                                                                successEvent -> logTotpSuccessEvent(
                                                                                        httpMethod,
                                                                                        qb,
                                                                                        successEvent))
                                                                        .build()
                                                                        .execute();
                                                                  });
                                                          // A failed sync maps to the target's NoInternet or
                                                          // Failure callbacks, and the code is never sent.
                                                          promiseTimeDelta.fail(
                                                                  e -> handleTotpClientException(
                                                                          totpBuilder, context, e));
                                                      })
                                                      .build();

        return generateSeedQuery;
    }

    /**
     * Static entry points that let callback classes run the handlers above on a prepared query.
     */
    public static void runTotpBeginTransaction(QueryBuilder.QueryImpl query, Context context, BeginTransactionEvent event) {
        // Forwards to dispatchBeginTransaction, which runs and then clears the query's
        // BeginTransaction callbacks.
        dispatchBeginTransaction(query, context, event);
    }

    public static void runStrongAuthBeginTransaction(QueryBuilder.QueryImpl query, Context context, BeginTransactionEvent event) {
        // Same forwarding to dispatchBeginTransaction.
        dispatchBeginTransaction(query, context, event);
    }

    public static void runStrongAuthBeforeAsyncTask(QueryBuilder.QueryImpl query, Context context, BeforeAsyncTaskEvent event) {
        // Forwards to dispatchBeforeAsyncTask, which runs and then clears the BeforeAsyncTask
        // callbacks.
        dispatchBeforeAsyncTask(query, context, event);
    }

    public static void beforeQueryTask(QueryBuilder.QueryImpl query, Context context, BeforeAsyncTaskEvent event) {
        // Same forwarding to dispatchBeforeAsyncTask.
        dispatchBeforeAsyncTask(query, context, event);
    }

    public static void runTotpNoInternet(QueryBuilder.QueryImpl query, Context context, NoInternetEvent event) {
        // Forwards to dispatchNoInternet, which runs and then clears the NoInternet callbacks.
        dispatchNoInternet(query, context, event);
    }

    public static void runStrongAuthNoInternet(QueryBuilder.QueryImpl query, Context context, NoInternetEvent event) {
        // Same forwarding to dispatchNoInternet.
        dispatchNoInternet(query, context, event);
    }

    public static void runTotpFailure(QueryBuilder.QueryImpl query, Context context, FailureEvent event) {
        // Forwards to dispatchFailure, which runs and then clears the Failure callbacks.
        dispatchFailure(query, context, event);
    }

    public static void handleFailure(QueryBuilder.QueryImpl query, Context context, FailureEvent event) {
        // Same forwarding to dispatchFailure.
        dispatchFailure(query, context, event);
    }

    public static void runValidateClientException(QueryBuilder.QueryImpl query, Context context, Exception exception) {
        // Maps a ConnectException to NoInternet callbacks and any other exception to Failure
        // callbacks, leaving both lists in place.
        handleValidateClientException(query, context, exception);
    }

    public static void runStrongAuthClientException(QueryBuilder.QueryImpl query, Context context, Exception exception) {
        // Same mapping, through the strong-auth handler.
        handleStrongAuthClientException(query, context, exception);
    }

    public static void handleBuilderSuccess(HttpMethod httpMethod, QueryBuilder queryBuilder, SuccessEvent event) {
        // Logs the method, the builder's URL and the response body at debug level.
        logTotpSuccessEvent(httpMethod, queryBuilder, event);
    }

    public static void handleQuerySuccess(HttpMethod httpMethod, QueryBuilder.QueryImpl query, SuccessEvent event) {
        // Logs the method, the query's request URL and the response body at debug level.
        logStrongAuthSuccessEvent(httpMethod, query, event);
    }

    public static void logTotpFailure(HttpMethod httpMethod, QueryBuilder queryBuilder, FailureEvent event) {
        // Logs the method, the builder's URL and the failure message at error level.
        logTotpFailureEvent(httpMethod, queryBuilder, event);
    }

    public static void logStrongAuthFailure(HttpMethod httpMethod, QueryBuilder.QueryImpl query, FailureEvent event) {
        // Logs the method, the query's request URL and the failure message at error level.
        logStrongAuthFailureEvent(httpMethod, query, event);
    }
}
