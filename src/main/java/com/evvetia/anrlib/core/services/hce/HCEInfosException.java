package com.evvetia.anrlib.core.services.hce;

/**
 * Raised when the HCE informations cannot be computed.
 */
public class HCEInfosException extends Exception {

    public enum Reason {
        CouldNotGetIdn
    }

    private final Reason reason;

    public HCEInfosException(Reason reason) {
        super(reason.name());
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
