package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;

public class PasswordHashJsonResponse extends ApiResponse {

    /**
     * May be null when never set, unlike the two flags below.
     */
    private String hashType;

    /**
     * caseSensitive and unaccented are primitives, so both read false when never set.
     */
    private boolean caseSensitive;

    private boolean unaccented;

    /**
     * @return the hashType
     */
    public String getHashType() {
        return hashType;
    }

    /**
     * @return the caseSensitive
     */
    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    /**
     * @return the unaccented
     */
    public boolean isUnaccented() {
        return unaccented;
    }

    /**
     * @param caseSensitive the caseSensitive to set
     */
    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    /**
     * @param hashType the hashType to set
     */
    public void setHashType(String hashType) {
        this.hashType = hashType;
    }

    /**
     * @param unaccented the unaccented to set
     */
    public void setUnaccented(boolean unaccented) {
        this.unaccented = unaccented;
    }

}
