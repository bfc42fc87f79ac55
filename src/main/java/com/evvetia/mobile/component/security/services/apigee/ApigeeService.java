/*
 * Fetches a JWT through ApigeeQueries.getJWTToken and reports it through one Deferred, which the
 * constructor creates and every call on the instance shares. Success resolves it with the
 * "Authentication" response header, a failure rejects it with that event, and having no internet
 * rejects it with a no-internet failure event. The static helpers let outside code send events
 * into a given instance's Deferred.
 */
package com.evvetia.mobile.component.security.services.apigee;

import android.content.Context;

import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.requests.ApigeeQueries;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public class ApigeeService {

  private Deferred<String, FailureEvent, Void> result;
  private Context context;

  public ApigeeService(final Context context) {
    this.context = context;
    this.result = new DeferredObject<>();
  }

  private void rejectJwtFailure(FailureEvent _failureEvent) {
    result.reject(_failureEvent);
  }

  private void resolveJwtHeader(SuccessEvent _successEvent) {
    String token = _successEvent.getHeader("Authentication");
    result.resolve(token);
  }

  /**
   * Get JWT token from Apigee
   *
   * @param accessToken accessToken
   * @return JWT token
   */
  public Deferred<String, FailureEvent, Void> getJWTToken(final String accessToken) {
    // The query is built and executed right away, and the returned Deferred is settled by the
    // three handlers attached here.
    ApigeeQueries.getJWTToken(context, accessToken)
            .onSuccess(this::resolveJwtHeader)
            .onFailure(this::rejectJwtFailure)
            .onNoInternet(_noInternetEvent -> result.reject(FailureEvent.forNoInternet()))
            .build()
            .execute();
    return result;
  }

  public static void handleSuccessEvent(ApigeeService service, SuccessEvent event) {
    service.resolveJwtHeader(event);
  }

  public static void forwardFailure(ApigeeService service, FailureEvent event) {
    service.rejectJwtFailure(event);
  }
}
