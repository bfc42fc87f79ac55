/*
 * Carries the arguments of a secured query from the init request to the request that follows it.
 * The constructor stores every value, and onEvent treats the incoming event as the init
 * SuccessEvent and passes it with the stored values to QueryService.continueSecuredQuery, which
 * builds and sends the real query and settles the stored deferred.
 */
package com.evvetia.mobile.component.security.services.query;

import com.evvetia.mobile.component.http.http.QueryBuilder.HttpMethod;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

/**
 * Continues the secured query once the sensitive operation has been initialized.
 */
public final class SecuredQueryCallback implements Callback {

  public final QueryService service;

  /**
   * Receives the value QueryService passes as totpRequest; it later serves as the key store alias.
   */
  public final String accessCode;

  public final String authenticationValue;

  public final HttpMethod httpMethod;

  public final String url;

  public final Object request;

  public final SecuChannel secuChannel;

  public final ANRLibKeyStore keyStore;

  /**
   * The same deferred the caller of processSecuredQuery holds, so the second request settles the
   * caller's promise.
   */
  public final Deferred deferred;

  public SecuredQueryCallback(QueryService service, String accessCode, String authenticationValue,
      HttpMethod httpMethod, String url, Object request, SecuChannel secuChannel,
      ANRLibKeyStore keyStore,
      DeferredObject deferred) {
    this.service = service;
    this.authenticationValue = authenticationValue;
    this.httpMethod = httpMethod;
    this.url = url;
    this.request = request;
    this.accessCode = accessCode;
    this.secuChannel = secuChannel;
    this.keyStore = keyStore;
    this.deferred = deferred;
  }

  /**
   * The cast throws ClassCastException if an event other than a SuccessEvent arrives.
   */
  @Override
  public final void onEvent(QueryEvent event) {
    QueryService.continueSecuredQuery(service, accessCode, authenticationValue, httpMethod, url, request,
        secuChannel, keyStore, deferred, (SuccessEvent) event);

  }
}
