package com.evvetia.mobile.component.http.http.events;

/**
 * Posted when a request starts; the id pairs the start and end events of one request.
 */
public class RequestStartEvent {

    private final long requestId;

    public RequestStartEvent(long requestId) {
        this.requestId = requestId;
    }

    public long getRequestId() {
        return requestId;
    }
}
