/*
 * The mode is free text, not an enum, so any value, or null when unset, passes through unchanged.
 */
package com.evvetia.servau.securityapi.shared.rest;

/**
 * Authentication mode of a customer.
 */
public class GetAuthenticationModeJsonResponse {

    private String authenticationMode;

    public String getAuthenticationMode() {
        return authenticationMode;
    }

    public void setAuthenticationMode(String authenticationMode) {
        this.authenticationMode = authenticationMode;
    }
}
