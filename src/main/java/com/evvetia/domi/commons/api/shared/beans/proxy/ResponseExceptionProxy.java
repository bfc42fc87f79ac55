package com.evvetia.domi.commons.api.shared.beans.proxy;

/**
 * Exception carried by an API response: its type and code values.
 */
public interface ResponseExceptionProxy {

    int getCode();

    int getType();

    String getMessage();
}
