package com.evvetia.mobile.component.http.http.events;

import com.evvetia.mobile.component.http.http.Query;

/**
 * Base pour un message vers les callbacks
 */
public class QueryEventBase implements QueryEvent {

    /**
     * La query éxécutée
     */
    private Query query;

    /**
     * Le prochain évenement à lancer
     */
    private QueryEvent nextEvent;

    /**
     * Le callback pourra signaler si l'on doit continuer ou non à notifier les autres callback
     */
    private boolean cancelled = false;

    public QueryEventBase(Query query) {
        this.query = query;
        // Pointing at itself means getNextEvent returns this same event until a callback calls
        // replaceBy.
        this.nextEvent = this;
    }

    public QueryEventBase getNextEvent() {
        // The cast requires any event passed to replaceBy to be a QueryEventBase.
        return (QueryEventBase) nextEvent ;
    }

    @Override
    public Query getQuery() {
        return query;
    }

    @Override
    public void replaceBy(QueryEvent queryEvent) {
        this.nextEvent = queryEvent ;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancelPropagation() {
        // Once set, the flag is never cleared.
        this.cancelled = true;
    }

}
