package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;

/**
 * La réponse de la requête de fingerprinting.
 * 
 *
 */
public class GetFingerPrintingJsonResponse extends ApiResponse {

    /** creationDate. */
    public long creationDate;

    /** fingerPrintingUseNumber. */
    public int fingerPrintingUseNumber;

    /** lastUseDate. */
    public long lastUseDate;

    /**
     * Recupere le creationDate.
     * 
     * @return creationDate.
     */
    public long getCreationDate() {
        // The fields are public as well as having accessors, so they can be changed without going
        // through the setters. The longs and the int read 0 when never set.
        return creationDate;
    }

    /**
     * Recupere le fingerPrintingUseNumber.
     * 
     * @return fingerPrintingUseNumber.
     */
    public int getFingerPrintingUseNumber() {
        // Nothing here ties the use count to creationDate or lastUseDate.
        return fingerPrintingUseNumber;
    }

    /**
     * Recupere le lastUseDate.
     * 
     * @return lastUseDate.
     */
    public long getLastUseDate() {
        return lastUseDate;
    }

    /**
     * Initialise le creationDate.
     * 
     * @param creationDate
     *            le creationDate.
     */
    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Initialise le fingerPrintingUseNumber.
     * 
     * @param fingerPrintingUseNumber
     *            le fingerPrintingUseNumber.
     */
    public void setFingerPrintingUseNumber(int fingerPrintingUseNumber) {
        this.fingerPrintingUseNumber = fingerPrintingUseNumber;
    }

    /**
     * Initialise le lastUseDate.
     * 
     * @param lastUseDate
     *            le lastUseDate.
     */
    public void setLastUseDate(long lastUseDate) {
        this.lastUseDate = lastUseDate;
    }

}
