package com.evvetia.servau.securityapi.shared.rest;

import java.util.List;

/**
 * Enrollment types allowed for the customer (names of TypeEnrollment).
 */
public class AllowedEnrollmentsJsonResponse {

    private List<String> listEnrollmentAllowed;

    public List<String> getListEnrollmentAllowed() {
        return listEnrollmentAllowed;
    }

    public void setListEnrollmentAllowed(List<String> listEnrollmentAllowed) {
        this.listEnrollmentAllowed = listEnrollmentAllowed;
    }
}
