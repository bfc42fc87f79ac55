package com.evvetia.mobile.component.http.exceptions;

/**
 * Functional error (locked account, wrong information, too many devices ...) raised by the
 * libraries.
 */
public class FunctionalException extends APIException {

    private static final long serialVersionUID = 1L;

    public FunctionalException(String message) {
        super(message);
    }
}
