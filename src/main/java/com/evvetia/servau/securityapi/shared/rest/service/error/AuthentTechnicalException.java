package com.evvetia.servau.securityapi.shared.rest.service.error;

import com.evvetia.domi.commons.api.shared.beans.APIException;

/**
 * Technical exception of API Authent service.
 *
 */
public class AuthentTechnicalException extends AuthentException {

    /** serial id */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor for AuthentTechnicalException.
     *
     * @param exceptionCode the exception code.
     */
    public AuthentTechnicalException(final APIExceptionCode exceptionCode) {
        // The type is always TECHNICAL_EXCEPTION, so the mapper answers 500 for every instance of
        // this class.
        super(APIExceptionType.TECHNICAL_EXCEPTION, exceptionCode);
    }

    /**
     * Constructor for AuthentTechnicalException.
     *
     * @param exceptionCode the exception code.
     * @param message the exception message.
     */
    public AuthentTechnicalException(final APIExceptionCode exceptionCode, final String message) {
        // The message is logged by the mapper but never sent in the response.
        super(APIExceptionType.TECHNICAL_EXCEPTION, exceptionCode, message);
    }

    /**
     * Constructor for AuthentTechnicalException.
     *
     * @param exceptionCode the exception code.
     * @param message the exception message.
     * @param cause the exception cause.
     */
    public AuthentTechnicalException(final APIExceptionCode exceptionCode, final String message, final Throwable cause) {
        super(APIExceptionType.TECHNICAL_EXCEPTION, exceptionCode, message, cause);
    }

    /**
     * Constructor for AuthentTechnicalException.
     *
     * @param message the exception message.
     * @param cause the exception cause.
     */
    public AuthentTechnicalException(final String message, final Throwable cause) {
        // With no code given, GENERIC_ERROR is used. The type stays technical, so the answer is
        // still 500.
        super(APIExceptionType.TECHNICAL_EXCEPTION, APIExceptionCode.GENERIC_ERROR, message, cause);
    }

}
