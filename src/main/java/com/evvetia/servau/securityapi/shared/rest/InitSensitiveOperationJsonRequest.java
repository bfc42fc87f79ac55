/*
 * Holds the request body that starts a sensitive operation as a mutable bean, filled through its
 * setters and read back through its getters. The access code, efs and si required by
 * TrackableRequest have no fields of their own. They are read from the nested accessInfos on each
 * call, so they stay null until setAccessInfos has been called with a non-null value.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * Objet mappant les données de la requête initialisant une opération sensible.
 */
public class InitSensitiveOperationJsonRequest extends ApiRequest implements TrackableRequest {

    private AccessInfos accessInfos;

    /**
     * Boxed Boolean, so it stays null when no value is set; code that unboxes it must handle that
     * case first.
     */
    private Boolean customSummary;

    private DeviceInfos deviceInfos;

    private String httpMethod;

    private String media;

    private String operationArgs;

    private String operationTypeCode;

    private String targetURL;

    private String userData;

    private ValidationType validation;

    /**
     * Returns null while accessInfos is unset instead of throwing, so tracking code can call this
     * on any request; once it is set, whatever accessInfos holds is returned, null included.
     */
    @Override
    public String getCodeAcces() {
        return (accessInfos != null) ? accessInfos.getAccessCode() : null;
    }

    /**
     * Same null guard as getCodeAcces, reading the efs from accessInfos.
     */
    @Override
    public String getEfs() {
        return (accessInfos != null) ? accessInfos.getEfs() : null;
    }

    /**
     * Same null guard as getCodeAcces, reading the si from accessInfos.
     */
    @Override
    public String getSi() {
        return (accessInfos != null) ? accessInfos.getSi() : null;
    }

    /**
     * @return the accessInfos
     */
    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    /**
     * @return the customSummary
     */
    public Boolean getCustomSummary() {
        return customSummary;
    }

    /**
     * @return the deviceInfos
     */
    public DeviceInfos getDeviceInfos() {
        return deviceInfos;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getMedia() {
        return media;
    }

    public String getOperationArgs() {
        return operationArgs;
    }

    public String getOperationTypeCode() {
        return operationTypeCode;
    }

    public String getTargetURL() {
        return targetURL;
    }

    public String getUserData() {
        return userData;
    }

    public ValidationType getValidation() {
        return validation;
    }

    /**
     * @param accessInfos the accessInfos to set
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        // Replacing accessInfos also changes what getCodeAcces, getEfs and getSi return, since
        // they read through this field on every call.
        this.accessInfos = accessInfos;
    }

    /**
     * @param customSummary the customSummary to set
     */
    public void setCustomSummary(Boolean customSummary) {
        this.customSummary = customSummary;
    }

    /**
     * @param deviceInfos the deviceInfos to set
     */
    public void setDeviceInfos(DeviceInfos deviceInfos) {
        this.deviceInfos = deviceInfos;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setOperationArgs(String operationArgs) {
        this.operationArgs = operationArgs;
    }

    public void setOperationTypeCode(String operationTypeCode) {
        this.operationTypeCode = operationTypeCode;
    }

    public void setTargetURL(String targetURL) {
        this.targetURL = targetURL;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public void setValidation(ValidationType validation) {
        this.validation = validation;
    }

}
