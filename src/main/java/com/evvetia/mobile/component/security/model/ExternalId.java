package com.evvetia.mobile.component.security.model;

/**
 * External id of the customer.
 */
public class ExternalId {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
