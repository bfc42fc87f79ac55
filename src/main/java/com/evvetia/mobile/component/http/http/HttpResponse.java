/*
 * Holds the outcome of one HTTP call: the typed body, headers, raw body text and status. It is
 * built from the four values directly or copied from a success or failure event.
 */
package com.evvetia.mobile.component.http.http;

import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import okhttp3.Headers;

public class HttpResponse<T> {

    private T typedResponse;
    private Headers headers;
    private String stringResponse;
    private int httpStatus;



    public HttpResponse(T typedResponse, Headers headers, String stringResponse, int httpStatus) {
        this.typedResponse = typedResponse;
        this.headers = headers;
        this.stringResponse = stringResponse;
        this.httpStatus = httpStatus;
    }

    /**
     * Copying calls getTypedResponse and getStringResponse, which read and parse the body, so a
     * read or parse error surfaces here as a RuntimeException.
     */
    public HttpResponse(SuccessEvent<T> successEvent) {
        typedResponse = successEvent.getTypedResponse();
        headers = successEvent.getHeaders();
        stringResponse = successEvent.getStringResponse();
        httpStatus = successEvent.getHttpStatus();
    }

    /**
     * A failure has no typed body, so typedResponse stays null and only headers, body text and
     * status are copied.
     */
    public HttpResponse(FailureEvent failureEvent) {
        headers = failureEvent.getHeaders();
        stringResponse = failureEvent.getStringResponse();
        httpStatus = failureEvent.getHttpStatus();
    }

    public Headers getHeaders() {
        return headers;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getStringResponse() {
        return stringResponse;
    }

    public T getTypedResponse() {
        return typedResponse;
    }
}
