package com.evvetia.anrlib.core.services;

/**
 * A service that adds custom headers to the queries it sends.
 */
public interface CustomHeaderService {

    CustomHeaderService addHeader(String key, String value);
}
