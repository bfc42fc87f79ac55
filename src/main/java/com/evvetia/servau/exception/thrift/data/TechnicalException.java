package com.evvetia.servau.exception.thrift.data;

/**
 * Technical error of the security server, with its error code.
 */
public class TechnicalException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String code;

    public TechnicalException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
