package com.evvetia.domi.commons.api.shared.beans;

/**
 * Technical API exception, with the generic error code.
 */
public class APITechnicalException extends APIException {

    private static final long serialVersionUID = 1L;

    public APITechnicalException(final String message) {
        super(APIExceptionType.TECHNICAL_EXCEPTION, APIExceptionCode.GENERIC_ERROR, message);
    }
}
