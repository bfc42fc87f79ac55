package com.evvetia.servau.exception.thrift.data;

/**
 * Functional error of the security server, with its error code.
 */
public class FunctionnalException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String code;

    public FunctionnalException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
