/*
 * An API exception whose type is fixed to functional, while the caller picks the code.
 */
package com.evvetia.domi.commons.api.shared.beans;

/**
 * Functional API exception with its code.
 */
public class APIFunctionnalException extends APIException {

    private static final long serialVersionUID = 1L;

    /**
     * The message goes unchanged to APIException.
     */
    public APIFunctionnalException(final APIExceptionCode code, final String message) {
        super(APIExceptionType.FUNCTIONNAL_EXCEPTION, code, message);
    }
}
