/*
 * Retrieves the user's external id for an OAuth access token and reports it through one Deferred
 * created per instance. getId reads the APIGEE_URL flag. When the flag is set, it calls the
 * external-id endpoint directly. Otherwise it first gets a JWT through ApigeeQueries.getJWTToken
 * and, on success, passes the "Authentication" header value together with the access token to
 * getExternalId. The external-id GET carries the access token as a Bearer Authorization header
 * plus an apikey, and outside that mode it also sends the JWT. Success resolves with the parsed
 * id, and any JWT, connectivity or lookup failure rejects.
 */
package com.evvetia.mobile.component.security.services.externalid;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.ApigeeQueryBuilder;
import com.evvetia.mobile.component.security.model.ExternalId;
import com.evvetia.mobile.component.security.requests.ApigeeQueries;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

import timber.log.Timber;

/**
 * A service to retrieve the External ID.
 */
public final class ExternalIdService {

  /**
   * Created once in the constructor and returned by getId. Every handler below settles this same
   * Deferred.
   */
  private Deferred<String, FailureEvent, Void> result;
  private Context context;

  public ExternalIdService(final Context context) {
    this.context = context;
    this.result = new DeferredObject<>();
  }

  /**
   * Try to get a valid JWT Token.
   *
   * @param apigeeToken : the oauth access code
   */
  private void getJWTToken(final String apigeeToken) {

    // The lambda captures the access token so it reaches getExternalId alongside the JWT taken
    // from the success event.
    ApigeeQueries.getJWTToken(context, apigeeToken)
            .onSuccess(_successEvent -> onJwtSuccess(apigeeToken, _successEvent))
            .onFailure(this::onJwtFailure)
            .onNoInternet(this::onJwtNoInternet)
            .build().execute();
  }

  public void onJwtFailure(FailureEvent _failureEvent) {
    result.reject(_failureEvent);
  }

  public void onJwtNoInternet(NoInternetEvent _noInternetEvent) {
    // A no-internet event becomes a FailureEvent so the Deferred keeps a single failure type.
    result.reject(FailureEvent.forNoInternet());
  }

  private void onJwtSuccess(String accessToken, SuccessEvent _successEvent) {
      getExternalId(_successEvent.getHeader("Authentication"), accessToken);
  }

  /**
   * Try to get External Id Token.
   *
   * @param jwtToken : the jwt token
   * @param accessToken : the oauth access code
   */
  private void getExternalId(String jwtToken, final String accessToken) {
    Timber.d("Call ExternalId remote service.");

    // The apigee client id is used twice: to create the builder and as the apikey header.
    QueryBuilder queryBuilder =
        ApigeeQueryBuilder.newInstance(
            context, AndroidSecurityLib.getSecurityContext().getApigeeClientId())
            .url(
                AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl(),
                "profilapi/api/v1/persons/me/external-id")
            .header("Authorization", "Bearer " + accessToken)
            .header("apikey", AndroidSecurityLib.getSecurityContext().getApigeeClientId())
            .method(QueryBuilder.HttpMethod.GET)
            .onSuccess(this::onExternalIdSuccess)
            .onFailure(this::onExternalIdFailure);

    // Apigee mode is stored as a flag in the shared preferences
    SharedPreferences apigeePreferences =
        context.getSharedPreferences("api_apigee_url", Context.MODE_PRIVATE);

    boolean isApigee = apigeePreferences.getBoolean("APIGEE_URL", false);

    // In apigee mode getId passes a null JWT, so the Authentication header is added only when the
    // flag is off.
    if (!isApigee) {
      queryBuilder.header("Authentication", "Bearer " + jwtToken);
    }

    queryBuilder.build().execute();
  }

  private void onExternalIdSuccess(SuccessEvent _successEvent) {
    // The body is deserialized as ExternalId, and the Deferred resolves with its id.
    ExternalId externalId = (ExternalId) _successEvent.getJsonResponse(ExternalId.class);

    Timber.d("External ID is: %s", externalId.getId());
    result.resolve(externalId.getId());
  }

  private void onExternalIdFailure(final FailureEvent _failureEvent) {
    Timber.w("Error on trying to retrieve external id (back): %s", _failureEvent.getMessage());
    result.reject(_failureEvent);
  }

  /**
   * Get external Id
   *
   * @param accessToken accessToken
   * @return External Id
   */
  public Deferred<String, FailureEvent, Void> getId(final String accessToken) {

    // Apigee mode is stored as a flag in the shared preferences
    SharedPreferences apigeePreferences =
        context.getSharedPreferences("api_apigee_url", Context.MODE_PRIVATE);

    boolean isApigee = apigeePreferences.getBoolean("APIGEE_URL", false);

    // The flag is read on each call, so a change takes effect on the next getId.
    if (isApigee) {
      getExternalId(null, accessToken);
    } else {
      getJWTToken(accessToken);
    }

    // Settled by whichever callback chain was started above.
    return result;
  }

  /**
   * These static forwarders let outside code invoke the private handlers on a given instance.
   */
  public static void forwardJwtSuccess(ExternalIdService service, String accessToken, SuccessEvent event) {
    service.onJwtSuccess(accessToken, event);
  }

  public static void forwardExternalIdSuccess(ExternalIdService service, SuccessEvent event) {
    service.onExternalIdSuccess(event);
  }

  public static void forwardExternalIdFailure(ExternalIdService service, FailureEvent event) {
    service.onExternalIdFailure(event);
  }
}
