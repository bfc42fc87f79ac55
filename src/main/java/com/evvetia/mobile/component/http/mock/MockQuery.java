/*
 * Holds the context, the query being mocked and a JSON result slot for the mock engine, and
 * supplies the mock body text through response(), which subclasses may override.
 */
package com.evvetia.mobile.component.http.mock;

import android.content.Context;

import com.evvetia.mobile.component.http.http.QueryBuilder;

import org.json.JSONObject;

/**
 * <p>
 * Abstract representation of a request for the mock engine.
 * </p>
 *
 */
public class MockQuery {

    public Context context;

    public QueryBuilder.QueryImpl request;

    public JSONObject jsonResult;

    public MockQuery(final Context context, final QueryBuilder.QueryImpl request) {
        super();
        this.context = context;
        this.request = request;
    }

    /**
     * Returns the shared empty-response constant for every request; neither the context nor the
     * request is read here.
     */
    public String response() {
        return MockStringResponse.EMPTY_MOCK_RESPONSE;
    }

}
