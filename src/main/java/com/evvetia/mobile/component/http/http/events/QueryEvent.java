package com.evvetia.mobile.component.http.http.events;

import com.evvetia.mobile.component.http.http.Query;

/**
 * Message passed to the callbacks of a query.
 */
public interface QueryEvent {

    /**
     * @return the query that raised the event
     */
    Query getQuery();

    /**
     * Hands another event to the next callbacks.
     */
    void replaceBy(QueryEvent queryEvent);

    /**
     * Stops the notification of the callbacks that follow.
     */
    void cancelPropagation();
}
