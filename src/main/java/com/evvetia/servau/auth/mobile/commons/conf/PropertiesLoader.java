/*
 * Declares init, boolean, int and string lookups that take a key and a fallback default, a URL per
 * service constant, and string-list maps by key.
 */
package com.evvetia.servau.auth.mobile.commons.conf;

import java.util.List;
import java.util.Map;

/**
 * Typed access to a properties file.
 */
public interface PropertiesLoader {

    void init();

    boolean getBoolean(String key, boolean defaut);

    int getInt(String key, int defaut);

    String getString(String key, String defaut);

    String getServiceUrl(AbstractPropertiesLoader.SERVICES service);

    Map<?, List<String>> getListProperties(String key);
}
