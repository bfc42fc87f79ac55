/*
 * Base class for typed errors. Each subclass supplies a Type category and a name, and shares a
 * public Response that starts as a new Response and that subclasses may replace.
 */
package com.evvetia.anrlib.core.services;

import com.evvetia.anrlib.core.model.response.Response;

public abstract class ANRLibCoreError {

    public Response response;

    public ANRLibCoreError() {
        response = new Response();
    }

    public abstract Type getType();

    public abstract String getName();

    public Response getResponse() {
        return response;
    }

    public enum Type {
        AUTHENTICATION,
        CARD,
        DEVICE,
        FINGERPRINT,
        FUNCTIONAL,
        FEATURE_FLIPPING
    }

}
