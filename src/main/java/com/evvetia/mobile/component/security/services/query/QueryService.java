/*
 * Runs REST calls through one shared TOTP query builder and turns their outcome into a deferred
 * that resolves with the raw response text or rejects with a FailureEvent. A plain query is
 * configured and sent in one step by processQuery. A secured query takes two requests: the public
 * processSecuredQuery posts an init request, SecuredQueryCallback brings the init response back
 * through continueSecuredQuery and handleInitResponse, and the private processSecuredQuery sends
 * the real request with the operation id and a private key. The single instance and its builder
 * field are shared by every caller, so each request reconfigures that same builder.
 */
package com.evvetia.mobile.component.security.services.query;

import android.content.Context;

import com.evvetia.anrlib.core.services.authentication.impl.NoInternetEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.DeferredRouteCallback;
import com.evvetia.anrlib.core.services.authentication.impl.EnrollmentEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.QueryEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.RejectingEventDispatcher;
import com.evvetia.mobile.component.http.exceptions.APIException.APIExceptionCode;
import com.evvetia.mobile.component.http.http.QueryBuilder.HttpMethod;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent.Reason;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.http.utils.device.DeviceUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore;
import com.evvetia.mobile.component.security.utils.user.AccessUtils;
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonRequest;
import com.evvetia.servau.securityapi.shared.rest.InitSensitiveOperationJsonResponse;

import java.security.PrivateKey;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Service for REST query.
 */
public class QueryService {

  /**
   * unique instance
   */
  private static QueryService instance;

  /**
   * Query builder.
   */
  private TotpQueryBuilder totpQueryBuilder;

  /**
   * Return unique service.
   *
   * @param context application context
   *
   * @return service
   */
  public static QueryService getInstance(final Context context) {

    if (instance == null) {
      instance = new QueryService();
    }

    // The builder is replaced on every call, even when the instance already exists, so the context
    // from the most recent caller is the one used.
    instance.totpQueryBuilder = TotpQueryBuilder.newInstance(context);

    return instance;
  }

  /**
   * Sends the secured query once the sensitive operation has been initialized.
   */
  private void handleInitResponse(String accessCode, String authenticationValue,
      HttpMethod httpMethod, String url, Object request, SecuChannel secuChannel,
      ANRLibKeyStore keyStore, Deferred deferred, SuccessEvent event) {

    // The init request set this response type, so the cast yields the server's operation id for
    // the second request.
    InitSensitiveOperationJsonResponse response =
        (InitSensitiveOperationJsonResponse) event.getTypedResponse();

    // Collects the caller's original arguments together with the new operation id, so the private
    // processSecuredQuery reads everything from one object.
    ValidateSecuredQueryRequest validateSecuredQueryRequest = new ValidateSecuredQueryRequest();
    validateSecuredQueryRequest.setAccessCode(accessCode);
    validateSecuredQueryRequest.setAuthenticationValue(authenticationValue);
    validateSecuredQueryRequest.setHttpMethod(httpMethod);
    validateSecuredQueryRequest.setUrl(url);
    validateSecuredQueryRequest.setRequest(request);
    validateSecuredQueryRequest.setOperationId(response.getOperationId());

    // The access code doubles as the key store alias for the private key that goes to
    // buildForTOTPOperation.
    PrivateKey privateKey = keyStore.getPrivateKeyWithoutRegeneration(accessCode);

    processSecuredQuery(secuChannel, validateSecuredQueryRequest, privateKey, deferred);

  }

  /**
   * Rejects the deferred with a failure reason mapped from the API error code.
   */
  private static void mapSecuredQueryFailure(Deferred deferred, FailureEvent event) {

    // Non-API failures and any API code not listed below stay UNKNOWN.
    Reason reason = Reason.UNKNOWN;

    if (event.isApiException()) {
      APIExceptionCode apiExceptionCode = APIExceptionCode.getValueOf(event.getApiException().getCode());
      // For example, a TOTP_LAST_TRY code becomes WRONG_INFORMATION_LASTCHANCE and TOTP_BLOCKED
      // becomes ACCOUNT_LOCKED.
      switch (apiExceptionCode) {
        case TOTP_WRONG_MCODE:
          reason = Reason.WRONG_INFORMATION;
          break;
        case TOTP_LAST_TRY:
          reason = Reason.WRONG_INFORMATION_LASTCHANCE;
          break;
        case TOTP_BLOCKED:
          reason = Reason.ACCOUNT_LOCKED;
          break;
        case OTP_EXPIRED:
          reason = Reason.OTP_EXPIRED;
          break;
        case ENROLLMENT_SEED_NOT_FOUND:
          reason = Reason.ENROLLMENT_SEED_NOT_FOUND;
          break;
        default:
          break;
      }
    }
    // The rejection keeps the original query, exception, HTTP status and raw response and replaces
    // only the reason.
    deferred
        .reject(FailureEvent.forSecurityError(event.getQuery(), reason, event.getException(), event.getHttpStatus(),
            event.getStringResponse()));
  }

  public Deferred<String, FailureEvent, Void> processQuery(HttpMethod httpMethod, String url, Object request) {

    final DeferredObject<String, FailureEvent, Void> deferred = new DeferredObject<>();

    // GET and HEAD set only the URL, while POST, PUT and PATCH also attach the request as a JSON
    // body.
    switch (httpMethod) {

      case GET:
      case HEAD:
        totpQueryBuilder.url(url);
        break;

      case POST:
        totpQueryBuilder.jsonPost(request).url(url);
        break;

      case PUT:
        totpQueryBuilder.jsonPut(request).url(url);
        break;

      case PATCH:
        totpQueryBuilder.jsonPatch(request).url(url);
        break;

      case DELETE:
        totpQueryBuilder.method(HttpMethod.DELETE).url(url);
        break;

      default:
        break;

    }
    totpQueryBuilder.onSuccess(
        new RejectingEventDispatcher(deferred, 8), true);

    totpQueryBuilder
        .onFailure(new DeferredRouteCallback(deferred, 7));

    // Returns at once and the deferred settles later through the handlers registered above.
    totpQueryBuilder.build().execute();

    return deferred;
  }

  public Deferred<String, FailureEvent, Void> processSecuredQuery(SecuChannel secuChannel, String totpRequest,
      String authenticationValue, String url, Object enrollmentRequest, HttpMethod httpMethod) {

    final SecurityContext securityContext = AndroidSecurityLib.getSecurityContext();
    final Context context = securityContext.getContext();
    final ANRLibKeyStore keyStore = new ANRLibKeyStore(context);

    final DeferredObject<String, FailureEvent, Void> deferred = new DeferredObject<>();

    // The init request describes the coming operation: access and device infos plus the target URL
    // of the real query.
    InitSensitiveOperationJsonRequest request = new InitSensitiveOperationJsonRequest();
    request.setAccessInfos(AccessUtils.getAccessInfos(securityContext));
    request.setDeviceInfos(DeviceUtils.getDeviceInfos());
    request.setTargetURL(url);

    // Only a JSONObject is sent as its JSON text; any other object, including null, fails the
    // instanceof test and gives "{}".
    if (enrollmentRequest instanceof JSONObject) {
      request.setOperationArgs(enrollmentRequest.toString());
    } else {
      request.setOperationArgs("{}");
    }
    request.setMedia("ANDROID");
    request.setUserData(null);

    // The init request goes to "operation" under the API base URL, and its success callback
    // carries all arguments needed to send the real query afterwards.
    totpQueryBuilder.url(AndroidSecurityLib.getSecurityContext().getApiBaseUrl(), "operation").jsonPost(request)
        .responseType(InitSensitiveOperationJsonResponse.class).onSuccessTyped(
        new SecuredQueryCallback(this, totpRequest, authenticationValue, httpMethod, url, enrollmentRequest, secuChannel,
            keyStore, deferred)).onFailure(new EnrollmentEventDispatcher(deferred,
        10)).build().execute();

    return deferred;
  }

  private Deferred<String, FailureEvent, Void> processSecuredQuery(SecuChannel secuChannel,
      ValidateSecuredQueryRequest request, PrivateKey privateKey,
      Deferred<String, FailureEvent, Void> deferred) {

    Timber.d("OperationService%s", secuChannel.getValue());

    // Every branch adds the X-Evvetia-SecuChannel header with the channel value.
    switch (request.getHttpMethod()) {

      case GET:
        totpQueryBuilder.header("X-Evvetia-SecuChannel", secuChannel.getValue())
            .url(request.getUrl());
        break;

      case POST:
        totpQueryBuilder.jsonPost(request.getRequest())
            .header("X-Evvetia-SecuChannel", secuChannel.getValue())
            .url(request.getUrl());
        break;

      case PUT:
        totpQueryBuilder.jsonPut(request.getRequest())
            .header("X-Evvetia-SecuChannel", secuChannel.getValue())
            .url(request.getUrl());
        break;

      case PATCH:
        totpQueryBuilder.jsonPatch(request.getRequest())
            .header("X-Evvetia-SecuChannel", secuChannel.getValue())
            .url(request.getUrl());
        break;

      case DELETE:
      case HEAD:
        totpQueryBuilder.header("X-Evvetia-SecuChannel", secuChannel.getValue())
            .method(request.getHttpMethod())
            .url(request.getUrl());
        break;

      default:
        break;

    }

    totpQueryBuilder.onSuccess(
        new NoInternetEventDispatcher(deferred, 9), true);

    totpQueryBuilder.onFailure(
        new QueryEventDispatcher(deferred, 6));

    // The channel, authentication value, operation id, method and private key all go into building
    // this second request.
    totpQueryBuilder
        .buildForTOTPOperation(secuChannel, request.getAuthenticationValue(), request.getOperationId(),
            request.getHttpMethod(), privateKey)
        .execute();

    return deferred;
  }

  /**
   * Public static bridges let callback objects reach this class's private handlers without holding
   * more than the deferred.
   */
  public static void onSecuredQuerySuccess(Deferred deferred, SuccessEvent event) {
    resolveSecuredQuery(deferred, event);
  }

  public static void continueSecuredQuery(QueryService service, String totpRequest, String authenticationValue,
      HttpMethod httpMethod, String url, Object request, SecuChannel secuChannel, ANRLibKeyStore keyStore,
      Deferred deferred, SuccessEvent event) {
    service.handleInitResponse(totpRequest, authenticationValue, httpMethod, url, request, secuChannel, keyStore,
        deferred, event);
  }

  public static void onQuerySuccess(Deferred deferred, SuccessEvent successEvent) {
    resolveQuery(deferred, successEvent);
  }

  public static void onSecuredQueryFailure(Deferred deferred, FailureEvent event) {
    mapSecuredQueryFailure(deferred, event);
  }

  /**
   * Unlike onSecuredQueryFailure, every API failure here becomes API_EXCEPTION, whatever its code.
   */
  public static void onSecuredQueryApiFailure(Deferred deferred, FailureEvent event) {
    rejectApiException(deferred, event);
  }

  /**
   * Resolves with the raw response text, with no typed parsing.
   */
  private static void resolveQuery(Deferred deferred, SuccessEvent successEvent) {
    deferred.resolve(successEvent.getStringResponse());
  }

  private static void rejectApiException(Deferred deferred, FailureEvent event) {
    deferred.reject(FailureEvent.forSecurityError(event.getQuery(), Reason.API_EXCEPTION,
        event.getException(), event.getHttpStatus(), event.getStringResponse()));
  }

  private static void resolveSecuredQuery(Deferred deferred, SuccessEvent successEvent) {
    deferred.resolve(successEvent.getStringResponse());
  }
}
