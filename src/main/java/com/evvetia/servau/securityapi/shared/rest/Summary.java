package com.evvetia.servau.securityapi.shared.rest;

import java.util.Map;

/**
 * Summary of a sensitive operation shown to the customer: a map of details (amount, exponent, merchant, currency),
 * the texts of its description and notification, and its type.
 */
public class Summary {

    private Map<String, String> details;

    private Title description;

    private Title notification;

    private String type;

    public Map<String, String> getDetails() {
        return details;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }

    public Title getDescription() {
        return description;
    }

    public void setDescription(Title description) {
        this.description = description;
    }

    public Title getNotification() {
        return notification;
    }

    public void setNotification(Title notification) {
        this.notification = notification;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
