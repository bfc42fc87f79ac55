package com.evvetia.servau.securityapi.shared.rest;

/**
 * Answer to a cross-channel trigger: the path of the validation.
 */
public class TriggerCrossCanalResponse {

    private String pathId;

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }
}
