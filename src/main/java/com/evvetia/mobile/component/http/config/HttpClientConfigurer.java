/*
 * Each method logs the requested change with Timber, then forwards it to a static helper in
 * QueryBuilder.QueryImpl, passing the client builder that QueryImpl.getClientBuilder() returns.
 */
package com.evvetia.mobile.component.http.config;

import com.evvetia.mobile.component.http.http.QueryBuilder;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class HttpClientConfigurer {

    public static void followRedirects(boolean follow) {
        Timber.d("followRedirects: %s", follow);
        QueryBuilder.QueryImpl.followRedirects(QueryBuilder.QueryImpl.getClientBuilder(), follow);
    }

    public static void updateTimeOut(long timeout, TimeUnit units) {
        Timber.d("updating timeout to " + timeout + " " + units.toString());
        QueryBuilder.QueryImpl.updateTimeOut(QueryBuilder.QueryImpl.getClientBuilder(), timeout, units);
    }
}
