package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * Objet mappant les données de la requête mettant à jour un device.
 */
public class UpdateDeviceJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * Only source of the tracking values. When it is null, getCodeAcces, getEfs and getSi return
     * null rather than throwing.
     */
    private AccessInfos accessInfos;

    /**
     * biometrySecret and totp are held as received, with no format check here. Either one may be
     * null.
     */
    private String biometrySecret;

    /**
     * Named device and typed DeviceInfos, matching ModifySerialNumberDeviceJsonRequest rather than
     * the DeviceBean-based requests.
     */
    private DeviceInfos device;

    private String totp;

    @Override
    public String getCodeAcces() {
        return (accessInfos != null) ? accessInfos.getAccessCode() : null;
    }

    @Override
    public String getEfs() {
        return (accessInfos != null) ? accessInfos.getEfs() : null;
    }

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
     * @return the biometrySecret
     */
    public String getBiometrySecret() {
        return biometrySecret;
    }

    /**
     * @return the device
     */
    public DeviceInfos getDevice() {
        return device;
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
     * @param biometrySecret the biometrySecret to set
     */
    public void setBiometrySecret(String biometrySecret) {
        this.biometrySecret = biometrySecret;
    }

    /**
     * @param device the device to set
     */
    public void setDevice(DeviceInfos device) {
        this.device = device;
    }

    /**
     * @param totp the totp to set
     */
    public void setTotp(String totp) {
        this.totp = totp;
    }

}
