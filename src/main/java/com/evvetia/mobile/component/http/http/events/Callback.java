package com.evvetia.mobile.component.http.http.events;

/**
 * Receives the events of a query.
 *
 * @param <Q> the type of event handled
 */
public interface Callback<Q extends QueryEvent> {

    void onEvent(Q event);
}
