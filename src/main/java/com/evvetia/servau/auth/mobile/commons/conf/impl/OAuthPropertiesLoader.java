/*
 * Loads an OAuth properties file at construction and maps five SERVICES values to the URL stored
 * under a fixed key. Any other service is logged as an error and gives null.
 */
package com.evvetia.servau.auth.mobile.commons.conf.impl;

import com.evvetia.servau.auth.mobile.commons.conf.AbstractPropertiesLoader;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OAuthPropertiesLoader extends AbstractPropertiesLoader {

    private static final String URL_VALIDATE = "url_validate";
    private static final String URL_TOKEN = "url_token";
    private static final String URL_REFRESH = "url_refresh";
    private static final String URL_BO = "url_backOffice";
    /**
     * Key for the AUTHZ service; the separate OAUTH enum value has no case and falls to the
     * default branch.
     */
    private static final String URL_OAUTHZ = "url_authorize";
    private static final Logger LOG = LoggerFactory.getLogger(OAuthPropertiesLoader.class);

    public OAuthPropertiesLoader(String propertiesFileName) {
        this.propertiesFileName = propertiesFileName;
        init();
    }

    private String getUrlFromPropertyKey(String key) {
        // Objects.toString with a null default returns null when the key is absent, and the stored
        // value's string form otherwise.
        return Objects.toString(propertiesFile.get(key), null);
    }

    @Override
    public String getServiceUrl(SERVICES service) {
        switch (service) {
            case VALIDATE:
                return getUrlFromPropertyKey(URL_VALIDATE);
            case TOKEN:
                return getUrlFromPropertyKey(URL_TOKEN);
            case REFRESH:
                return getUrlFromPropertyKey(URL_REFRESH);
            case BO:
                return getUrlFromPropertyKey(URL_BO);
            case AUTHZ:
                return getUrlFromPropertyKey(URL_OAUTHZ);
            // Services without an OAuth key here, such as ACCESS or DIGIPASS, reach this branch.
            default:
                LOG.error("COuldn't find oauth service: " + service);
                return null;
        }
    }

    @Override
    public Map<?, List<String>> getListProperties(String key) {
        return null;
    }


}
