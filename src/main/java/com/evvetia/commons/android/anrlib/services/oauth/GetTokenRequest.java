/*
 * A mutable holder in which every field starts null until its setter runs. Nothing here checks
 * that all four values are present.
 */
package com.evvetia.commons.android.anrlib.services.oauth;

/**
 * Form of the OAuth password grant.
 */
public class GetTokenRequest {

    /**
     * The user's login, sent with the password. The client id and secret below identify the
     * application instead.
     */
    private String username;

    private String password;

    private String clientId;

    private String clientSecret;

    public String getUsername() {
        return username;
    }

    /**
     * Stores the value as given, so a blank or null value stays as it is.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }
}
