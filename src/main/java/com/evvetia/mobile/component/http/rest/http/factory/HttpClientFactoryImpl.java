package com.evvetia.mobile.component.http.rest.http.factory;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * Default factory: a client with the system's settings.
 */
public class HttpClientFactoryImpl implements HttpClientFactory {

    @Override
    public HttpClient createHttpClient() {
        return HttpClientBuilder.create().useSystemProperties().build();
    }
}
