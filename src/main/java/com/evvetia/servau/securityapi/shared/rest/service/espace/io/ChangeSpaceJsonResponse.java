/*
 * Response data for a space change: an access token plus a redirect target and its type, all plain
 * strings that are set and read without checks.
 */
package com.evvetia.servau.securityapi.shared.rest.service.espace.io;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;

public class ChangeSpaceJsonResponse extends ApiResponse {

    /**
     * Null until setAccessToken is called; nothing here fills it.
     */
    private String accessToken;

    private String redirectRwd;

    /**
     * Free string with no fixed set of values enforced in this class.
     */
    private String redirectType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRedirectRwd() {
        return redirectRwd;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRedirectRwd(final String redirectRwd) {
        this.redirectRwd = redirectRwd;
    }

    public void setRedirectType(final String redirectType) {
        this.redirectType = redirectType;
    }
}
