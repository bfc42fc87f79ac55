package com.evvetia.mobile.component.http.http.events;

/**
 * Posts the events of the library (request start and end, session opened or closed) to the
 * application.
 */
public interface EventPoster {

    void postEvent(Object event);
}
