package com.evvetia.mobile.component.http.http;

/**
 * Called by every builder just before it builds its query, so that the application can complete
 * it.
 */
public interface QueryBuilderHook {

    void onBuild(QueryBuilder queryBuilder);
}
