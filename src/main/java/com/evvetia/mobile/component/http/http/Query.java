package com.evvetia.mobile.component.http.http;

import android.content.Context;
import android.os.AsyncTask;

/**
 * A built HTTP query, ready to run once.
 */
public interface Query {

    Context getContext();

    QueryBuilder.HttpMethod getHttpMethod();

    String getRequestUrl();

    /**
     * Runs the query in the background and notifies its callbacks.
     */
    AsyncTask<Void, Void, Void> execute();
}
