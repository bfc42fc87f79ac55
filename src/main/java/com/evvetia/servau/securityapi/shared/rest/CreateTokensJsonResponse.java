/*
 * Returns the outcome of token creation on top of ApiResponse: an access token, a JWT and a
 * redirect URI, each null unless set.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;

public class CreateTokensJsonResponse extends ApiResponse {

    private String accessToken;
    private String jwtToken;
    /**
     * Stored as a String; this class does not parse or check it as a URI.
     */
    private String redirectURI;

    public String getAccessToken() {
        return accessToken;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public String getRedirectURI() {
        return redirectURI;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public void setRedirectURI(String redirectURI) {
        this.redirectURI = redirectURI;
    }
}
