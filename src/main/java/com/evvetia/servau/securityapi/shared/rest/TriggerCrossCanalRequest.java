/*
 * Extends ApiRequest with three fields, read and written through plain getters and setters, none
 * of which check their values.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;

import java.util.List;

/**
 * Request starting the validation of an operation on another channel.
 */
public class TriggerCrossCanalRequest extends ApiRequest {

    /**
     * The setter keeps the caller's list itself, so later changes to that list show through this
     * request; null when unset.
     */
    private List<String> applications;
    private String application;
    /**
     * Boolean rather than boolean: null means unset, and unboxing it without a check throws.
     */
    private Boolean sendPushNotification;

    public List<String> getApplications() {
        return applications;
    }

    public void setApplications(List<String> applications) {
        this.applications = applications;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public Boolean getSendPushNotification() {
        return sendPushNotification;
    }

    public void setSendPushNotification(Boolean sendPushNotification) {
        this.sendPushNotification = sendPushNotification;
    }
}
