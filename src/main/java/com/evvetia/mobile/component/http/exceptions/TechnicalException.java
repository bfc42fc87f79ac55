/*
 * Technical error type offering three constructor forms: a message, a message with a cause, or a
 * cause alone. Each form is passed straight to APIException.
 */
package com.evvetia.mobile.component.http.exceptions;

/**
 * Technical error (crypto, keystore, hashing) raised by the libraries.
 */
public class TechnicalException extends APIException {

    private static final long serialVersionUID = 1L;

    public TechnicalException(String message) {
        super(message);
    }

    public TechnicalException(String message, Throwable cause) {
        super(message, cause);
    }

    public TechnicalException(Throwable cause) {
        super(cause);
    }
}
