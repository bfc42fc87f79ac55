package com.evvetia.anrlib.core.model;

/**
 * Answer to an authentication: the token.
 */
public class AuthenticationResponse {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
