package com.evvetia.mobile.component.security.services.sso;

import android.content.Context;

import com.evvetia.anrlib.core.services.authentication.impl.DeferredEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.CypherEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.RejectingEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.ServiceRouteCallback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.ApigeeQueryBuilder;
import com.evvetia.mobile.component.security.model.SSOData;
import com.evvetia.mobile.component.security.model.SSOToken;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

/**
 * Service for SSO token generation and validation.
 */
public class CypherService {

  /**
   * Unique instance.
   */
  private static CypherService instance;

  /**
   * Context used to create a query builder for each request.
   */
  private volatile Context context;

  /**
   * Constructor.
   */
  private CypherService() {
  }

  /**
   * Return unique service.
   *
   * @param context application context
   *
   * @return Instance de {@link CypherService}
   */
  public static final CypherService getInstance(final Context context) {

    // The same instance is returned on every call.
    if (instance == null) {
      instance = new CypherService();
    }

    // Each request builds its own builder from the current security context's client id and
    // client secret.
    instance.context = context;

    return instance;
  }

  private ApigeeQueryBuilder newQueryBuilder() {
    return ApigeeQueryBuilder.newInstance(context,
        AndroidSecurityLib.getSecurityContext().getApigeeClientId(),
        AndroidSecurityLib.getSecurityContext().getApigeeClientSecret());
  }

  /**
   * Generate token from SSO datas.
   *
   * @param ssoData SSO datas
   *
   * @return deferred resolved with the SSO token
   */
  public Deferred<String, FailureEvent, Void> generateToken(final SSOData ssoData) {

    final DeferredObject<String, FailureEvent, Void> deferred = new DeferredObject<>();
    final ApigeeQueryBuilder apigeeQueryBuilder = newQueryBuilder();

    apigeeQueryBuilder
        .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl(), "/oauth-ssocypher-mobile/assertion").jsonPost(
        ssoData);

    // Success is parsed as SSOToken; the deferred then resolves with only the token string.
    apigeeQueryBuilder.responseType(SSOToken.class)
        .onSuccessTyped(new ServiceRouteCallback(deferred, 10)).onFailure(
        new DeferredEventDispatcher(deferred, 8)).build().execute();

    return deferred;
  }

  /**
   * Generate the SSO datas from the request tokens.
   *
   * @param clientId client identifier
   * @param assertion the SSO token to validate
   *
   * @return deferred resolved with the SSO datas
   */
  public Deferred<SSOData, FailureEvent, Void> validateToken(final String clientId, final String assertion) {

    final DeferredObject<SSOData, FailureEvent, Void> deferred = new DeferredObject<>();
    final ApigeeQueryBuilder apigeeQueryBuilder = newQueryBuilder();

    // Sent form-encoded rather than as JSON: grant_type, client_id and assertion go in the body.
    apigeeQueryBuilder.param("grant_type", "urn:ietf:params:grant-type:evvetiaSSOcypher")
        .param("client_id", clientId).param("assertion", assertion)
        .url(AndroidSecurityLib.getSecurityContext().getApigeeBaseUrl(),
            "/oauth-ssocypher-mobile/token").formPost();

    // Success is parsed as SSOData and resolves the deferred with the whole object.
    apigeeQueryBuilder.responseType(SSOData.class).onSuccessTyped(
        new CypherEventDispatcher(deferred, 8))
        .onFailure(
            new RejectingEventDispatcher(deferred, 9))
        .build()
        .execute();

    return deferred;
  }

  public static void onValidateTokenSuccess(Deferred deferred, SuccessEvent event) {
    resolveValidateToken(deferred, event);
  }

  public static void onGenerateTokenSuccess(Deferred deferred, SuccessEvent event) {
    resolveGenerateToken(deferred, event);
  }

  /**
   * Expects the typed response to be an SSOToken; another type would throw ClassCastException.
   */
  private static void resolveGenerateToken(Deferred deferred, SuccessEvent event) {
    // SSO token
    SSOToken ssoToken = (SSOToken) event.getTypedResponse();

    // Resolve with SSO token
    deferred.resolve(ssoToken.getSso_token());
  }

  /**
   * Expects the typed response to be an SSOData; another type would throw ClassCastException.
   */
  private static void resolveValidateToken(Deferred deferred, SuccessEvent event) {
    // SSO data
    SSOData data = (SSOData) event.getTypedResponse();

    // Resolve with SSO data
    deferred.resolve(data);
  }
}
