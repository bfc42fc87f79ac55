package com.evvetia.mobile.component.http.mock;

import android.content.Context;

import com.evvetia.mobile.component.http.http.QueryBuilder;

/**
 * Gives the mocked answer of a query when the mock mode is on.
 */
public interface MockFactory {

    MockQuery mockForQuery(Context context, QueryBuilder.QueryImpl request);
}
