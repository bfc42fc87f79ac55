/*
 * Loads the properties file named at construction right away and serves only the inherited typed
 * lookups; service URL and list property requests always return null.
 */
package com.evvetia.servau.auth.mobile.commons.conf.impl;

import com.evvetia.servau.auth.mobile.commons.conf.AbstractPropertiesLoader;

import java.util.List;
import java.util.Map;

public class EfsPropertiesLoader extends AbstractPropertiesLoader {

    public EfsPropertiesLoader(String propertiesFileName) {
        this.propertiesFileName = propertiesFileName;
        init();
    }

    @Override
    public String getServiceUrl(SERVICES service) {
        return null;
    }

    @Override
    public Map<?, List<String>> getListProperties(String key) {
        return null;
    }

}
