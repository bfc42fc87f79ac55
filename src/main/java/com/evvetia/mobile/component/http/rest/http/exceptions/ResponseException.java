package com.evvetia.mobile.component.http.rest.http.exceptions;

/**
 * Exception read from a REST response body: its code, type and message.
 */
public class ResponseException {

    private int code;
    private int type;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
