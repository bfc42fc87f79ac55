/*
 * Query event raised when no connection is available; it carries nothing but its query.
 */
package com.evvetia.mobile.component.http.http.events;

import com.evvetia.mobile.component.http.http.Query;

/**
 * Evénement d'absence de connexion
 */
public class NoInternetEvent extends QueryEventBase {

    public NoInternetEvent(Query query) {
        super(query);
    }
}
