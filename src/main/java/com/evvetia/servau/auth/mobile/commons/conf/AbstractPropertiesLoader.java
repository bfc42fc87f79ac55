/*
 * Base for loaders that read one properties file, named by propertiesFileName, into a Properties
 * object and serve typed lookups with caller-supplied defaults. init must run after the file name
 * is set; subclasses do this in their constructors, and the setter does it again on each change.
 * Subclasses supply service URLs and list properties.
 */
package com.evvetia.servau.auth.mobile.commons.conf;

import java.util.Properties;

import org.apache.commons.configuration.ConfigurationConverter;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPropertiesLoader implements PropertiesLoader {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractPropertiesLoader.class);
    public Properties propertiesFile = new Properties();
    public String propertiesFileName;

    @Override
    public void init() {
        try {
            PropertiesConfiguration config = new PropertiesConfiguration(propertiesFileName);
            propertiesFile = ConfigurationConverter.getProperties(config);
        } catch (Exception e) {
            LOG.error("file loading failed " + propertiesFileName, e);
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaut) {
        if (key != null) {
            String value = propertiesFile.getProperty(key);
            if (value != null) {
                // Any present value other than "true" in any case, including an empty one, yields
                // false instead of the default.
                return Boolean.parseBoolean(value);
            }
        }
        return defaut;
    }

    @Override
    public int getInt(String key, int defaut) {
        if (key != null) {
            String value = propertiesFile.getProperty(key);
            if (value != null && !value.isEmpty()) {
                // Empty values fall back to the default, but a non-numeric one such as "abc" makes
                // parseInt throw NumberFormatException.
                return Integer.parseInt(value);
            }
        }
        return defaut;
    }

    @Override
    public String getString(String key, String defaut) {
        if (key != null) {
            String value = propertiesFile.getProperty(key);
            if (value != null) {
                return value;
            }
        }
        return defaut;
    }

    /**
     * @param propertiesFileName
     *            the propertiesFileName to set
     */
    public void setPropertiesFileName(String propertiesFileName) {
        this.propertiesFileName = propertiesFileName;
        init(); // Re-init the property loader on update
    }

    public enum SERVICES {
        VALIDATE,
        REFRESH,
        TOKEN,
        OATH,
        VALIDATE_SEED_OPERATION,
        ACCESS,
        BO,
        OAUTH,
        AUTHZ,
        DEFAULT_CREATE_TOKEN_ERROR,
        DIGIPASS
    }

}
