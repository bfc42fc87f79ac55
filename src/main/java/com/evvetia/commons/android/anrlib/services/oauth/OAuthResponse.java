/*
 * Gson maps the snake_case JSON keys onto these fields through @SerializedName. The setters also
 * let code build or change a response itself.
 */
package com.evvetia.commons.android.anrlib.services.oauth;

import com.google.gson.annotations.SerializedName;

/**
 * Token answered by the OAuth server.
 */
public class OAuthResponse {

    /**
     * Stays null when the body has no access_token key.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
