package com.evvetia.mobile.component.security.http.events;

/**
 * Posted when the session closes.
 */
public class SessionClosed {
}
