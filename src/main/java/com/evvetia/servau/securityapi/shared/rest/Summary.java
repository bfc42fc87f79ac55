package com.evvetia.servau.securityapi.shared.rest;

import java.util.Map;

/**
 * Summary of a sensitive operation shown to the customer: a map of details (amount, exponent, merchant, currency).
 */
public class Summary {

    private Map<String, String> details;

    public Map<String, String> getDetails() {
        return details;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }
}
