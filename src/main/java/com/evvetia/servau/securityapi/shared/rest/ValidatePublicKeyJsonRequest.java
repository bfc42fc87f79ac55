/*
 * Extends ApiRequest with the caller's access details, the device's details and a validation code,
 * held as given with no checks in the accessors.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * Request validating the public key of a device with a code.
 */
public class ValidatePublicKeyJsonRequest extends ApiRequest {

    /**
     * Both beans are kept by reference: changes made to them after setting show through this
     * request.
     */
    private AccessInfos accessInfos;
    private DeviceInfos device;
    /**
     * Text code, null until set.
     */
    private String validationCode;

    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    public DeviceInfos getDevice() {
        return device;
    }

    public void setDevice(DeviceInfos device) {
        this.device = device;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }
}
