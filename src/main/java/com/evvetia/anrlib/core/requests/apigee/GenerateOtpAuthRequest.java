/*
 * Mutable JSON body for the OTP generation call. generateOtpAuth sets numPerson and fixes
 * typeMedia to "SMSPRO".
 */
package com.evvetia.anrlib.core.requests.apigee;

public class GenerateOtpAuthRequest {
    private String numPerson;
    private String typeMedia;

    public String getNumPerson() {
        return numPerson;
    }

    public void setNumPerson(String numPerson) {
        this.numPerson = numPerson;
    }

    public String getTypeMedia() {
        return typeMedia;
    }

    public void setTypeMedia(String typeMedia) {
        this.typeMedia = typeMedia;
    }
}
