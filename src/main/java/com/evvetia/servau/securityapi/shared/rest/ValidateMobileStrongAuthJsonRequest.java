package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * Objet mappant les données de la requête de validation d'un TOTP.
 */
public class ValidateMobileStrongAuthJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * Tracking source, read through getAccessInfos inside try blocks. A null value gives a null
     * code acces, efs and si.
     */
    private AccessInfos accessInfos;

    private DeviceInfos deviceInfos;

    /**
     * The submitted TOTP is kept as received. Nothing here checks its length or its digits.
     */
    private String totp;

    /**
     * @return the accessInfos
     */
    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCodeAcces() {
        // Catching Exception, rather than testing for null, returns null both for a missing
        // accessInfos and for any other failure while reading it.
        try {
            return this.getAccessInfos().getAccessCode();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the deviceInfos
     */
    public DeviceInfos getDeviceInfos() {
        return deviceInfos;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEfs() {
        try {
            return this.getAccessInfos().getEfs();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSi() {
        try {
            return this.getAccessInfos().getSi();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the totp
     */
    public String getTotp() {
        return totp;
    }

    /**
     * @param accessInfos the accessInfos to set
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    /**
     * @param deviceInfos the deviceInfos to set
     */
    public void setDeviceInfos(DeviceInfos deviceInfos) {
        this.deviceInfos = deviceInfos;
    }

    /**
     * @param totp the totp to set
     */
    public void setTotp(String totp) {
        this.totp = totp;
    }

}
