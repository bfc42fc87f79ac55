/*
 * Carries the state of a cross-canal MCode request into its query callback. The service, context,
 * external-session flag, payload, user input and mobile device id are captured once. When the
 * event arrives, they go with the SuccessEvent and the result promise to
 * AuthenticationService.continueCrossCanalMCode, which settles that promise.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import android.content.Context;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

/**
 * Continues the cross-canal MCode flow once the query succeeded.
 */
public final class CrossCanalMCodeSuccessCallback implements Callback {
  public final AuthenticationService $this$onEvent$callback;
  public final Context $context;
  public final Boolean $externalSession;
  public final String $payload;
  public final String $userInput;
  public final String $mobileDeviceId;
  public final Deferred $result;

  /**
   * The arguments are passed on in this order, except that the event is inserted third. $this
   * becomes $this$onEvent$callback, and the DeferredObject is stored widened to Deferred.
   */
  public CrossCanalMCodeSuccessCallback(Context $context, AuthenticationService $this, Boolean $externalSession, String $payload, String $userInput, String $mobileDeviceId, DeferredObject $result) {
    $this$onEvent$callback = $this;
    this.$context = $context;
    this.$externalSession = $externalSession;
    this.$payload = $payload;
    this.$userInput = $userInput;
    this.$mobileDeviceId = $mobileDeviceId;
    this.$result = $result;
  }

  @Override
  public final void onEvent(QueryEvent it) {
    // The locals only mirror the final fields, so the static call receives exactly the values
    // given to the constructor.
    AuthenticationService $this$onEvent$callback =  this.$this$onEvent$callback;
	final Context $context = this.$context;
    final Boolean $externalSession = this.$externalSession;
    final String $payload = this.$payload;
    final String $userInput = this.$userInput;
    final String $mobileDeviceId = this.$mobileDeviceId;
    final Deferred $result = this.$result;
    AuthenticationService.continueCrossCanalMCode($context, $this$onEvent$callback, (SuccessEvent) it, $externalSession, $payload, $userInput, $mobileDeviceId, $result);
  }
}
