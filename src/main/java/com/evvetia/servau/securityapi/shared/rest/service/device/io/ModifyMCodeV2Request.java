/*
 * Carries an MCode change like ModifyMCodeRequest, but its access data sits one level deeper
 * inside CheckTotpInfos, and it has no separate device or TOTP fields. The access code, efs and si
 * getters walk checkTotpInfos then its AccessInfos, and any exception on that path becomes null.
 */
package com.evvetia.servau.securityapi.shared.rest.service.device.io;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos;
import com.evvetia.servau.securityapi.shared.rest.TrackableRequest;

import java.util.List;

/**
 * Request to modify the MCode
 */
public class ModifyMCodeV2Request extends ApiRequest implements TrackableRequest {

    /**
     * Check TOTP infos
     */
    private CheckTotpInfos checkTotpInfos;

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

    public CheckTotpInfos getCheckTotpInfos() {
        return checkTotpInfos;
    }

    /**
     * Catching Exception handles a null at either level in one place: with checkTotpInfos unset
     * the call throws NullPointerException and null is returned. Any other exception raised by
     * those getters is turned into null too.
     */
    @Override
    public String getCodeAcces() {
        try {
            return getCheckTotpInfos().getAccessInfos().getAccessCode();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same chain and catch as getCodeAcces, so a missing CheckTotpInfos or AccessInfos gives null
     * for efs.
     */
    @Override
    public String getEfs() {
        try {
            return getCheckTotpInfos().getAccessInfos().getEfs();
        } catch (Exception e) {
            return null;
        }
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

    /**
     * Same chain and catch again, so all three supertype getters return null on any failure.
     */
    @Override
    public String getSi() {
        try {
            return getCheckTotpInfos().getAccessInfos().getSi();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Source of all three tracking values; until it is set, getCodeAcces, getEfs and getSi all
     * return null.
     */
    public void setCheckTotpInfos(final CheckTotpInfos checkTotpInfos) {
        this.checkTotpInfos = checkTotpInfos;
    }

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
}
