package com.evvetia.mobile.component.http.http.events;

/**
 * Posted when a request ends; the id pairs the start and end events of one request.
 */
public class RequestEndEvent {

    private final long requestId;

    public RequestEndEvent(long requestId) {
        this.requestId = requestId;
    }

    public long getRequestId() {
        return requestId;
    }
}
