package com.evvetia.mobile.component.http.http.events;

import com.evvetia.mobile.component.http.http.Query;

/**
 * Evénement lancé avant le démarrage de la tâche asynchrone
 */
public class BeforeAsyncTaskEvent extends QueryEventBase {

    public BeforeAsyncTaskEvent(Query query) {
        super(query);
    }
}
