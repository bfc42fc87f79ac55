/*
 * Holds the data for an MCode change: access and device info, the old and new codes, a list of
 * forbidden codes, an operation id and a TOTP. The three overridden getters read the access code,
 * efs and si through the nested AccessInfos and return null while no AccessInfos is set, so code
 * that uses them through the supertype need not check for it. The other accessors store and return
 * fields as given, with no validation.
 */
package com.evvetia.servau.securityapi.shared.rest.service.device.io;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;
import com.evvetia.servau.securityapi.shared.rest.TrackableRequest;

import java.util.List;

/**
 * Request to modify the MCode
 */
public class ModifyMCodeRequest extends ApiRequest implements TrackableRequest {

    /**
     * Access infos
     */
    private AccessInfos accessInfos;

    /**
     * Device
     */
    private DeviceInfos device;

    /**
     * Forbidden MCodes list
     */
    private List<String> forbiddenMCodes;

    /**
     * new MCode to be saved
     */
    private String newMCode;

    /**
     * old saved MCode
     */
    private String oldMCode;

    /**
     * operationId
     */
    private String operationId;

    /**
     * totp for the current modification
     */
    private String totp;

    /**
     * The value comes straight from AccessInfos; a null accessInfos gives null here instead of a
     * NullPointerException.
     */
    @Override
    public String getCodeAcces() {
        if (accessInfos != null) {
            return accessInfos.getAccessCode();
        }
        return null;
    }

    /**
     * Same null guard as getCodeAcces, so an unset accessInfos yields null for efs as well.
     */
    @Override
    public String getEfs() {
        if (accessInfos != null) {
            return accessInfos.getEfs();
        }
        return null;
    }

    /**
     * Same null guard again; all three supertype getters agree on null when accessInfos is
     * missing.
     */
    @Override
    public String getSi() {
        if (accessInfos != null) {
            return accessInfos.getSi();
        }
        return null;
    }

    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    public DeviceInfos getDevice() {
        return device;
    }

    public List<String> getForbiddenMCodes() {
        return forbiddenMCodes;
    }

    public String getNewMCode() {
        return newMCode;
    }

    public String getOldMCode() {
        return oldMCode;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getTotp() {
        return totp;
    }

    public void setAccessInfos(final AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    public void setDevice(final DeviceInfos device) {
        this.device = device;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getForbiddenMCodes, and null is accepted.
     */
    public void setForbiddenMCodes(final List<String> forbiddenMCodes) {
        this.forbiddenMCodes = forbiddenMCodes;
    }

    public void setNewMCode(final String newMCode) {
        this.newMCode = newMCode;
    }

    public void setOldMCode(final String oldMCode) {
        this.oldMCode = oldMCode;
    }

    public void setOperationId(final String operationId) {
        this.operationId = operationId;
    }

    /**
     * Stored as given with no format check; this request has no other place for a TOTP value.
     */
    public void setTotp(final String totp) {
        this.totp = totp;
    }
}
