package com.evvetia.servau.securityapi.shared.rest.service.error;

import com.evvetia.domi.commons.api.shared.beans.APIException;

/**
 * Functional exception of API Authent service.
 *
 */
public class AuthentFunctionalException extends AuthentException {

    /** serial id */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor for AuthentFunctionalException.
     *
     * @param exceptionCode the exception code.
     */
    public AuthentFunctionalException(final APIExceptionCode exceptionCode) {
        // The type is always FUNCTIONNAL_EXCEPTION, so the mapper answers 401 for every instance
        // of this class.
        super(APIExceptionType.FUNCTIONNAL_EXCEPTION, exceptionCode);
    }

    /**
     * Constructor for AuthentFunctionalException.
     *
     * @param exceptionCode the exception code.
     * @param message the exception  message.
     */
    public AuthentFunctionalException(final APIExceptionCode exceptionCode, final String message) {
        // The message is logged by the mapper but never sent in the response.
        super(APIExceptionType.FUNCTIONNAL_EXCEPTION, exceptionCode, message);
    }

    /**
     * Constructor for AuthentFunctionalException.
     *
     * @param exceptionCode the exception code.
     * @param message the exception  message.
     * @param cause the exception cause.
     */
    public AuthentFunctionalException(final APIExceptionCode exceptionCode, final String message, final Throwable cause) {
        super(APIExceptionType.FUNCTIONNAL_EXCEPTION, exceptionCode, message, cause);
    }

    /**
     * Constructor for AuthentFunctionalException.
     *
     * @param message the exception  message.
     * @param cause the exception  cause.
     */
    public AuthentFunctionalException(final String message, final Throwable cause) {
        // With no code given, GENERIC_ERROR is used. The type stays functional, so the answer is
        // still 401.
        super(APIExceptionType.FUNCTIONNAL_EXCEPTION, APIExceptionCode.GENERIC_ERROR, message, cause);
    }

}
