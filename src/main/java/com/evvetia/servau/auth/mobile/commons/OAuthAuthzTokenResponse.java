/*
 * Turns a redirect location string into OAuth response parameters and checks them with
 * AuthzTokenValidator. Parameters come from the fragment after '#' when there is one, and from the
 * query string otherwise. OAuthClientImpl builds such strings from a 302 Location header plus
 * x-evvetia- headers.
 */
package com.evvetia.servau.auth.mobile.commons;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.Consts;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.oltu.oauth2.client.response.OAuthClientResponse;
import org.apache.oltu.oauth2.common.OAuth;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;

public class OAuthAuthzTokenResponse extends OAuthClientResponse {

    @SuppressWarnings("rawtypes")
    public OAuthAuthzTokenResponse() {
        super();
        this.validator = new AuthzTokenValidator();
    }

    @Override
    public void setBody(String body) throws OAuthProblemException {
        try {
            this.body = body;
            List<NameValuePair> parameterList;
            // Only the first '#' splits the string: for x#a=1&b=2 the redirect URI becomes x and
            // the parameters are a=1 and b=2.
            if (this.body.contains("#")) {
                String[] uriTwoPart = this.body.split("#", 2);
                parameterList = URLEncodedUtils.parse(uriTwoPart[1], Consts.UTF_8);
                parameters.put(OAuth.OAUTH_REDIRECT_URI, uriTwoPart[0]);
            } else {
                URI uri = new URI(body);
                parameterList = URLEncodedUtils.parse(uri, "UTF-8");
                // Without a fragment, the redirect URI keeps only scheme and host, so path, port
                // and query are dropped from it.
                parameters.put(OAuth.OAUTH_REDIRECT_URI, uri.getScheme()+"://"+uri.getHost());
            }
            for (NameValuePair parameter : parameterList) {
                // Parsed parameters are stored after the redirect URI, so a parameter with the
                // same key replaces it; with duplicate names the last one wins.
                parameters.put(parameter.getName(), parameter.getValue());
            }
        } catch (URISyntaxException e) {
            // A body without '#' that is not a valid URI is rethrown as OAuthProblemException
            // carrying the parser's message.
            throw OAuthProblemException.error(e.getMessage());
        }
    }

    public void setContentType(final String contentType) {
        this.contentType = contentType;
    }

    public void setResponseCode(final int responseCode) {
        this.responseCode = responseCode;
    }

}
