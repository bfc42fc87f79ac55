/*
 * Carries the state of a cross-canal Oath OTP request into its query callback. When the event
 * arrives, it casts the event to SuccessEvent and passes it, with the captured context, service,
 * enrollment mode, identifiant, canal, payload and result promise, to
 * AuthenticationService.continueCrossCanalOathOtp. All captured values are final and set once, so
 * each instance is bound to one result promise.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import android.content.Context;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

/**
 * Continues the cross-canal Oath OTP flow once the query succeeded.
 */
public final class AuthenticationRetryCallback implements Callback {
  public final AuthenticationService $this$onEvent$callback;
  public final Context $context;
  public final String $identifiant;
  public final String $canal;
  public final String $payload;
  public final Boolean $enrollmentMode;
  public final Deferred $result;

  /**
   * The static call takes the same values in constructor order, with the event inserted third. The
   * $this argument is stored as $this$onEvent$callback, and the DeferredObject is kept as a plain
   * Deferred.
   */
  public AuthenticationRetryCallback(Context $context, AuthenticationService $this, Boolean $enrollmentMode, String $identifiant, String $canal, String $payload, DeferredObject $result) {
    $this$onEvent$callback = $this;
    this.$context = $context;
    this.$identifiant = $identifiant;
    this.$canal = $canal;
    this.$payload = $payload;
    this.$enrollmentMode = $enrollmentMode;
    this.$result = $result;
  }

  @Override
  public final void onEvent(QueryEvent it) {
	  AuthenticationService $this$onEvent$callback = this.$this$onEvent$callback;
	final Context $context = this.$context;
    final String $identifiant = this.$identifiant;
    final String $canal = this.$canal;
    final String $payload = this.$payload;
    final Boolean $enrollmentMode = this.$enrollmentMode;
    final Deferred $result = this.$result;
    AuthenticationService.continueCrossCanalOathOtp($context, $this$onEvent$callback, (SuccessEvent)it, $enrollmentMode, $identifiant, $canal, $payload, $result);
  }

}
