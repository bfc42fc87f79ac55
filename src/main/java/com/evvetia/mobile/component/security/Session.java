/*
 * Contract of the customer session: typed attribute storage plus the access code, the tokens, the
 * authentication mode, and two flags (access and subscription choice), each with its own setter.
 */
package com.evvetia.mobile.component.security;

import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.model.AuthenticationMode;

/**
 * The session of the authenticated customer and its attributes.
 */
public interface Session {

    <T> T getAttribute(String name);

    <T> T getAttribute(String name, T defaultValue);

    String getAccessCode();

    String getAccessToken();

    AuthenticationMode getAuthenticationMode();

    OauthToken getOauthToken();

    boolean hasAccess();

    boolean isChooseAbo();

    <T> void setAttribute(String name, T value);

    void setHasAccess(boolean hasAccess);

    void setIsChooseAbo(boolean isChooseAbo);
}
