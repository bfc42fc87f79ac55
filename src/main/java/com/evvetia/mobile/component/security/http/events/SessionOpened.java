package com.evvetia.mobile.component.security.http.events;

import com.evvetia.mobile.component.security.model.AuthenticationMode;

/**
 * Posted when a session opens: how the customer authenticated and his access code.
 */
public class SessionOpened {

    private final AuthenticationMode authenticationMode;
    private final String accessCode;

    public SessionOpened(AuthenticationMode authenticationMode, String accessCode) {
        this.authenticationMode = authenticationMode;
        this.accessCode = accessCode;
    }

    public AuthenticationMode getAuthenticationMode() {
        return authenticationMode;
    }

    public String getAccessCode() {
        return accessCode;
    }
}
