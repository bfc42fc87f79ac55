package com.evvetia.servau.securityapi.shared.rest.service.error;

import com.evvetia.domi.commons.api.shared.beans.APIException;

/**
 * Exception of security API module.
 *
 */
public class AuthentException extends APIException {

    /** serial id */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor for AuthentException.
     *
     * @param exceptionType the exception type
     * @param exceptionCode the exception code
     */
    public AuthentException(final APIExceptionType exceptionType, final APIExceptionCode exceptionCode) {
        // The type passed here sets the HTTP status in AuthentExceptionMapper.
        // FUNCTIONNAL_EXCEPTION gives 401; any other type gives 500.
        super(exceptionType, exceptionCode);
    }

    /**
     * Constructor for AuthentException.
     *
     * @param exceptionType the api exception type.
     * @param exceptionCode the api exception code.
     * @param message the exception message.
     */
    public AuthentException(final APIExceptionType exceptionType, final APIExceptionCode exceptionCode, final String message) {
        super(exceptionType, exceptionCode, message);
    }

    /**
     * Constructor for AuthentException.
     *
     * @param exceptionType the api exception type.
     * @param exceptionCode the api exception code.
     * @param message the exception message.
     * @param cause the exception cause.
     */
    public AuthentException(final APIExceptionType exceptionType, final APIExceptionCode exceptionCode, final String message,
            final Throwable cause) {
        // The cause is kept so that the mapper's error log shows the full chain.
        super(exceptionType, exceptionCode, message, cause);
    }

}
