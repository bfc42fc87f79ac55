/*
 * Contract of the security library's context. To the application data of AbstractContext it adds
 * the OAuth and gateway settings, the session operations and factories for secured query builders.
 * Session state is set through initializeSession or startSession and changed through the token
 * update methods.
 */
package com.evvetia.mobile.component.security.services.authentication;

import com.evvetia.mobile.component.http.http.events.EventPoster;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.http.services.authentication.AbstractContext;
import com.evvetia.mobile.component.security.http.ApigeeQueryBuilder;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.mobile.component.security.model.AuthenticationMode;

/**
 * Context of the security library: the API and OAuth settings, the current session and the
 * builders of secured queries.
 */
public interface SecurityContext extends AbstractContext {

    ApigeeQueryBuilder apigeeQueryBuilder(String apiPath);

    /**
     * Unlike the one-argument overload, this one takes the access token to use.
     */
    ApigeeQueryBuilder apigeeQueryBuilder(String apiPath, String accessToken);

    /**
     * Gives a TOTP query builder; ApigeeQueries starts its JWT exchange from this builder.
     */
    TotpQueryBuilder queryBuilder();

    OauthToken getCurrentOauthToken();

    String getCurrentAccessCode();

    void initializeSession(String accessCode);

    /**
     * Also takes an access token; startSession goes further and takes the full OauthToken and the
     * authentication mode.
     */
    void initializeSession(String accessCode, String accessToken);

    void startSession(String accessCode, OauthToken oAuthToken, AuthenticationMode authenticationMode);

    void libsUpdateToken(String newToken);

    void updateToken(String token);

    void setHasDisconnected(Boolean hasDisconnected);

    /**
     * A boxed Boolean, so a caller that unboxes it must handle null.
     */
    Boolean getHasDisconnected();

    String getApiBaseUrl();

    String getApigeeBaseUrl();

    String getApigeeCardlessClientId();

    String getApigeeCardlessClientSecret();

    String getApigeeClientId();

    String getApigeeClientSecret();

    EventPoster getEventPoster();

    String getOauthAccessTokenPath();

    String getOauthAccessTokenUrl();

    String getOauthClientId();

    String getOauthClientSecret();

    String getOauthRefreshTokenUrl();

    String getOauthServerBaseUrl();

    String getSeed();

    void setSeed(String seed);

    /**
     * Same signature as the one in AbstractContext.
     */
    void setId(String id);
}
