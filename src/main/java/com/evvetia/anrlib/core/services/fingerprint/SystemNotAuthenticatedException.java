package com.evvetia.anrlib.core.services.fingerprint;

/**
 * Thrown when the keystore key needs a recent authentication of the user that has not happened.
 */
public class SystemNotAuthenticatedException extends Exception {

    private static final long serialVersionUID = 1L;

    public SystemNotAuthenticatedException() {
        super();
    }
}
