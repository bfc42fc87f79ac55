/*
 * A mutable bean whose two fields start null and change only through their setters; nothing here
 * checks the access code or ties it to the person number.
 */
package com.evvetia.servau.securityapi.shared.rest;

/**
 * Access code of a person, with the person number.
 */
public class AccessCodeJsonResponse {

    private String accessCode;
    private String noPersonne;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getNoPersonne() {
        return noPersonne;
    }

    public void setNoPersonne(String noPersonne) {
        this.noPersonne = noPersonne;
    }
}
