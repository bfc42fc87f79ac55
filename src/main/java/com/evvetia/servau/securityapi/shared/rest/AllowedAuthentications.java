/*
 * Pairs one OperationSecurityLevel with one OperationSecurityType, and
 * AllowedAuthenticationsResponse returns a list of these pairs.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.servau.commons.operations.OperationSecurityType;

public class AllowedAuthentications {
    /**
     * Declared in this package, so no import is needed for it; like type, it stays null until its
     * setter runs.
     */
    private OperationSecurityLevel securityLevel;
    private OperationSecurityType type;

    public OperationSecurityLevel getSecurityLevel() {
        return securityLevel;
    }

    public OperationSecurityType getType() {
        return type;
    }

    public void setSecurityLevel(OperationSecurityLevel securityLevel) {
        this.securityLevel = securityLevel;
    }

    public void setType(OperationSecurityType type) {
        this.type = type;
    }
}
