/*
 * Rejects an authorization response that carries an authorization code, and checks its parameters
 * only.
 */
package com.evvetia.servau.auth.mobile.commons;

import org.apache.oltu.oauth2.client.response.OAuthClientResponse;
import org.apache.oltu.oauth2.client.validator.OAuthClientValidator;
import org.apache.oltu.oauth2.common.OAuth;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;

public class AuthzTokenValidator extends OAuthClientValidator {

    public AuthzTokenValidator() {
        super();
        this.notAllowedParams.add(OAuth.OAUTH_CODE);
    }

    @Override
    public void validate(OAuthClientResponse response) throws OAuthProblemException {
        // The base class's error-response check is never called here; a non-empty code parameter
        // makes validateParameters throw OAuthProblemException.
        validateParameters(response);
    }
}
