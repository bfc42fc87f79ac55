package com.evvetia.domi.commons.api.shared.configuration.serialization.json.gson;

import com.evvetia.domi.commons.api.shared.beans.APIException;
import com.evvetia.domi.commons.api.shared.configuration.serialization.json.gson.adapter.ApiExceptionGsonAdapter;
import com.google.gson.GsonBuilder;

/**
 * Shared gson builder customisation
 */
public final class CommonGsonBuilderFactory {

    /**
     * Customize gson builder
     * 
     * @return gson builder
     */
    public static synchronized GsonBuilder getGsonBuilder() {
        // A new builder is returned on every call, so callers can add their own settings without
        // affecting each other.
        final GsonBuilder gsonBuilder = new GsonBuilder();

        // Bound to the exact APIException type; fields or values declared as a subclass do not use
        // this adapter.
        gsonBuilder.registerTypeAdapter(APIException.class,
                new ApiExceptionGsonAdapter());

        return gsonBuilder;
    }

    /**
     * Private constructor
     */
    private CommonGsonBuilderFactory() {
        // Nothing to do (Private constructor)
    }
}
