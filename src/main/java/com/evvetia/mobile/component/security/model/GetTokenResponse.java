/*
 * Bean for an OAuth token response. The snake-case names follow the standard response keys
 * access_token, token_type, refresh_token and expires_in.
 */
package com.evvetia.mobile.component.security.model;

/**
 * OAuth token response.
 */
public class GetTokenResponse {

    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * Boxed, so an absent value stays null instead of 0. In OAuth it counts the seconds until the
     * access token expires.
     */
    private Long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public Long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(Long expires_in) {
        this.expires_in = expires_in;
    }
}
