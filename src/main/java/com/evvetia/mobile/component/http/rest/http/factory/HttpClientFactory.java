package com.evvetia.mobile.component.http.rest.http.factory;

import org.apache.http.client.HttpClient;

/**
 * Creates the HTTP clients of the REST tasks.
 */
public interface HttpClientFactory {

    HttpClient createHttpClient();
}
