package com.evvetia.mobile.component.http.http.events;

import com.evvetia.mobile.component.http.http.Query;

/**
 * Evénement de fin de transaction HTTP, lancé après le succès ou l'échec
 */
public class EndTransactionEvent extends QueryEventBase {

    /**
     * Indique si la requête a réussi
     */
    private final boolean succes;

    public EndTransactionEvent(Query query, boolean succes) {
        super(query);
        this.succes = succes;
    }

    public boolean isSucces() {
        return succes;
    }
}
