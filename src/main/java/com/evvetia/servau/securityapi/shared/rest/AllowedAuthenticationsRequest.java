/*
 * Holds the inputs of an allowed-authentications query: the AccessInfos and DeviceInfos beans plus
 * five free strings for the media, the HTTP method, the target URL, the operation arguments and
 * user data. Unlike most requests here it does not implement TrackableRequest, so it has no
 * getCodeAcces, getEfs or getSi accessors.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

public class AllowedAuthenticationsRequest extends ApiRequest {

    private AccessInfos accessInfos;
    private DeviceInfos deviceInfos;

    /**
     * All five strings are stored as given, with no parsing or validation. Each stays null until
     * its setter runs, so readers must handle null.
     */
    private String media;
    private String httpMethod;
    private String targetURL;
    private String operationArgs;
    private String userData;

    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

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

    public String getTargetURL() {
        return targetURL;
    }

    public String getUserData() {
        return userData;
    }

    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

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

    public void setTargetURL(String targetURL) {
        this.targetURL = targetURL;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }
}
