/*
 * Reads the named properties file as soon as it is constructed and offers only the inherited typed
 * lookups; service URL and list property requests always return null.
 */
package com.evvetia.servau.auth.mobile.commons.conf.impl;

import com.evvetia.servau.auth.mobile.commons.conf.AbstractPropertiesLoader;

import java.util.List;
import java.util.Map;

public class SimplePropertiesLoader extends AbstractPropertiesLoader {

    public SimplePropertiesLoader(String propertiesFileName) {
        this.propertiesFileName = propertiesFileName;
        init();
    }

    @Override
    public Map<?, List<String>> getListProperties(String key) {
        return null;
    }

    @Override
    public String getServiceUrl(SERVICES service) {
        return null;
    }
}
