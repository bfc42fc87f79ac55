package com.evvetia.mobile.component.http.http.events;

import com.evvetia.mobile.component.http.http.Query;

/**
 * Evénement de début de transaction HTTP
 */
public class BeginTransactionEvent extends QueryEventBase {

    public BeginTransactionEvent(Query query) {
        super(query);
    }
}
