package com.evvetia.servau.securityapi.shared.rest;

/**
 * A request that carries the tracking data of the customer who makes it.
 */
public interface TrackableRequest {

    String getCodeAcces();

    String getEfs();

    String getSi();
}
